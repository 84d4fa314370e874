/*
 * Packs 29 unrelated one-argument callbacks into one Function1, selected by caseId and bound to a
 * receiver fixed at construction. invoke casts the receiver and the argument to the types that its
 * case expects and runs that case only. A caseId paired with the wrong receiver or argument type
 * fails with a ClassCastException. The cases include rendering collection and map elements for
 * text, finishing activities on a false flag, supplying context to composable content, collecting
 * alignment lines, building size-history query flows, setting up an app options window and a
 * WebView, and completion handlers that react to a Throwable. Most cases return
 * VoidResult.INSTANCE. Others return a string, a Boolean, an ActionResult, the WebView or a
 * wrapped flow.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.CancellationSignal;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorsaza.gphone.acc.group.MyAppsDb;
import com.lorsaza.gphone.acc.misc.AdAppOpenSplashWnd;
import com.lorsaza.gphone.acc.setup.AppSetupWnd;
import com.lorsaza.gphone.acc.wnd.AppOptsWnd;
import com.lorsaza.gphone.acc.wnd.StorageInfoWnd;
import com.lorsaza.gphone.base.wnd.FlakeView;

import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CaseDispatchFunction implements Function1 {
    /**
     * Values 0 to 28 each have their own branch in invoke. Any other value falls into the default
     * branch, which expects a CacheWorker receiver.
     */
    public final byte caseId;
    public final Object receiver;

    public CaseDispatchFunction(Object receiver, byte caseId) {
        this.caseId = caseId;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (caseId) {
            case 0:
                // When the element is the collection itself, it is printed as "(this Collection)",
                // so a collection that contains itself does not render recursively.
                return p1 == (BaseCollection) receiver ? "(this Collection)" : String.valueOf(p1);
            case 1: {
                BaseMap map = (BaseMap) receiver;
                Map.Entry entry = (Map.Entry) p1;
                Object key = entry.getKey();
                // The key and the value are each replaced by "(this Map)" when they are the map
                // itself. For example, an entry ("a", map) renders as "a=(this Map)".
                StringBuilder builder = new StringBuilder(key == map ? "(this Map)" : String.valueOf(key)).append('=');
                Object value = entry.getValue();
                return builder.append(value != map ? String.valueOf(value) : "(this Map)").toString();
            }
            case 2: {
                ActivityHost host = (ActivityHost) receiver;
                Boolean shown = (Boolean) p1;
                // Only an explicit false triggers the refresh. Both null and true leave the host
                // unchanged.
                if (shown != null && !shown) {
                    ((MainActivityBase) host).refreshSlot2();
                }

                return VoidResult.INSTANCE;
            }
            case 3: {
                Activity activity = (AdAppOpenSplashWnd) receiver;
                Boolean shown = (Boolean) p1;
                // As in case 2, only an explicit false finishes the splash activity.
                if (shown != null && !shown) {
                    activity.finish();
                }

                return VoidResult.INSTANCE;
            }
            case 4: {
                ComposeViewHost host = (ComposeViewHost) receiver;
                HostScope scope = (HostScope) p1;
                Configuration configuration = (Configuration) ((StateHolder) host.configurationState).getValue();
                TwoArgFunction content = host.content;
                Context context = (Context) ((StateHolder) host.contextState).getValue();
                // The context comes from contextState when it holds a value. Otherwise it is read
                // from the CONTEXT composition local.
                content.invoke(scope, context == null
                        ? (Context) ResultUtils.readLocal(host, LocalCompositionKeys.CONTEXT) : context);
                return VoidResult.INSTANCE;
            }
            case 5: {
                AlignmentTracker tracker = (AlignmentTracker) receiver;
                LineOwner child = (LineOwner) p1;
                VoidResult result = VoidResult.INSTANCE;
                // A child whose placeOrder is Integer.MAX_VALUE contributes no lines.
                if (child.placeOrder() != Integer.MAX_VALUE) {
                    if (child.lines().dirty) {
                        // When the owner is placing for alignment, the child is put in that mode
                        // for its own layout, and its previous flag is restored afterwards.
                        if (tracker.owner.isPlacingForAlignment()) {
                            boolean placing = child.isPlacingForAlignment();
                            child.setPlacingForAlignment(true);
                            child.layoutChildren();
                            child.setPlacingForAlignment(placing);
                        } else {
                            child.layoutChildren();
                        }
                    }

                    for (Map.Entry entry : (Set<Map.Entry>) child.lines().values.entrySet()) {
                        // The child's own lines are recorded first, against the child's inner
                        // node.
                        tracker.addLine((AlignmentKey) entry.getKey(), ((Number) entry.getValue()).intValue(), child.innerNode());
                    }

                    // Walk up from the child's inner node to the owner's inner node.
                    for (LayoutCoordinator node = child.innerNode().parent;
                            !AppUtils4.equalsNullable(node, tracker.owner.innerNode()); node = node.parent) {
                        // Each node from the child's inner parent up to, but not including, the
                        // owner's inner node re-adds its lines at the position that positionOf
                        // reports. The owner's inner node is expected to be an ancestor on this
                        // parent chain.
                        for (AlignmentKey key : (Set<AlignmentKey>) tracker.linesFor(node).keySet()) {
                            tracker.addLine(key, tracker.positionOf(node, key), node);
                        }
                    }
                }

                return result;
            }
            case 6: {
                FocusEvent event = (FocusEvent) receiver;
                // The result is whatever the focus target returns for the event payload.
                return ((FocusTarget) p1).handleFocus(event.payload);
            }
            case 7:
                return ((ChartSeries) receiver).lookup(((ChartEntry) p1).index);
            case 8: {
                CursorHandleState state = (CursorHandleState) receiver;
                ((SemanticsReceiver) p1).set(SemanticsKeys.HANDLE_INFO,
                        new HandleInfo(TextSelectionPart.Cursor, state.position(), 2, true));
                return VoidResult.INSTANCE;
            }
            case 9:
                ((EventSink) receiver).onEvent((UiEvent) p1);
                return VoidResult.INSTANCE;
            case 10:
                // Returns a Boolean that tells whether the argument equals the receiver, with
                // nulls compared as equal.
                return AppUtils4.equalsNullable(p1, receiver);
            case 11: {
                ColorState colorState = (ColorState) receiver;
                DrawTarget target = (DrawTarget) p1;
                long color = ((PackedColor) colorState.getValue()).packedValue;
                // Drawing is skipped when the color equals fully transparent (all zero channels in
                // the default color space).
                if (!PackedValues.equal(color, CalcLog.colorOf(0.0F, 0.0F, 0.0F, 0.0F, ColorSpaces.DEFAULT))) {
                    DrawTarget.drawRectDefault(target, color, 0L, 0L, null, 126);
                }

                return VoidResult.INSTANCE;
            }
            case 12: {
                StorageInfoWnd storageInfo = (StorageInfoWnd) receiver;
                AppCacheEntry entry = (AppCacheEntry) p1;
                // A null entry leaves the storage window untouched.
                if (entry != null) {
                    storageInfo.refreshSizes(entry);
                }

                return VoidResult.INSTANCE;
            }
            case 13: {
                AppOptsWnd wnd = (AppOptsWnd) receiver;
                AppCacheEntry entry = (AppCacheEntry) p1;
                String pkgExtra = AppOptsWnd.EXTRA_PKG;
                // A null entry closes the options window. Otherwise its views, listeners,
                // background work and fragment are set up.
                if (entry == null) {
                    wnd.finish();
                } else {
                    ((TextView) wnd.requireView(2131297810)).setText(entry.title);
                    ((TextView) wnd.requireView(2131297596)).setText(entry.subtitle);
                    if (entry.clickable) {
                        wnd.getRevealImage().setOnClickListener(new ClickHandler2(wnd, entry, (byte) 1));
                    }

                    // Background work runs on the worker context, within the window's lifecycle
                    // scope.
                    BuildersKt.launch(LifecycleScopes.scopeOf(wnd), CoroutineContexts.WORKER, CoroutineStart.DEFAULT,
                            new SuspendLambdaTask(wnd, null, (byte) 0));
                    int containerId = ((ViewGroup) wnd.contentViewLazy.getValue()).getId();
                    FragmentManager fragmentManager = wnd.getSupportFragmentManager();
                    // The fragment is looked up by tag first, so repeated calls reuse it instead
                    // of adding a second one. Only when none is found is a new one created and
                    // committed into the content container under the same tag.
                    Fragment existing = fragmentManager.findFragmentByTag("com.lorsaza.gphone.acc.wnd.baq");
                    StorageInfoWnd storageInfo;
                    if (existing instanceof StorageInfoWnd) {
                        storageInfo = (StorageInfoWnd) existing;
                    } else {
                        storageInfo = new StorageInfoWnd();
                        TransactionRecord transaction = new TransactionRecord(fragmentManager);
                        transaction.addOp(containerId, storageInfo, "com.lorsaza.gphone.acc.wnd.baq", 1);
                        PrefStateKt.commitTransaction(wnd, transaction);
                    }

                    // viewModel points at the reused or newly added fragment in both paths.
                    wnd.viewModel = storageInfo;
                    ScreenTracker.trackScreen(wnd, "/AppOpts");
                    ScopeRunner.run(wnd, new SuspendBlock(wnd, null, (byte) 4));
                }

                return VoidResult.INSTANCE;
            }
            case 14: {
                Activity activity = (AppSetupWnd) receiver;
                androidx.fragment.app.FragmentActivity result = (androidx.fragment.app.FragmentActivity) p1;
                int requestCode = AppSetupWnd.REQUEST_CODE;
                activity.setResult(-1);
                activity.finish();
                return VoidResult.INSTANCE;
            }
            case 15: {
                ThrottledLocationState state = (ThrottledLocationState) receiver;
                SizeQuery query = (SizeQuery) p1;
                // The updating flag is raised before the query flow is built.
                state.isUpdating.set(true, true);
                AppSizeHistoryDao dao = MyAppsDb.Companion.getInstance().appSizeHistoryDao();
                List types = query.types;
                long time = query.time;
                dao.getClass();
                StringBuilder builder = new StringBuilder();
                // The query joins size history with packages and has one placeholder per requested
                // type. The values handed to the callable are time - 1000 and time, so time 5000
                // gives 4000 and 5000.
                builder.append("SELECT * FROM _app_size_his AS S JOIN _pkg as P ON S.pid = P.pid WHERE S.type IN (");
                int size = types.size();
                BuildChecker.appendPlaceholders(size, builder);
                builder.append(") AND S.upt_time >= ").append("?").append(" AND S.upt_time <= ").append("?");
                String sql = builder.toString();
                // The flow is tied to both tables it reads.
                QueryFlow flow = ScopeProvider.createQueryFlow(dao.scope, new String[]{"_app_size_his", "_pkg"},
                        new SizeQueryCallable(sql, types, size, time - 1000L, time, (byte) 1));
                return BaseJsCallback.wrapFlow(new SizeHistoryMapper(flow, state, (byte) 0));
            }
            case 16: {
                AppSizeHistoryModel model = (AppSizeHistoryModel) receiver;
                PkgSizeQuery query = (PkgSizeQuery) p1;
                model.isLoading.set(Boolean.TRUE, true);
                AppSizeHistoryDao dao = MyAppsDb.Companion.getInstance().appSizeHistoryDao();
                List types = query.types;
                // The package id comes from the model's third delegated property.
                long pid = ((Number) model.pkgIdDelegate.getValue(model, AppSizeHistoryModel.delegatedProperties[2])).longValue();
                long time = query.time;
                dao.getClass();
                StringBuilder builder = new StringBuilder();
                builder.append("SELECT * FROM _app_size_his WHERE type IN (");
                int size = types.size();
                BuildChecker.appendPlaceholders(size, builder);
                // Rows are filtered by type, package id and time, and come back newest first
                // because of the ORDER BY upt_time DESC clause.
                String sql = StringConcat.appendAndBuild(builder.append(") AND pid = ").append("?").append(" AND upt_time >= "),
                        "?", " AND upt_time <= ", "?", " ORDER BY upt_time DESC");
                QueryFlow flow = ScopeProvider.createQueryFlow(dao.scope, new String[]{"_app_size_his"},
                        new SizeQueryCallable(sql, types, size, pid, time, (byte) 0));
                return BaseJsCallback.wrapFlow(new SizeHistoryMapper(flow, model, (byte) 1));
            }
            case 17: {
                TextInputState state = (TextInputState) receiver;
                Host host = (Host) p1;
                // Cases 17 to 19 each wrap only the receiver in an ActionResult with their own tag
                // (5, 6 and 7).
                return new ActionResult(state, (byte) 5);
            }
            case 18: {
                MovableContentHostRefs refs = (MovableContentHostRefs) receiver;
                Host host = (Host) p1;
                return new ActionResult(refs, (byte) 6);
            }
            case 19: {
                FlakeView view = (FlakeView) receiver;
                Host host = (Host) p1;
                return new ActionResult(view, (byte) 7);
            }
            case 20: {
                ResourceHandle handle = (ResourceHandle) receiver;
                ReleaseEvent event = (ReleaseEvent) p1;
                // A null handle is tolerated. Releasing requires the concrete ResourceHandleImpl
                // type.
                if (handle != null) {
                    ((ResourceHandleImpl) handle).release();
                }

                return VoidResult.INSTANCE;
            }
            case 21: {
                TextListenerHolder holder = (TextListenerHolder) receiver;
                String text = (String) p1;
                // A null holder ignores the text.
                if (holder != null) {
                    holder.onText.invoke(text);
                }

                return VoidResult.INSTANCE;
            }
            case 22: {
                ComposableContent content = (ComposableContent) receiver;
                SdkUtils.addSectionHeader((ListScope) p1, 2131886152, null, content, 62);
                return VoidResult.INSTANCE;
            }
            case 23: {
                ClientWebView webView = (ClientWebView) receiver;
                Context context = (Context) p1;
                // The WebView is made transparent with no scrollbars. JavaScript and gesture zoom
                // are enabled, and the on-screen zoom buttons are hidden.
                webView.setVerticalScrollBarEnabled(false);
                webView.setHorizontalScrollBarEnabled(false);
                webView.setBackgroundColor(0);

                // Any failure while changing settings is swallowed, so the view is still returned.
                try {
                    WebSettings settings = webView.getSettings();
                    settings.setJavaScriptEnabled(true);
                    settings.setBuiltInZoomControls(true);
                    settings.setDisplayZoomControls(false);
                } catch (Throwable ignored) {
                }

                return webView;
            }
            case 24: {
                ScopedCallback callback = (ScopedCallbackImpl) receiver;
                StateEvent event = (StateEvent) p1;
                // Events are dropped while the callback is inactive.
                if (callback.active) {
                    BuildersKt.launch(callback.coroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new SuspendTaskCoroutine(callback, event, null, (byte) 14));
                }

                return VoidResult.INSTANCE;
            }
            case 25: {
                BuilderBlock block = (BuilderBlock) receiver;
                ConfigBuilder builder = (ConfigBuilder) p1;
                // The block fills the builder before finish, so finish sees every value the block
                // set.
                block.invoke(builder);
                builder.finish();
                return VoidResult.INSTANCE;
            }
            case 26: {
                PackageSizeLoader loader = (PackageSizeLoader) receiver;
                // Acts only when completion carries a Throwable. It marks the loader busy and
                // posts a CalcTask to the UI thread.
                if ((Throwable) p1 != null) {
                    loader.busy = true;
                    UiThreadRunner.post(new CalcTask(loader, (byte) 1));
                }

                return VoidResult.INSTANCE;
            }
            case 27: {
                SemanticsReceiver semantics = (SemanticsReceiver) receiver;
                // The node is marked updated, its semantics block is applied to the receiver, and
                // its semantics are invalidated. The case always returns Boolean.FALSE.
                SemanticsBlockNode node = (SemanticsBlockNode) (ModifierNodeBase) p1;
                node.updated = true;
                node.onSemantics.invoke(semantics);
                NodeInvalidator.invalidateSemantics(node);
                return Boolean.FALSE;
            }
            case 28: {
                CancellationSignal signal = (CancellationSignal) receiver;
                // The signal is cancelled only when completion reports a Throwable.
                if ((Throwable) p1 != null) {
                    signal.cancel();
                }

                return VoidResult.INSTANCE;
            }
            default: {
                // Reached by every caseId outside 0 to 28.
                CacheWorker worker = (CacheWorker) receiver;
                LazyHolder resourceHolder = worker.resourceHolder;
                Throwable error = (Throwable) p1;
                if (error != null) {
                    // A failure is forwarded to the result channel as a CancelCommand.
                    worker.resultChannel.offer(new CancelCommand(error));
                }

                // The resource is closed only if the lazy holder was already initialized, so
                // closing never creates it.
                if (resourceHolder.isInitialized()) {
                    ((CloseableResource) resourceHolder.getValue()).close();
                }

                return VoidResult.INSTANCE;
            }
        }
    }
}
