/*
 * Packs 23 small coroutine bodies into one class, chosen by caseIndex: 0 to 21 each have their own
 * case, and any other value runs the default, case 22. create makes a fresh instance with the same
 * arg and caseIndex but a new completion. invoke casts the incoming value, calls create and runs
 * invokeSuspend with Unit. invokeSuspend first passes the resumed result through
 * ResultUtils.throwOnFailure, then acts on arg, which each case casts to its own type.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

import com.lorsaza.gphone.acc.QsTiles.ClearCacheTileSrvc;
import com.lorsaza.gphone.acc.StorageCleaner.CleanerBaseWnd;
import com.lorsaza.gphone.acc.group.MyAppsDb;
import com.lorsaza.gphone.acc.group.ui.ManageAppGroupsWnd;
import com.lorsaza.gphone.acc.misc.AdAppOpenSplashWnd;
import com.lorsaza.gphone.base.pref.DefaultSharedPreferenceHandler.NativeSharedPreferencesHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

public final class SuspendTaskContinuation extends SuspendLambda2 implements SuspendFunction {
    /**
     * Selects the body; create, invoke and invokeSuspend each switch on it and must agree on what
     * every index means.
     */
    public final byte caseIndex;
    /**
     * Receiver for the chosen body; its runtime type must match the cast in that case, or a
     * ClassCastException follows.
     */
    public final Object arg;

    public SuspendTaskContinuation(Object arg, SuspendCallback completion, byte caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.arg = arg;
    }

    @Override
    public final SuspendCallback create(SuspendCallback completion, Object value) {
        byte caseIndex = this.caseIndex;
        Object arg = this.arg;

        switch (caseIndex) {
            case 0:
                return new SuspendTaskContinuation((AdAppOpenSplashWnd) arg, completion, (byte) 0);
            case 1:
                return new SuspendTaskContinuation((AdButtonState) arg, completion, (byte) 1);
            case 2:
                return new SuspendTaskContinuation((Map) arg, completion, (byte) 2);
            case 3:
                return new SuspendTaskContinuation((CleanerBaseWnd) arg, completion, (byte) 3);
            case 4:
                return new SuspendTaskContinuation((MovableContentController) arg, completion, (byte) 4);
            case 5:
                return new SuspendTaskContinuation((ProviderAdapter) arg, completion, (byte) 5);
            case 6:
                return new SuspendTaskContinuation((PendingTask) arg, completion, (byte) 6);
            case 7:
                return new SuspendTaskContinuation((PendingTask) arg, completion, (byte) 7);
            case 8:
                return new SuspendTaskContinuation((String) arg, completion, (byte) 8);
            case 9:
                return new SuspendTaskContinuation((CacheTaskSupplier) arg, completion, (byte) 9);
            case 10:
                return new SuspendTaskContinuation((PackageSizeLoader) arg, completion, (byte) 10);
            case 11:
                return new SuspendTaskContinuation((WorkSpecOptions) arg, completion, (byte) 11);
            case 12:
                return new SuspendTaskContinuation((SelectionListFragment) arg, completion, (byte) 12);
            case 13:
                return new SuspendTaskContinuation((MyAppsDb) arg, completion, (byte) 13);
            case 14:
                return new SuspendTaskContinuation((CountingFlow) arg, completion, (byte) 14);
            case 15:
                return new SuspendTaskContinuation((ManageAppGroupsWnd) arg, completion, (byte) 15);
            case 16:
                return new SuspendTaskContinuation((ClearCacheWnd) arg, completion, (byte) 16);
            case 17:
                return new SuspendTaskContinuation((TextClassifierHelper) arg, completion, (byte) 17);
            case 18:
                return new SuspendTaskContinuation((TaskStarter) arg, completion, (byte) 18);
            case 19:
                return new SuspendTaskContinuation((IntStateHolder) arg, completion, (byte) 19);
            case 20:
                return new SuspendTaskContinuation((ScopeValue) arg, completion, (byte) 20);
            case 21:
                return new SuspendTaskContinuation((Runnable) arg, completion, (byte) 21);
            // Any index above 21, or a negative byte, is rebuilt as 22.
            default:
                return new SuspendTaskContinuation((WidgetUpdater) arg, completion, (byte) 22);
        }
    }

    /**
     * Each case casts value to the type it expects, although create discards it, so a wrong type
     * still fails at the cast.
     */
    @Override
    public final Object invoke(Object value, Object completion) {
        byte caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;

        // Cases 2, 10, 13, 16 and 17 return what invokeSuspend produced; the rest discard it and
        // return Unit.
        switch (caseIndex) {
            case 0:
                // Most cases expect a CoroutineScope4; 11 takes a SendResult, 14 a FlowCollector
                // and 20 a ScopeValue.
                CoroutineScope4 scope0 = (CoroutineScope4) value;
                ((SuspendTaskContinuation) create((SuspendCallback) completion, scope0)).invokeSuspend(unit);
                return unit;
            case 1:
                CoroutineScope4 scope1 = (CoroutineScope4) value;
                ((SuspendTaskContinuation) create((SuspendCallback) completion, scope1)).invokeSuspend(unit);
                return unit;
            case 2:
                CoroutineScope4 scope2 = (CoroutineScope4) value;
                return ((SuspendTaskContinuation) create((SuspendCallback) completion, scope2)).invokeSuspend(unit);
            case 3:
                CoroutineScope4 scope3 = (CoroutineScope4) value;
                ((SuspendTaskContinuation) create((SuspendCallback) completion, scope3)).invokeSuspend(unit);
                return unit;
            case 4:
                CoroutineScope4 scope4 = (CoroutineScope4) value;
                ((SuspendTaskContinuation) create((SuspendCallback) completion, scope4)).invokeSuspend(unit);
                return unit;
            case 5:
                CoroutineScope4 scope5 = (CoroutineScope4) value;
                ((SuspendTaskContinuation) create((SuspendCallback) completion, scope5)).invokeSuspend(unit);
                return unit;
            case 6:
                CoroutineScope4 scope6 = (CoroutineScope4) value;
                ((SuspendTaskContinuation) create((SuspendCallback) completion, scope6)).invokeSuspend(unit);
                return unit;
            case 7:
                CoroutineScope4 scope7 = (CoroutineScope4) value;
                ((SuspendTaskContinuation) create((SuspendCallback) completion, scope7)).invokeSuspend(unit);
                return unit;
            case 8:
                CoroutineScope4 scope8 = (CoroutineScope4) value;
                ((SuspendTaskContinuation) create((SuspendCallback) completion, scope8)).invokeSuspend(unit);
                return unit;
            case 9:
                CoroutineScope4 scope9 = (CoroutineScope4) value;
                ((SuspendTaskContinuation) create((SuspendCallback) completion, scope9)).invokeSuspend(unit);
                return unit;
            case 10:
                CoroutineScope4 scope10 = (CoroutineScope4) value;
                return ((SuspendTaskContinuation) create((SuspendCallback) completion, scope10)).invokeSuspend(unit);
            case 11:
                SendResult result11 = (SendResult) value;
                ((SuspendTaskContinuation) create((SuspendCallback) completion, result11)).invokeSuspend(unit);
                return unit;
            case 12:
                CoroutineScope4 scope12 = (CoroutineScope4) value;
                ((SuspendTaskContinuation) create((SuspendCallback) completion, scope12)).invokeSuspend(unit);
                return unit;
            case 13:
                CoroutineScope4 scope13 = (CoroutineScope4) value;
                return ((SuspendTaskContinuation) create((SuspendCallback) completion, scope13)).invokeSuspend(unit);
            case 14:
                FlowCollector collector14 = (FlowCollector) value;
                ((SuspendTaskContinuation) create((SuspendCallback) completion, collector14)).invokeSuspend(unit);
                return unit;
            case 15:
                CoroutineScope4 scope15 = (CoroutineScope4) value;
                ((SuspendTaskContinuation) create((SuspendCallback) completion, scope15)).invokeSuspend(unit);
                return unit;
            case 16:
                CoroutineScope4 scope16 = (CoroutineScope4) value;
                return ((SuspendTaskContinuation) create((SuspendCallback) completion, scope16)).invokeSuspend(unit);
            case 17:
                CoroutineScope4 scope17 = (CoroutineScope4) value;
                return ((SuspendTaskContinuation) create((SuspendCallback) completion, scope17)).invokeSuspend(unit);
            case 18:
                CoroutineScope4 scope18 = (CoroutineScope4) value;
                ((SuspendTaskContinuation) create((SuspendCallback) completion, scope18)).invokeSuspend(unit);
                return unit;
            case 19:
                CoroutineScope4 scope19 = (CoroutineScope4) value;
                ((SuspendTaskContinuation) create((SuspendCallback) completion, scope19)).invokeSuspend(unit);
                return unit;
            case 20:
                ScopeValue scopeValue20 = (ScopeValue) value;
                SuspendTaskContinuation continuation20 = (SuspendTaskContinuation) create((SuspendCallback) completion, scopeValue20);
                // Case 20 skips invokeSuspend: it passes Unit through throwOnFailure and returns
                // the copy's arg, the same value invokeSuspend's case 20 returns.
                ResultUtils.throwOnFailure(unit);
                return (ScopeValue) continuation20.arg;
            case 21:
                CoroutineScope4 scope21 = (CoroutineScope4) value;
                ((SuspendTaskContinuation) create((SuspendCallback) completion, scope21)).invokeSuspend(unit);
                return unit;
            default:
                CoroutineScope4 scope22 = (CoroutineScope4) value;
                ((SuspendTaskContinuation) create((SuspendCallback) completion, scope22)).invokeSuspend(unit);
                return unit;
        }
    }

    /**
     * Runs the body for caseIndex on arg; value is the resumed result and is checked before any
     * work starts.
     */
    @Override
    public final Object invokeSuspend(Object value) {
        byte caseIndex = this.caseIndex;
        // Used only by case 3, to hold the first SpacingGroup already registered.
        SpacingGroup spacing;

        switch (caseIndex) {
            case 0:
                Unit unit0 = Unit.INSTANCE;
                ResultUtils.throwOnFailure(value);
                AdAppOpenSplashWnd wnd = (AdAppOpenSplashWnd) this.arg;
                AdManager adManager = BatchRunningFlag.adManager;
                // The window is finished on every path except an eligible ad load, which launches
                // SuspendTask and returns early, leaving the window open.
                if (adManager.canLoad()) {
                    ObjectAnimator animator = wnd.progressAnimator;
                    if (animator != null) {
                        animator.start();
                    }
                    // The else branch below runs only if canLoad() now returns false after
                    // returning true above; it then launches DestroyCoroutine on the ad scope when
                    // EncoderBase.getInstance().enabled is set.
                    if (BatchRunningFlag.running && !adManager.isShowing()) {
                        if (adManager.canLoad()) {
                            if (adManager.isEligible(wnd)) {
                                AppUtils2.launchCoroutineDefault(DurationKt.lifecycleScope(wnd), CoroutineContexts.mainImmediateContext, 0, new SuspendTask(wnd, wnd, null, (byte) 2), 2);
                                return unit0;
                            }
                        } else {
                            BaseApplication app = BaseApplication.instance;
                            if (EncoderBase.getInstance().enabled) {
                                AppUtils2.launchCoroutineDefault(adManager.adScope, CoroutineContexts.mainContext, 0, new DestroyCoroutine(adManager, null, (byte) 1), 2);
                            }
                        }
                    }
                }
                // Reached when ads cannot load, when the running flag is off or an ad is already
                // showing, or when the window is not eligible.
                wnd.finish();
                return unit0;
            case 1:
                ResultUtils.throwOnFailure(value);
                AdButtonState state = (AdButtonState) this.arg;
                InterstitialController controller = state.interstitial;
                androidx.fragment.app.hzk fragment = state.fragment;
                // The toggle is enabled only when isNoFragmentOnScreen is true and canShowAd
                // agrees; canShowAd is not called when the first check fails.
                boolean canEnable = InterstitialController.isNoFragmentOnScreen(fragment);
                if (canEnable && controller.canShowAd(fragment, state.requireFlag, state.strictFlag)) {
                    canEnable = true;
                } else {
                    canEnable = false;
                }
                state.toggleView.setEnabled(canEnable);
                return Unit.INSTANCE;
            case 2:
                ResultUtils.throwOnFailure(value);
                Map map = (Map) this.arg;
                // Wraps the map with no further work; invoke's case 2 returns this holder.
                return new MapHolder(map);
            case 3:
                ResultUtils.throwOnFailure(value);
                CleanerBaseWnd wnd3 = (CleanerBaseWnd) this.arg;
                // 0 is View.VISIBLE. With the summary visible, both views are passed and the
                // return value is unused. Otherwise only the first view is passed, and the insets
                // are set up only when that call returns true.
                if (wnd3.summaryText.getVisibility() == 0) {
                    wnd3.ShowTransparentNavigationBar(wnd3.requireView(2131297819), wnd3.requireView(2131297821));
                } else if (wnd3.ShowTransparentNavigationBar(wnd3.requireView(2131297819), null)) {
                    View contentMain = wnd3.requireView(2131296338);
                    ViewInsetApplier contentMainInsetApplier = new ViewInsetApplier(contentMain, 3, false);
                    View header = wnd3.requireView(2131297732);
                    ViewInsetApplier headerInsetApplier = new ViewInsetApplier(header, 3, false);
                    View fab = wnd3.requireView(2131297737);
                    ViewInsetApplier fabInsetApplier = new ViewInsetApplier(fab, 3, false);
                    View progressBarLayoutMain = wnd3.requireView(2131296387);
                    ViewInsetApplier progressBarLayoutMainInsetApplier = new ViewInsetApplier(progressBarLayoutMain, 3, true);
                    InsetItem[] items = {headerInsetApplier, fabInsetApplier, progressBarLayoutMainInsetApplier};

                    // Searches m_oAddExtraSpaces for an existing SpacingGroup, so repeated runs
                    // add at most one; when none is found, spacing stays null.
                    Iterator it = wnd3.m_oAddExtraSpaces.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            spacing = null;
                            break;
                        }
                        Object item = it.next();
                        if (item instanceof SpacingGroup) {
                            spacing = (SpacingGroup) item;
                            break;
                        }
                    }

                    if (spacing == null) {
                        List extraSpaces = wnd3.m_oAddExtraSpaces;
                        // Copies the full three-item array of header, fab and progress-bar
                        // appliers; contentMain's applier is passed separately as the group's
                        // first argument.
                        Object[] items3 = Arrays.copyOf(items, 3);
                        extraSpaces.add(new SpacingGroup(contentMainInsetApplier, (InsetItem[]) items3));
                    }
                }
                return Unit.INSTANCE;
            case 4:
                ResultUtils.throwOnFailure(value);
                // Cases 4, 5, 9, 18 and 21 each make one call on arg and return Unit.
                MovableContentController controller4 = (MovableContentController) this.arg;
                controller4.reset();
                return Unit.INSTANCE;
            case 5:
                ResultUtils.throwOnFailure(value);
                ProviderAdapter adapter = (ProviderAdapter) this.arg;
                adapter.dispose();
                return Unit.INSTANCE;
            case 6:
                ResultUtils.throwOnFailure(value);
                // Cases 6 and 7 do nothing beyond the failure check.
                return Unit.INSTANCE;
            case 7:
                ResultUtils.throwOnFailure(value);
                return Unit.INSTANCE;
            case 8:
                ResultUtils.throwOnFailure(value);
                NativeSharedPreferencesHandler handler = PrefsBridge.handler;
                PrefsBridge.record((String) this.arg, "batch_task_done_noty_ringtone");
                return Unit.INSTANCE;
            case 9:
                ResultUtils.throwOnFailure(value);
                CacheTaskSupplier supplier9 = (CacheTaskSupplier) this.arg;
                supplier9.invoke();
                return Unit.INSTANCE;
            case 10:
                ResultUtils.throwOnFailure(value);
                PackageSizeLoader loader10 = (PackageSizeLoader) this.arg;
                // The loaded sizes become the result, and invoke's case 10 returns them to its
                // caller.
                return loader10.loadAllPackageSizes();
            case 11:
                ResultUtils.throwOnFailure(value);
                int logFlag = WorkLogConfig.initFlag;
                WorkSpecOptions options11 = (WorkSpecOptions) this.arg;
                BatteryMonitor monitor = BatteryMonitor.getInstance();
                Objects.toString(options11);
                return Unit.INSTANCE;
            case 12:
                ResultUtils.throwOnFailure(value);
                SelectionListFragment fragment12 = (SelectionListFragment) this.arg;
                Object stateObj12 = fragment12.adapterLazy.getValue();
                ((SelectionListAdapter) stateObj12).refresh();
                return Unit.INSTANCE;
            case 13:
                ResultUtils.throwOnFailure(value);
                ArrayList apps = new ArrayList();
                MyAppsDb db = (MyAppsDb) this.arg;
                Random random = AppRandom.instance;
                // An extra item built from -1L, "* " prefixed to a string resource, and 4 is added
                // ahead of the database rows. It is then sorted with them, so its final place
                // depends on the ByteTagged(22) comparator.
                apps.add(new AppListItem(-1L, HashUtils.withPrefix("* ", SideSheetHelper.obtainDefaultInstance().getString(2131886188)), 4));
                Collection dbApps = (Collection) db.getAppDao().getAll();
                apps.addAll(dbApps);
                CollectionUtils.sort(apps, new ByteTagged((byte) 22));
                return apps;
            case 14:
                ResultUtils.throwOnFailure(value);
                CountingFlow flow14 = (CountingFlow) this.arg;
                flow14.counter.incrementAndGet();
                return Unit.INSTANCE;
            case 15:
                ResultUtils.throwOnFailure(value);
                ManageAppGroupsWnd wnd15 = (ManageAppGroupsWnd) this.arg;
                DialogUtils.show(wnd15, null, wnd15.getString(2131886666, 10));
                return Unit.INSTANCE;
            case 16:
                ResultUtils.throwOnFailure(value);
                int tileFlag = ClearCacheTileSrvc.initFlag;
                ClearCacheWnd wnd16 = (ClearCacheWnd) this.arg;
                boolean z16 = false;
                // Returns true only when BuildChecker.isSupported(), the tile_clear_cache store
                // reads 0 for "t" and false for "ct"; addClearCacheTile is called in exactly that
                // case. Example: t = 0 with ct false gives true, while any non-zero t gives false.
                if (BuildChecker.isSupported()) {
                    MultiTypeHolder holder = MultiTypeHolder3.forTile(wnd16, "tile_clear_cache");
                    long l16 = holder.getLong(0L, "t");

                    holder = MultiTypeHolder3.forTile(wnd16, "tile_clear_cache");
                    if (!holder.getBoolean("ct", false) && l16 == 0L) {
                        LocaleCompat.addClearCacheTile(wnd16);
                        z16 = true;
                    }
                }
                return Boolean.valueOf(z16);
            case 17:
                ResultUtils.throwOnFailure(value);
                TextClassifierHelper helper17 = (TextClassifierHelper) this.arg;
                // The new classifier is cached on the helper before it is returned, so the helper
                // holds the latest one created.
                PlatformTextClassifier classifier = PlatformCompat2.createTextClassifier(helper17.context, helper17.session);
                helper17.classifier = classifier;
                return classifier;
            case 18:
                ResultUtils.throwOnFailure(value);
                TaskStarter starter = (TaskStarter) this.arg;
                starter.start();
                return Unit.INSTANCE;
            case 19:
                ResultUtils.throwOnFailure(value);
                IntStateHolder stateHolder19 = (IntStateHolder) this.arg;
                MutableIntValue counter = stateHolder19.counter;
                // A read followed by a write through MutableIntValue, storing the old value plus
                // 1.
                int counterValue = counter.get() + 1;
                counter.set(counterValue);
                return Unit.INSTANCE;
            case 20:
                ResultUtils.throwOnFailure(value);
                ScopeValue scopeValue = (ScopeValue) this.arg;
                return scopeValue;
            case 21:
                ResultUtils.throwOnFailure(value);
                Runnable r21 = (Runnable) this.arg;
                r21.run();
                return Unit.INSTANCE;
            default:
                ResultUtils.throwOnFailure(value);
                WidgetUpdater updater22 = (WidgetUpdater) this.arg;
                ErrorSink job22 = updater22.sink;
                // A new coroutine is launched when there is no sink or the current one is
                // closed. A running sink is left in place.
                if (job22 == null || job22.isClosed()) {
                    CoroutineScope4 scope22 = updater22.scope;
                    // Keeping the returned job in sink is what lets the check above skip a second
                    // launch while this one is still open.
                    updater22.sink = AppUtils2.launchCoroutineDefault(scope22, CoroutineContexts.mainImmediateContext, 0, new WidgetProviderCoroutine(updater22, null, (byte) 28), 2);
                }
                return Unit.INSTANCE;
        }
    }
}
