/*
 * Many unrelated zero-argument actions share one Function0 class: the kind byte picks a switch
 * branch, and target is cast to the type that branch expects, so a mismatched pair fails with
 * ClassCastException. Branches that only have side effects return UnitValue.INSTANCE, branches 9
 * and 18 return a Boolean, and the rest return the object they build or look up. Several branches
 * touch shared state under a lock, such as the active file registry, the cached widget preference
 * store and a frame clock. Any throwable, checked or not, leaves invoke as the same object through
 * rethrow.
 */
package unnamed;

import kotlin.text.StringsKt;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Trace;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.acc.group.ui.ManageAppGroupsWnd;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.Callable;
import kotlin.reflect.KProperty;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function0;

public final class FlowProvider implements Function0 {
    /**
     * Selects the branch in invoke; values 0 to 28 have their own branch, and any other value
     * treats target as a Runnable.
     */
    public final byte kind;
    /**
     * Cast inside invoke to the type the chosen branch expects; it is not checked beforehand.
     */
    public final Object target;

    public FlowProvider(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    // Each kind runs a different action on the target.
    @Override
    public final Object invoke() {
        try {
            byte kind = this.kind;
            boolean result = false;
            File file = null;
            Object value = null;
            Object target = this.target;
            switch (kind) {
                case 0: {
                    // The released file is identified by its absolute path and removed while
                    // ActiveFileRegistry.LOCK is held.
                    File released = (File) target;
                    synchronized (ActiveFileRegistry.LOCK) {
                        ActiveFileRegistry.ACTIVE_PATHS.remove(released.getAbsolutePath());
                    }
                    return UnitValue.INSTANCE;
                }
                // Blocks the calling thread until the holder's latch releases; anything await
                // throws leaves invoke unchanged through rethrow.
                case 1:
                    ((AwaitHolder) target).latch.await();
                    return UnitValue.INSTANCE;
                case 2: {
                    ((PendingCallback) target).fire();
                    return UnitValue.INSTANCE;
                }
                case 3: {
                    OpenHelperConfig config = (OpenHelperConfig) target;
                    OpenHelperCallback callback = config.callback;
                    String name = config.name;
                    SQLiteOpenHelper helper;
                    // A non-null name with useNoBackupDirectory set puts the database under the
                    // context's no-backup files directory by absolute path; otherwise the name
                    // goes to the helper as given, null included.
                    if (name != null && config.useNoBackupDirectory) {
                        File databaseFile = new File(config.context.getNoBackupFilesDir(), name);
                        helper = new FrameworkOpenHelper(config.context, databaseFile.getAbsolutePath(), new RefHolder((byte) 14), callback, config.allowDataLoss);
                    } else {
                        helper = new FrameworkOpenHelper(config.context, config.name, new RefHolder((byte) 14), callback, config.allowDataLoss);
                    }
                    // Write-ahead logging is applied after construction and before the helper is
                    // returned.
                    helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled);
                    return helper;
                }
                case 4: {
                    GlanceWidgetManager manager = (GlanceWidgetManager) target;
                    PreferenceStore store;
                    // Under GlanceWidgetManager.LOCK the store is created at most once and cached
                    // in a static field, so later calls from any thread get the same instance.
                    synchronized (GlanceWidgetManager.LOCK) {
                        store = GlanceWidgetManager.dataStore;
                        if (store == null) {
                            // An existing store file is removed before the store is created.
                            File storeFile = StoreFiles.resolve(manager.context, "GlanceAppWidgetManager.preferences_pb");
                            if (storeFile.exists()) {
                                file = storeFile;
                                value = file;
                            }
                            // value serves only as a marker that the file existed when it was
                            // checked.
                            if (value != null) {
                                file.delete();
                            }
                            Context context = manager.context;
                            KProperty[] properties = StoreProperties.PROPERTIES;
                            // The store comes from the delegate, with the manager's context as
                            // receiver and the first entry of StoreProperties.PROPERTIES as the
                            // property.
                            store = (PreferenceStore) GlanceWidgetManager.DATA_STORE_DELEGATE.getValue(context, StoreProperties.PROPERTIES[0]);
                            GlanceWidgetManager.dataStore = store;
                        }
                    }
                    return store;
                }
                case 5:
                    // Wraps whatever resultFactory produces into a future through FutureBridge.
                    return FutureBridge.toFuture(((ResultSource) target).resultFactory());
                // Cases 6 and 7 both fetch the input method service from a view's context; they
                // differ only in how the view is reached.
                case 6:
                    return (InputMethodManager) ((OwnerView) ((OwnerViewRef) target).owner).getContext()
                            .getSystemService("input_method");
                case 7:
                    return (InputMethodManager) ((View) ((ViewRef) target).view).getContext()
                            .getSystemService("input_method");
                case 8: {
                    FrameClock frameClock = (FrameClock) target;
                    // The clock is read before the lock is taken, so only the field reads happen
                    // inside the critical section.
                    long now = ((Number) frameClock.clock.invoke()).longValue();
                    MutableLong elapsed = new MutableLong();
                    MutableLong interval = new MutableLong();
                    synchronized (frameClock.lock) {
                        elapsed.value = now - frameClock.startNanos;
                        // Whole nanoseconds per frame: a frameRate of 60 gives 1000000000 / 60 =
                        // 16666666, and a frameRate of 0 throws ArithmeticException.
                        interval.value = 1000000000L / frameClock.frameRate;
                    }
                    // Elapsed time, frame interval, the clock and the read time go to a new
                    // coroutine in the clock's scope; invoke returns without waiting for it.
                    BuildersKt.launch(frameClock.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FrameTickTask(elapsed, interval, frameClock, now, null));
                    return UnitValue.INSTANCE;
                }
                case 9: {
                    StateTracker tracker = ((TrackerHolder) target).tracker;
                    // The result is false only while the tracker is started and not yet finished;
                    // before it starts or after it finishes the result is true.
                    if (tracker.isStarted() && !tracker.isFinished()) {
                        break;
                    }
                    result = true;
                    break;
                }
                case 10: {
                    GroupSelectActivity activity = (GroupSelectActivity) target;
                    GroupSelectCompanion companion = GroupSelectActivity.COMPANION;
                    // Returns the spinner's current adapter, cast to ArrayAdapter.
                    return (ArrayAdapter) activity.getGroupSpinner().getAdapter();
                }
                case 11: {
                    Session session = ((CancelHandle) target).session;
                    // The session state is always flagged; a pending operation is flagged as well
                    // when one exists.
                    session.state.cancelled = true;
                    PendingOp pendingOp = session.pendingOp;
                    if (pendingOp != null) {
                        pendingOp.cancelled = true;
                    }
                    return UnitValue.INSTANCE;
                }
                case 12: {
                    VisibilityWatcher watcher = (VisibilityWatcher) target;
                    // The handle is disposed only when shown holds false; a true value or a null
                    // handle leaves everything as it is.
                    if (!(Boolean) ((ObservableValue) watcher.shown).getValue()) {
                        ResourceHandle handle = watcher.handle;
                        if (handle != null) {
                            handle.dispose();
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                case 13: {
                    ImeHost host = (ImeHost) target;
                    // The input connection wraps the host's view with fullEditor set to false.
                    return new BaseInputConnection(host.view, false);
                }
                case 14: {
                    CacheSource source = ((ResourceOwner) target).source;
                    // Each call builds a new ResourceCache over the owner's source.
                    return new ResourceCache(source, null);
                }
                case 15: {
                    ValuesStore store = (ValuesStore) ((ComposerHolder) target).composer.currentConfig;
                    // A forced store skips both the guard and the reset; otherwise a store already
                    // running is reported through StateErrors.raise before its entries are
                    // released and running is set.
                    if (!store.forced) {
                        if (store.running) {
                            StateErrors.raise("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                        }
                        store.releaseEntries();
                        store.running = true;
                    }
                    return UnitValue.INSTANCE;
                }
                case 16: {
                    ManageAppGroupsWnd wnd = (ManageAppGroupsWnd) target;
                    int mode = ManageAppGroupsWnd.DEFAULT_MODE;
                    // Takes the group list view from its holder's getValue and returns its adapter
                    // as an AppGroupsAdapter.
                    return (AppGroupsAdapter) ((RecyclerView) wnd.groupListView.getValue()).getAdapter();
                }
                case 17:
                    ((SizeReporter) target).report();
                    return UnitValue.INSTANCE;
                case 18:
                    // True only for a positive pending count; zero or a negative count gives
                    // false.
                    if (((PendingCounter) target).pending > 0) {
                        result = true;
                    }
                    break;
                case 19:
                    return ((StateHolder) target).state;
                case 20:
                    return ((ScrollNode) target).resolveParent();
                case 21: {
                    TaskSource source = (TaskSource) target;
                    return new TaskAdapter(source);
                }
                case 22: {
                    ConnectionRequest request = (ConnectionRequest) target;
                    OpenHelperDriver driver = request.driver;
                    String fileName = request.fileName;
                    SupportOpenHelper openHelper = (SupportOpenHelper) driver.openHelper;
                    String databaseName = openHelper.getDatabaseName();
                    // A null database name means the helper is set up for an in-memory database,
                    // so only the requested name ":memory:" passes.
                    if (databaseName == null) {
                        if (!fileName.equals(":memory:")) {
                            ErrorHelper.illegalArgument(StringFormatter.concat("This driver is configured to open an in-memory database but a file-based named '",
                                    fileName, "' was requested."));
                            return value;
                        }
                    } else if (!databaseName.equals(fileName)) {
                        // Only the last path segments of both names are compared.
                        int lastIndexOf = databaseName.lastIndexOf(47, StringsKt.getLastIndex(databaseName));
                        // With no '/' the whole name counts as its segment; for example
                        // "/data/db/notes.db" against "notes.db" compares "notes.db" with
                        // "notes.db" and is accepted.
                        String configuredName = lastIndexOf != -1
                                ? databaseName.substring(lastIndexOf + 1, databaseName.length()) : databaseName;
                        int requestedIndex = fileName.lastIndexOf(47, StringsKt.getLastIndex(fileName));
                        if (!configuredName.equals(requestedIndex == -1 ? fileName
                                : fileName.substring(requestedIndex + 1, fileName.length()))) {
                            MessageErrors.throwConcat("This driver is configured to open a database named '",
                                    openHelper.getDatabaseName(), "' but '", fileName, "' was requested.");
                            return value;
                        }
                    }
                    // Reached for a matching name or an in-memory request; each call wraps the
                    // helper's writable database in a new DriverConnection.
                    value = new DriverConnection(openHelper.writableDatabase());
                    return value;
                }
                case 23: {
                    PreviewScreen screen = (PreviewScreen) target;
                    PreviewScreenCompanion companion = PreviewScreen.COMPANION;
                    return new ScreenModel(screen, screen.currentState());
                }
                case 24:
                    return TreeNode.childrenOf((TreeNode) target);
                case 25: {
                    MutableInt ticks = ((TickHolder) target).ticks;
                    // The counter goes up by one as a separate read and write, not as one atomic
                    // step.
                    ticks.set(ticks.get() + 1);
                    return UnitValue.INSTANCE;
                }
                case 26: {
                    ((IdFactory) target).getClass();
                    // Each call returns a new random UUID string that does not depend on the
                    // target's state.
                    return UUID.randomUUID().toString();
                }
                case 27: {
                    PositionDispatcher dispatcher = (PositionDispatcher) target;
                    // The pending callback is cleared before dispatch runs.
                    dispatcher.pendingCallback = null;
                    // The trace section is ended in finally, so it closes even when dispatch
                    // throws.
                    Trace.beginSection("OnPositionedDispatch");
                    try {
                        dispatcher.dispatch();
                    } finally {
                        Trace.endSection();
                    }
                    return UnitValue.INSTANCE;
                }
                case 28:
                    // Checked exceptions thrown by call pass out of invoke unwrapped by way of
                    // rethrow.
                    return ((Callable) target).call();
                // Any unlisted kind, negative bytes included, runs target as a Runnable.
                default:
                    ((Runnable) target).run();
                    return UnitValue.INSTANCE;
            }
            // Only cases 9 and 18 break out of the switch, so only they return this boxed Boolean.
            return result;
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw is never reached itself; it only ends the
            // method for Java's flow rules.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from invoke() without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time, and the caller's chosen type lets
        // checked exceptions pass undeclared.
        throw (T) thrown;
    }
}
