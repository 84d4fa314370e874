/*
 * Runs one of 30 deferred actions, chosen by the taskId byte, against the single task object. Each
 * case casts that object to the type it needs, so a byte paired with the wrong object fails with
 * ClassCastException. Cases 0 through 28 cover work such as releasing a file path entry, building
 * a database open helper, caching a preferences store, scheduling a frame tick, opening a driver
 * connection and dispatching position callbacks; any other byte runs the task as a Runnable. Most
 * cases return UnitValue.INSTANCE or the object they build, while cases 9 and 18 break out and
 * return a Boolean.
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

public final class TaskDispatcher3 implements Producer {
    public final byte taskId;
    public final Object task;

    /**
     * Stores the object and its case selector as given; nothing is checked until invoke casts the
     * object.
     */
    public TaskDispatcher3(Object obj, byte b) {
        this.taskId = b;
        this.task = obj;
    }

    @Override
    public final Object invoke() {
        try {
            byte b = taskId;
            // result is the Boolean returned by cases 9 and 18, the only cases that break; file
            // and value carry state within cases 4 and 22.
            boolean result = false;
            File file = null;
            Object value = null;
            Object target = task;
            switch (b) {
                case 0:
                    {
                        File lockedFile = (File) target;
                        synchronized (FileLocks.LOCK) {
                            // The path is removed while holding FileLocks.LOCK, so changes to
                            // activePaths made under that lock don't interleave with this one.
                            FileLocks.activePaths.remove(lockedFile.getAbsolutePath());
                        }
                        return UnitValue.INSTANCE;
                    }
                case 1:
                    ((LatchHolder) target).latch.await();
                    return UnitValue.INSTANCE;
                case 2:
                    {
                        ((PendingAction) target).perform();
                        return UnitValue.INSTANCE;
                    }
                case 3:
                    {
                        OpenHelperConfig config = (OpenHelperConfig) target;
                        OpenCallback callback = config.callback;
                        String name = config.name;
                        SQLiteOpenHelper helper;
                        // The no-backup directory is used only when a name is given and the flag
                        // is set; otherwise config.name is passed through unchanged, null
                        // included.
                        if (name != null && config.useNoBackupDirectory) {
                            File dbFile = new File(config.context.getNoBackupFilesDir(), name);
                            helper = new DatabaseOpenHelper(config.context, dbFile.getAbsolutePath(), new RefHolder((byte) 14), callback, config.allowDataLoss);
                        } else {
                            helper = new DatabaseOpenHelper(config.context, config.name, new RefHolder((byte) 14), callback, config.allowDataLoss);
                        }
                        helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled);
                        return helper;
                    }
                case 4:
                    {
                        WidgetManagerStore store = (WidgetManagerStore) target;
                        PreferencesStore preferences;
                        // Only the first call under WidgetManagerStore.LOCK creates the store: it
                        // deletes an existing GlanceAppWidgetManager.preferences_pb file, then
                        // caches the store so later calls return it without touching the file.
                        synchronized (WidgetManagerStore.LOCK) {
                            preferences = WidgetManagerStore.cachedStore;
                            if (preferences == null) {
                                File existingFile = StoreFiles.resolve(store.context, "GlanceAppWidgetManager.preferences_pb");
                                if (existingFile.exists()) {
                                    file = existingFile;
                                    value = file;
                                }
                                // value is non-null only when the file existed, so delete runs
                                // only in that case.
                                if (value != null) {
                                    file.delete();
                                }
                                Context context = store.context;
                                KProperty[] properties = WidgetManagerProperties.PROPERTIES;
                                preferences = (PreferencesStore) WidgetManagerStore.storeDelegate.getValue(context, WidgetManagerProperties.PROPERTIES[0]);
                                WidgetManagerStore.cachedStore = preferences;
                            }
                        }
                        return preferences;
                    }
                case 5:
                    return ValueWrapper.wrap(((ValueSource) target).current());
                case 6:
                    // Both input-method cases look up the same system service by name from the
                    // view's context; they differ only in the holder and view casts.
                    return (InputMethodManager) ((EditorView) ((ViewInputHandler) target).view).getContext().getSystemService("input_method");
                case 7:
                    return (InputMethodManager) ((View) ((ViewInputAdapter) target).view).getContext().getSystemService("input_method");
                case 8:
                    {
                        FrameClock clock = (FrameClock) target;
                        // The clock is read outside the lock; elapsed time since startTime and the
                        // frame interval in nanoseconds are then computed together under
                        // clock.lock, e.g. 60 frames per second gives 1000000000 / 60 = 16666666
                        // ns, and a zero rate throws ArithmeticException.
                        long now = ((Number) clock.nanoTimeSource.invoke()).longValue();
                        LongRef elapsed = new LongRef();
                        LongRef frameInterval = new LongRef();
                        synchronized (clock.lock) {
                            elapsed.value = now - clock.startTime;
                            frameInterval.value = 1000000000L / clock.framesPerSecond;
                        }
                        // The values, boxed in LongRefs, go with now to a FrameTickTask launched
                        // in the clock's scope; invoke returns without waiting for it.
                        BuildersKt.launch(clock.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FrameTickTask(elapsed, frameInterval, clock, now, null));
                        return UnitValue.INSTANCE;
                    }
                case 9:
                    {
                        JobState state = ((JobHandle) target).job;
                        // True unless the job is still active and not yet completed.
                        if (state.isActive() && !state.isCompleted()) {
                            break;
                        }
                        result = true;
                        break;
                    }
                case 10:
                    {
                        AdapterListScreen screen = (AdapterListScreen) target;
                        ScreenDefaults defaults = AdapterListScreen.DEFAULTS;
                        return (ArrayAdapter) screen.getAdapterView().getAdapter();
                    }
                case 11:
                    {
                        LayoutState state = ((LayoutOwner) target).layout;
                        // Marks the root dirty, and the pending layout too when one exists.
                        state.root.dirty = true;
                        PendingLayout pending = state.pending;
                        if (pending != null) {
                            pending.dirty = true;
                        }
                        return UnitValue.INSTANCE;
                    }
                case 12:
                    {
                        VisibilityController controller = (VisibilityController) target;
                        // The pending job is cancelled only when visibleState reads false; a true
                        // value leaves it running.
                        if (!(Boolean) ((ObservableState) controller.visibleState).getValue()) {
                            Cancellable pendingJob = controller.pendingJob;
                            if (pendingJob != null) {
                                pendingJob.cancel();
                            }
                        }
                        return UnitValue.INSTANCE;
                    }
                case 13:
                    {
                        InputTarget inputTarget = (InputTarget) target;
                        return new BaseInputConnection(inputTarget.view, false);
                    }
                case 14:
                    {
                        DataModel model = ((ModelHolder) target).model;
                        return new ModelObserver(model, null);
                    }
                case 15:
                    {
                        ValuesStore store = (ValuesStore) ((StoreEntry) target).holder.value;
                        // A released store is skipped; otherwise entering a second time reports an
                        // illegal state through Errors before install, and entered is set only
                        // after install.
                        if (!store.released) {
                            if (store.entered) {
                                Errors.illegalState("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                            }
                            store.install();
                            store.entered = true;
                        }
                        return UnitValue.INSTANCE;
                    }
                case 16:
                    {
                        ManageAppGroupsWnd wnd = (ManageAppGroupsWnd) target;
                        int viewMode = ManageAppGroupsWnd.sViewMode;
                        return (AppGroupsAdapter) ((RecyclerView) wnd.recyclerView.getValue()).getAdapter();
                    }
                case 17:
                    ((ReleasableTask) target).release();
                    return UnitValue.INSTANCE;
                case 18:
                    // True only for a positive count; zero or a negative count gives false.
                    if (((CounterHolder) target).count > 0) {
                        result = true;
                    }
                    break;
                case 19:
                    return ((ValueHolder) target).value;
                case 20:
                    return ((ValueProvider) target).provide();
                case 21:
                    {
                        SourceHandle source = (SourceHandle) target;
                        return new SourceWrapper(source);
                    }
                case 22:
                    {
                        OpenRequest request = (OpenRequest) target;
                        DatabaseDriver driver = request.driver;
                        String fileName = request.fileName;
                        DriverOpenHelper openHelper = (DriverOpenHelper) driver.openHelper;
                        String databaseName = openHelper.getDatabaseName();
                        // A null database name means the helper is in-memory, so only the
                        // ':memory:' file name is accepted.
                        if (databaseName == null) {
                            if (!fileName.equals(":memory:")) {
                                ArgumentErrors.fail(Strings.concat("This driver is configured to open an in-memory database but a file-based named '",
                                        fileName, "' was requested."));
                                // value is still null here, so if the fail helper returns, the
                                // caller gets null rather than a connection.
                                return value;
                            }
                        } else if (!databaseName.equals(fileName)) {
                            // When the full names differ, only the parts after the last '/' (char
                            // 47) are compared, e.g. /data/db/app.db and app.db both give app.db
                            // and pass.
                            int lastIndexOf = databaseName.lastIndexOf(47, StringsKt.getLastIndex(databaseName));
                            String baseName = lastIndexOf != -1
                                    ? databaseName.substring(lastIndexOf + 1, databaseName.length()) : databaseName;
                            int lastIndexOf1 = fileName.lastIndexOf(47, StringsKt.getLastIndex(fileName));
                            if (!baseName.equals(lastIndexOf1 == -1 ? fileName : fileName.substring(lastIndexOf1 + 1, fileName.length()))) {
                                MessageErrors.fail("This driver is configured to open a database named '", openHelper.getDatabaseName(),
                                        "' but '", fileName, "' was requested.");
                                return value;
                            }
                        }
                        // A connection over the helper's writable database is created only after
                        // the name checks pass.
                        value = new DriverConnection(openHelper.getWritableDb());
                        return value;
                    }
                case 23:
                    {
                        HostScreen screen = (HostScreen) target;
                        HostScreenDefaults defaults = HostScreen.DEFAULTS;
                        return new HostController(screen, screen.getConfig());
                    }
                case 24:
                    return ResultCache.compute((ResultCache) target);
                case 25:
                    {
                        IntState counter = ((CounterOwner) target).counter;
                        // Read-then-write increment by one.
                        counter.setIntValue(counter.getIntValue() + 1);
                        return UnitValue.INSTANCE;
                    }
                case 26:
                    {
                        return UUID.randomUUID().toString();
                    }
                case 27:
                    {
                        PositionDispatcher dispatcher = (PositionDispatcher) target;
                        // The pending dispatch is cleared before dispatching, and the trace
                        // section is closed in finally even when dispatch throws.
                        dispatcher.pendingDispatch = null;
                        Trace.beginSection("OnPositionedDispatch");
                        try {
                            dispatcher.dispatch();
                        } finally {
                            Trace.endSection();
                        }
                        return UnitValue.INSTANCE;
                    }
                case 28:
                    return ((Callable) target).call();
                // Any byte outside 0 to 28, negative ones included, treats the task as a Runnable.
                default:
                    ((Runnable) target).run();
                    return UnitValue.INSTANCE;
            }
            // Reached only from cases 9 and 18; the boolean is autoboxed.
            return result;
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw keyword only gives the catch block a
            // terminating statement.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions from await() and call() unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the original Throwable is thrown
        // without wrapping.
        throw (T) thrown;
    }
}
