/*
 * Packs many unrelated one-argument callbacks into a single Function1 class: each instance holds a
 * target object and a case number fixed at construction, and invoke casts target and argument to
 * the types that case expects and runs its body. Cases range from toString helpers for collections
 * and maps, through UI reactions such as closing windows, binding app size info or configuring a
 * web view, to building database query flows over size-history tables and propagating failures or
 * cancellation. Any caseId not matched by cases 0 to 28, including negative ones, runs the last
 * branch, and a target or argument of the wrong type throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lorsaza.gphone.acc.R;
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
import com.lorsaza.gphone.acc.wnd.AppStorageWnd;
import com.lorsaza.gphone.base.wnd.BaseStorageWnd;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// 统一实现类
public final class LambdaDispatcher implements Function1 {
    /**
     * Selects which branch of invoke runs, for the whole lifetime of the instance.
     */
    public final byte caseId;
    /**
     * Object the chosen branch acts on; its runtime type must match what that branch casts it to.
     */
    public final Object target;

    public LambdaDispatcher(Object target, byte caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public Object invoke(Object arg) {
        switch (caseId) {
            case 0: {
                // The identity check stops a collection that contains itself from recursing while
                // being printed; other elements go through String.valueOf, so null prints as
                // "null".
                return arg == ((CollectionView)target) 
                    ? "(this Collection)" 
                    : String.valueOf(arg);
            }
            case 1: {
                PersistentMap different = (PersistentMap)target;
                Map.Entry<?, ?> input = (Map.Entry<?, ?>)arg;
                Object k = input.getKey();
                // Key and value are each compared by identity with the map, so an entry mapping
                // the map m to 5 inside m prints as (this Map)=5.
                StringBuilder sb = new StringBuilder(k == different ? "(this Map)" : String.valueOf(k));
                sb.append('=');
                Object v = input.getValue();
                sb.append(v == different ? "(this Map)" : String.valueOf(v));
                return sb.toString();
            }
            case 2: {
                DialogHolder holder = (DialogHolder)target;
                Boolean visible = (Boolean)arg;
                // Only an explicit false closes the dialog; true and null leave it open.
                if ((visible != null) ? !visible.booleanValue() : false) {
                    ((DialogTags)holder).dismiss();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                AdAppOpenSplashWnd perEntry = (AdAppOpenSplashWnd)target;
                Boolean chld = (Boolean)arg;
                // Same rule as the dialog case: only false finishes the splash window.
                if ((chld != null) ? !chld.booleanValue() : false) {
                    perEntry.finish();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ConfigurationHolder holder = (ConfigurationHolder)target;
                BufferPair2 buffer = (BufferPair2)arg;
                Configuration conf = (Configuration)((MutableStateValue)holder.instance).getValue();
                ComposeLambda4 help = holder.lifecycleHelper;
                // The context held in the holder's state is preferred; when it is null it is
                // resolved from LOCAL_CONTEXT instead.
                Context result0 = (Context)((MutableStateValue)holder.appContext).getValue();
                if (result0 == null) {
                    result0 = (Context)ResultKt.resolveLocal(holder, LocalKeys.LOCAL_CONTEXT);
                }
                help.invoke(buffer, result0);
                return Unit.INSTANCE;
            }
            case 5: {
                LayoutNode outer = (LayoutNode)target;
                OwnerView innerOwner = (OwnerView)arg;
                Unit kotlinUnit = Unit.INSTANCE;
                // An owner whose getDensity returns Integer.MAX_VALUE is skipped entirely.
                if (innerOwner.getDensity() != Integer.MAX_VALUE) {
                    if (innerOwner.getLayoutNode().needsRemeasure) {
                        if (outer.owner.isInvalidated()) {
                            // The isValid value is saved, debug bounds are forced on for the layer
                            // invalidation, then the saved value is put back.
                            boolean invalidateLayer = innerOwner.isValid();
                            innerOwner.setDebugBounds(true);
                            innerOwner.invalidateLayers();
                            innerOwner.setDebugBounds(invalidateLayer);
                        } else {
                            innerOwner.invalidateLayers();
                        }
                    }
                    // Slot values recorded on the inner owner's layout node are copied to outer
                    // and attributed to the inner root.
                    Iterator i = innerOwner.getLayoutNode().slotValues.entrySet().iterator();
                    while (i.hasNext()) {
                        Map.Entry entry = (Map.Entry)i.next();
                        outer.setSlotValue((SlotHolder2)entry.getKey(), ((Number)entry.getValue()).intValue(), innerOwner.getRoot());
                    }
                    // Each ancestor from the inner root's parent up to, but not including, outer's
                    // root node then republishes its own slot values on outer; this walk needs
                    // that root node to lie on the parent chain.
                    for (Node2 node = innerOwner.getRoot().parent; !Intrinsics.areEqual(node, outer.owner.getRootNode()); node = node.parent) {
                        Set keySet = outer.getSlotsFor(node).keySet();
                        Iterator i2 = keySet.iterator();
                        while (i2.hasNext()) {
                            SlotHolder2 slot = (SlotHolder2)i2.next();
                            outer.setSlotValue(slot, outer.getSlotValue(node, slot),node);
                        }
                    }
                }
                return kotlinUnit;
            }
            case 6: {
                FocusRequest request = (FocusRequest)target;
                FocusTargetNode2 node = (FocusTargetNode2)arg;
                return node.requestFocus(request.focusMode);
            }
            case 7: {
                ConfigHolder2 holder = (ConfigHolder2)target;
                ScoredItem item = (ScoredItem)arg;
                return holder.applyConfig(item.score);
            }
            case 8: {
                Channel2 channel = (Channel2)target;
                ScopedAction call = (ScopedAction)arg;
                call.runWithScope(Stage.CURSOR, new RequestSpec(Sources.Cursor,
                        channel.getCursor(), 2, true));
                return Unit.INSTANCE;
            }
            case 9: {
                Direction direction = (Direction)target;
                DensityScope scope = (DensityScope)arg;
                direction.applyDensity(scope);
                return Unit.INSTANCE;
            }
            case 10: {
                StateDelegate colorState = (StateDelegate)target;
                DrawScope scope = (DrawScope)arg;
                long color = ((ColorUtils)colorState.getValue()).packedColor;
                // Nothing is drawn when the color equals fully transparent sRGB black, with all
                // four components zero.
                if (!LongComparable.isEqual(color,
                        CompatUtils2.packColorComponents(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaces.SRGB))) {
                    DrawScope.drawRoundRect(scope, color, 0L, 0L, null, 126);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                AppStorageWnd storageWnd = (AppStorageWnd)target;
                AppCacheInfo info = (AppCacheInfo)arg;
                // A null info is ignored, leaving whatever sizes the window already shows.
                if (info != null) {
                    storageWnd.bindSizeInfo(info);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                AppOptsWnd wnd = (AppOptsWnd)target;
                AppCacheInfo info = (AppCacheInfo)arg;
                String pkgKey = AppOptsWnd.EXTRA_PKG_KEY;
                // A null info finishes the window; otherwise the labels, an optional launch click
                // handler and the storage fragment are set up.
                if (info == null) {
                    wnd.finish();
                } else {
                    ((TextView)wnd.requireView(R.id.label)).setText(info.label);
                    ((TextView)wnd.requireView(R.id.package_name)).setText(info.packageName);
                    if (info.hasLaunchIntent) {
                        wnd.getImageView().setOnClickListener(new ClickDispatcher(wnd, info, (byte) 1));
                    }
                    BuildersKt.launch(
                            ArrayChecks.scopeOf(wnd),
                            CoroutineDispatchers.mainImmediateDispatcher, CoroutineStart.DEFAULT,
                            new SuspendTask2(wnd, null, (byte) 0));
                    int containerId = ((ViewGroup)wnd.contentLayout.getValue()).getId();
                    FragmentManager supportFragmentManager = wnd.getSupportFragmentManager();
                    Fragment findFragmentByTag = supportFragmentManager.findFragmentByTag("");
                    AppStorageWnd appStorageWnd;
                    // An AppStorageWnd already registered under the tag is reused, so no second
                    // fragment is added; otherwise a new one is added to the content layout's
                    // container and committed.
                    if (findFragmentByTag instanceof AppStorageWnd) {
                        appStorageWnd = (AppStorageWnd) findFragmentByTag;
                    } else {
                        appStorageWnd = new AppStorageWnd();
                        FragmentTransaction fragmentTransaction = new FragmentTransaction(supportFragmentManager);
                        fragmentTransaction.add(containerId, appStorageWnd, "", 1);
                        SharedHelpers.commitActivityFragment(wnd,fragmentTransaction);
                    }
                    // model always points at the fragment instance that is attached, new or
                    // reused.
                    wnd.model = appStorageWnd;
                    AppComponents2.navigate(wnd, "/AppOpts");
                    Collector2.collect(wnd, new ActionCoroutine(wnd, null, (byte) 4));
                }
                return Unit.INSTANCE;
            }
            case 13: {
                AppSetupWnd wnd = (AppSetupWnd)target;
                androidx.fragment.app.FragmentActivity fragmentResult = (androidx.fragment.app.FragmentActivity)arg;
                int resultCode = AppSetupWnd.RESULT_CODE;
                // -1 is Activity.RESULT_OK, reported to the caller before the window finishes.
                wnd.setResult(-1);
                wnd.finish();
                return Unit.INSTANCE;
            }
            case 14: {
                SeekStateHolder outHar = (SeekStateHolder)target;
                QueryParams timeRange = (QueryParams)arg;
                // The seeking flag is raised before the query flow is built.
                outHar.seeking.set(true, true);
                CacheCleaner2 appCache = MyAppsDb.INSTANCE.getDatabase().getAppCache();
                List types = timeRange.types;
                long endTime = timeRange.maxTime;
                appCache.getClass();
                StringBuilder sb = new StringBuilder();
                // The IN list gets one placeholder per requested type from appendPlaceholders,
                // followed by two placeholders for the upt_time bounds.
                sb.append("SELECT * FROM _app_size_his AS S JOIN _pkg as P ON S.pid = P.pid WHERE S.type IN (");
                int count = types.size();
                ApiLevelChecker.appendPlaceholders(count, sb);
                sb.append(") AND S.upt_time >= ");
                sb.append("?");
                sb.append(" AND S.upt_time <= ");
                sb.append("?");
                String sql = sb.toString();
                // The flow watches both joined tables; the query function receives the types,
                // their count, endTime minus 1000 and endTime, so maxTime 5000 gives 4000 and
                // 5000.
                TransformingFlow flow = Preconditions5.queryFlow(appCache.scope,
                        new String[]{"_app_size_his","_pkg"},
                        new SqlQueryFunction(sql, types, count, endTime - 1000L, endTime, (byte)1));
                return Preconditions6.wrap(new MappedFlow(flow, outHar, (byte) 0));
            }
            case 15: {
                FlagOwner flagOwner = (FlagOwner)target;
                PkgQueryParams timeRange = (PkgQueryParams)arg;
                flagOwner.flagState.set(true, true);
                CacheCleaner2 appCache = MyAppsDb.INSTANCE.getDatabase().getAppCache();
                List types = timeRange.types;
                // The package id is read from the owner's derived flag state.
                long pkgId = ((Number)flagOwner.derivedFlow.getFlag(flagOwner, FlagOwner.FLAGS[2])).longValue();
                long endTime = timeRange.maxTime;
                appCache.getClass();
                StringBuilder sb = new StringBuilder();
                sb.append("SELECT * FROM _app_size_his WHERE type IN (");
                int count = types.size();
                ApiLevelChecker.appendPlaceholders(count, sb);
                sb.append(") AND pid = ");
                sb.append("?");
                sb.append(" AND upt_time >= ");
                // Three placeholders follow the type list, one for pid and two for the upt_time
                // bounds, and rows come newest first.
                String sql = StringBuilderUtils.appendAndBuild(sb, "?", " AND upt_time <= ", "?",
                        " ORDER BY upt_time DESC");
                // Only _app_size_his is watched; the function receives pkgId and endTime after the
                // count.
                TransformingFlow flow = Preconditions5.queryFlow(appCache.scope,
                        new String[]{"_app_size_his"},
                        new SqlQueryFunction(sql, types, count, pkgId, endTime, (byte)0));
                return Preconditions6.wrap(new MappedFlow(flow, flagOwner, (byte)1));
            }
            case 16: {
                TextInputSessionManager sessionManager = (TextInputSessionManager)target;
                ShowAdResult result = (ShowAdResult)arg;
                // The ad result is not read; cases 16 to 18 each return a new FollowUpAction over
                // their own target with case number 5, 6 or 7.
                return new FollowUpAction(sessionManager, (byte)5);
            }
            case 17: {
                ExpandedStateController controller = (ExpandedStateController)target;
                ShowAdResult result = (ShowAdResult)arg;
                return new FollowUpAction(controller, (byte)6);
            }
            case 18: {
                BaseStorageWnd storageWnd = (BaseStorageWnd)target;
                ShowAdResult result = (ShowAdResult)arg;
                return new FollowUpAction(storageWnd, (byte)7);
            }
            case 19: {
                DelegateHolder holder = (DelegateHolder)target;
                EventArgs event = (EventArgs)arg;
                // A null holder is skipped, and the event itself is not read.
                if (holder != null) {
                    ((DelegateForwarder)holder).notifyDelegateClosed();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                SearchIcon icon = (SearchIcon)target;
                String query = (String)arg;
                // A null icon is skipped; otherwise the query string is passed to its tint
                // callback.
                if (icon != null) {
                    icon.tint.invoke(query);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                MenuActionCallback callback = (MenuActionCallback)target;
                DialogBuilder builder = (DialogBuilder)arg;
                DialogHelpers.showDialog(builder, 2131886152, null, callback, 62);
                return Unit.INSTANCE;
            }
            case 22: {
                TrackingWebView webView = (TrackingWebView)target;
                Context it = (Context)arg;
                webView.setVerticalScrollBarEnabled(false);
                webView.setHorizontalScrollBarEnabled(false);
                webView.setBackgroundColor(0);
                // Any Throwable from getSettings or the setters is swallowed, so the view is still
                // returned with scroll bars off and a transparent background.
                try {
                    WebSettings settings = webView.getSettings();
                    settings.setJavaScriptEnabled(true);
                    settings.setBuiltInZoomControls(true);
                    settings.setDisplayZoomControls(false);
                } catch (Throwable ignored) {
                }
                return webView;
            }
            case 23: {
                CoroutineNode node = (InvokeAction)target;
                Rect2 rect = (Rect2)arg;
                // Disabled nodes ignore the rectangle; enabled ones launch a job in their own
                // scope.
                if (node.enabled) {
                    BuildersKt.launch(node.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContinuationJob(node, rect, null, (byte)14));
                }
                return Unit.INSTANCE;
            }
            case 24: {
                ActionStateMachine machine = (ActionStateMachine)target;
                DrawScope2 scope = (DrawScope2)arg;
                machine.invoke(scope);
                // flush runs only after the state machine has drawn into the scope.
                scope.flush();
                return Unit.INSTANCE;
            }
            case 25: {
                AppCacheSizeLoader loader = (AppCacheSizeLoader)target;
                Throwable throwable = (Throwable)arg;
                // Only a failed completion marks the loader finished and posts the finish
                // callback; a null throwable does nothing.
                if (throwable != null) {
                    loader.finished = true;
                    CornerFamilies.launch(new FinishCallback(loader, (byte)1));
                }
                return Unit.INSTANCE;
            }
            case 26: {
                ScopedAction action = (ScopedAction)target;
                PendingAction pending = (PendingAction)(ValueSupplier4)arg;
                // The pending action is marked completed before its handler runs with the action,
                // then its layout is invalidated; the branch always returns false.
                pending.completed = true;
                pending.handler.invoke(action);
                GlanceWidgetUtils.invalidateLayout2(pending);
                return Boolean.FALSE;
            }
            case 27: {
                CancellationSignal cancellationSignal = (CancellationSignal)target;
                Throwable throwable = (Throwable)arg;
                // Only a failed completion cancels the signal.
                if (throwable != null) {
                    cancellationSignal.cancel();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                DataStoreHolder2 holder = (DataStoreHolder2)target;
                SynchronizedLazy cleanupLazy = holder.cleanupLazy;
                Throwable throwable = (Throwable)arg;
                // A failure is sent to the error channel first; the cleanup runner is closed on
                // every completion, but only if the lazy was already initialized, so closing never
                // creates it.
                if (throwable != null) {
                    holder.errorChannel.send(new FailureResult2(throwable));
                }
                if (cleanupLazy.isInitialized()) {
                    ((CleanupRunner)cleanupLazy.getValue()).close();
                }
                return Unit.INSTANCE;
            }
            default /* case 29 */: {
                PrefsViewModel viewModel = (PrefsViewModel)target;
                DeviceQuery query = (DeviceQuery)arg;
                viewModel.isLoading.set(true, true);
                CacheSizeCalculator cache = MyAppsDb.INSTANCE.getDatabase().getDeviceCache();
                List types = query.types;
                long endTime = query.maxTime;
                cache.getClass();
                StringBuilder sb = new StringBuilder();
                // Device history uses one placeholder per type plus two for the time range, newest
                // first; UsageStatsQuery receives only the types, count and endTime.
                sb.append("SELECT * FROM _device_size_his WHERE type IN (");
                int count = types.size();
                ApiLevelChecker.appendPlaceholders(count, sb);
                sb.append(") AND upt_time >= ");
                sb.append("?");
                sb.append(" AND upt_time <= ");
                String sql = StringBuilderHelpers.appendAndBuild(sb, "?", " ORDER BY upt_time DESC");
                TransformingFlow flow = Preconditions5.queryFlow(cache.appScope,
                        new String[]{"_device_size_his"},
                        new UsageStatsQuery(sql, types, count, endTime));
                return Preconditions6.wrap(new MappedFlow(flow, viewModel, (byte) 2));
            }
        }
    }
}
