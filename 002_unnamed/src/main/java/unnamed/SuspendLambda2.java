/*
 * Packs many small coroutine bodies into one class, selecting the body by caseId; each body is
 * bound to a receiver fixed at construction. invoke is the entry point: it casts its first
 * argument, builds a fresh instance with the same receiver and caseId through create, and runs
 * invokeSuspend on it with the unit value. invokeSuspend checks the incoming result with
 * ResultUtils.checkResult and then does the case's work on the receiver. It returns either the
 * unit marker or a computed value such as a list, a Boolean or a classifier.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

import com.lorsaza.gphone.acc.QsTiles.ClearCacheTileSrvc;
import com.lorsaza.gphone.acc.StorageCleaner.StorageCleanerPanel;
import com.lorsaza.gphone.acc.group.MyAppsDb;
import com.lorsaza.gphone.acc.group.ui.ManageAppGroupsWnd;
import com.lorsaza.gphone.acc.misc.AdAppOpenSplashWnd;
import com.lorsaza.gphone.base.pref.DefaultSharedPreferenceHandler.NativeSharedPreferencesHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SuspendLambda2 extends LambdaBase implements BinaryFunction {
    /**
     * Selects the body that create, invoke and invokeSuspend run; any value above 21 falls to the
     * default case, which treats the receiver as ImageLoader2 and rebuilds with caseId 22.
     */
    public final byte caseId;
    /**
     * The object the selected body acts on; its runtime type must match the cast in the chosen
     * case, or a ClassCastException is thrown.
     */
    public final Object receiver;

    /**
     * The completion is handed to LambdaBase; the receiver and caseId are stored unchanged and
     * never reassigned.
     */
    public SuspendLambda2(Object receiver, Continuation completion, byte caseId) {
        super(2, completion);
        this.caseId = caseId;
        this.receiver = receiver;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.caseId) {
            case 0:
                return new SuspendLambda2((AdAppOpenSplashWnd) this.receiver, completion, (byte) 0);
            case 1:
                return new SuspendLambda2((AdBannerTile) this.receiver, completion, (byte) 1);
            case 2:
                return new SuspendLambda2((Map) this.receiver, completion, (byte) 2);
            case 3:
                return new SuspendLambda2((StorageCleanerPanel) this.receiver, completion, (byte) 3);
            case 4:
                return new SuspendLambda2((ExpandedStateController) this.receiver, completion, (byte) 4);
            case 5:
                return new SuspendLambda2((ComponentDelegate) this.receiver, completion, (byte) 5);
            case 6:
                return new SuspendLambda2((ConstantSupplier) this.receiver, completion, (byte) 6);
            case 7:
                return new SuspendLambda2((ConstantSupplier) this.receiver, completion, (byte) 7);
            case 8:
                return new SuspendLambda2((String) this.receiver, completion, (byte) 8);
            case 9:
                return new SuspendLambda2((NoArgCallback) this.receiver, completion, (byte) 9);
            case 10:
                return new SuspendLambda2((AppCacheSizeLoader) this.receiver, completion, (byte) 10);
            case 11:
                return new SuspendLambda2((WorkSpec) this.receiver, completion, (byte) 11);
            case 12:
                return new SuspendLambda2((DeferredHost) this.receiver, completion, (byte) 12);
            case 13:
                return new SuspendLambda2((MyAppsDb) this.receiver, completion, (byte) 13);
            case 14:
                return new SuspendLambda2((Job) this.receiver, completion, (byte) 14);
            case 15:
                return new SuspendLambda2((ManageAppGroupsWnd) this.receiver, completion, (byte) 15);
            case 16:
                return new SuspendLambda2((ClearCacheWnd) this.receiver, completion, (byte) 16);
            case 17:
                return new SuspendLambda2((TextClassifierWrapper) this.receiver, completion, (byte) 17);
            case 18:
                return new SuspendLambda2((DeferredRunner) this.receiver, completion, (byte) 18);
            case 19:
                return new SuspendLambda2((ResourceLoader) this.receiver, completion, (byte) 19);
            case 20:
                return new SuspendLambda2((SessionConfigs) this.receiver, completion, (byte) 20);
            case 21:
                return new SuspendLambda2((Runnable) this.receiver, completion, (byte) 21);
            default:
                return new SuspendLambda2((ImageLoader2) this.receiver, completion, (byte) 22);
        }
    }

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object coroutineScope, Object continuation) {
        switch (this.caseId) {
            case 0:
                CoroutineScope coroutineScope2 = (CoroutineScope) coroutineScope;
                return ((SuspendLambda2) create(coroutineScope2, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                CoroutineScope coroutineScope3 = (CoroutineScope) coroutineScope;
                return ((SuspendLambda2) create(coroutineScope3, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                CoroutineScope coroutineScope4 = (CoroutineScope) coroutineScope;
                return ((SuspendLambda2) create(coroutineScope4, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
                CoroutineScope coroutineScope5 = (CoroutineScope) coroutineScope;
                return ((SuspendLambda2) create(coroutineScope5, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                CoroutineScope coroutineScope6 = (CoroutineScope) coroutineScope;
                return ((SuspendLambda2) create(coroutineScope6, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 5:
                CoroutineScope coroutineScope7 = (CoroutineScope) coroutineScope;
                return ((SuspendLambda2) create(coroutineScope7, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 6:
                CoroutineScope coroutineScope8 = (CoroutineScope) coroutineScope;
                return ((SuspendLambda2) create(coroutineScope8, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 7:
                CoroutineScope coroutineScope9 = (CoroutineScope) coroutineScope;
                return ((SuspendLambda2) create(coroutineScope9, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 8:
                CoroutineScope coroutineScope10 = (CoroutineScope) coroutineScope;
                return ((SuspendLambda2) create(coroutineScope10, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 9:
                CoroutineScope coroutineScope11 = (CoroutineScope) coroutineScope;
                return ((SuspendLambda2) create(coroutineScope11, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 10:
                CoroutineScope coroutineScope12 = (CoroutineScope) coroutineScope;
                return ((SuspendLambda2) create(coroutineScope12, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 11:
                // Cases 11 and 14 expect a PermissionItem and a ResultProvider as the first
                // argument instead of a CoroutineScope.
                PermissionItem permissionItem = (PermissionItem) coroutineScope;
                return ((SuspendLambda2) create(permissionItem, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 12:
                CoroutineScope coroutineScope13 = (CoroutineScope) coroutineScope;
                return ((SuspendLambda2) create(coroutineScope13, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 13:
                CoroutineScope coroutineScope14 = (CoroutineScope) coroutineScope;
                return ((SuspendLambda2) create(coroutineScope14, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 14:
                // As in case 11, the cast here fails with a ClassCastException if a CoroutineScope
                // is passed.
                ResultProvider resultProvider = (ResultProvider) coroutineScope;
                return ((SuspendLambda2) create(resultProvider, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 15:
                CoroutineScope coroutineScope15 = (CoroutineScope) coroutineScope;
                return ((SuspendLambda2) create(coroutineScope15, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 16:
                CoroutineScope coroutineScope16 = (CoroutineScope) coroutineScope;
                return ((SuspendLambda2) create(coroutineScope16, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 17:
                CoroutineScope coroutineScope17 = (CoroutineScope) coroutineScope;
                return ((SuspendLambda2) create(coroutineScope17, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 18:
                CoroutineScope coroutineScope18 = (CoroutineScope) coroutineScope;
                return ((SuspendLambda2) create(coroutineScope18, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 19:
                CoroutineScope coroutineScope19 = (CoroutineScope) coroutineScope;
                return ((SuspendLambda2) create(coroutineScope19, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 20:
                // Case 20 skips invokeSuspend; it checks the unit result directly and returns the
                // receiver, which is the same value invokeSuspend's case 20 would return.
                SessionConfigs sessionConfigs = (SessionConfigs) coroutineScope;
                SuspendLambda2 suspendLambda = (SuspendLambda2) create(sessionConfigs, (Continuation) continuation);
                ResultKt.throwOnFailure(Unit.INSTANCE);
                return (SessionConfigs) suspendLambda.receiver;
            case 21:
                CoroutineScope coroutineScope20 = (CoroutineScope) coroutineScope;
                return ((SuspendLambda2) create(coroutineScope20, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                CoroutineScope coroutineScope21 = (CoroutineScope) coroutineScope;
                return ((SuspendLambda2) create(coroutineScope21, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // unnamed.LambdaBase
    public final Object invokeSuspend(Object obj) {
        // existingGroup is used only by case 3 and z only by case 16; both start empty or false on
        // every call.
        ExtraSpaceGroup existingGroup = null;
        boolean z = false;
        switch (this.caseId) {
            case 0:
                Unit kotlinUnit = Unit.INSTANCE;
                // Every case begins with ResultUtils.checkResult on the incoming result before it
                // touches the receiver.
                ResultKt.throwOnFailure(obj);
                AdAppOpenSplashWnd adAppOpenSplashWnd = (AdAppOpenSplashWnd) this.receiver;
                AppOpenAdManager appOpenAdManager = AppOpenAdPolicy.INSTANCE;
                // adAppOpenSplashWnd stays open only when the provider is ready, ads are enabled,
                // no load is pending and canShowOn accepts it; every other path reaches finish.
                if (appOpenAdManager.isAdProviderReady()) {
                    ObjectAnimator objectAnimator = adAppOpenSplashWnd.progressAnimator;
                    if (objectAnimator != null) {
                        // The progress animation starts before the ad decision, so it also runs on
                        // paths that go on to finish.
                        objectAnimator.start();
                    }
                    if (AppOpenAdPolicy.enabled && !appOpenAdManager.hasPendingLoad()) {
                        if (appOpenAdManager.isAdProviderReady()) {
                            if (appOpenAdManager.canShowOn(adAppOpenSplashWnd)) {
                                // The ad display runs on the lifecycle scope of adAppOpenSplashWnd
                                // with the immediate main dispatcher; returning here skips finish
                                // so the screen stays up for it.
                                BuildersKt.launch(ArrayChecks.lifecycleScope(adAppOpenSplashWnd), CoroutineDispatchers.mainImmediateDispatcher, CoroutineStart.DEFAULT, new CoroutineBlock(adAppOpenSplashWnd, adAppOpenSplashWnd, null, (byte) 2));
                                return kotlinUnit;
                            }
                        } else {
                            // If the provider is no longer ready at the second check, a
                            // LifecycleCoroutine is launched in the manager's scope, but only when
                            // the logger instance is enabled; adAppOpenSplashWnd still finishes
                            // afterwards.
                            BaseApplication baseApplication = BaseApplication.instance;
                            if (Logger6.getInstance().enabled) {
                                BuildersKt.launch(appOpenAdManager.scope, CoroutineDispatchers.mainDispatcher, CoroutineStart.DEFAULT, new LifecycleCoroutine(appOpenAdManager, null, (byte) 1));
                            }
                        }
                    }
                }
                // Reached by every path that does not hand off to the ad display.
                adAppOpenSplashWnd.finish();
                return kotlinUnit;
            case 1:
                ResultKt.throwOnFailure(obj);
                AdBannerTile adBannerTile = (AdBannerTile) this.receiver;
                AdInterstitialController adInterstitialController = adBannerTile.interstitialController;
                androidx.fragment.app.FragmentActivity activity = adBannerTile.activity;
                // The action view is enabled only when the activity can host an interstitial and
                // the controller agrees to show one for this slot and trigger.
                int i = AdInterstitialController.canShowIn(activity) && adInterstitialController.shouldShowAd(activity, adBannerTile.adSlot, adBannerTile.adTrigger) ? 1 : 0;
                adBannerTile.actionView.setEnabled(i != 0);
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(obj);
                // Wraps the receiver map in a new MapResult and returns it in place of the unit
                // marker.
                return new MapResult((Map) this.receiver);
            case 3:
                ResultKt.throwOnFailure(obj);
                StorageCleanerPanel asPathTileSrvc = (StorageCleanerPanel) this.receiver;
                // Visibility 0 is View.VISIBLE. When the summary is visible, both views are
                // passed; otherwise only one is passed, and extra spaces are registered only if
                // that call returns true.
                if (asPathTileSrvc.summaryText.getVisibility() == 0) {
                    asPathTileSrvc.ShowTransparentNavigationBar(asPathTileSrvc.requireView(2131297820), asPathTileSrvc.requireView(2131297822));
                } else if (asPathTileSrvc.ShowTransparentNavigationBar(asPathTileSrvc.requireView(2131297820), null)) {
                    View requireView = asPathTileSrvc.requireView(2131296338);
                    // Every ViewExtraSpace is built with 3 and false except the last, which passes
                    // true; the first becomes the group's head, and the other three become its
                    // members.
                    ViewExtraSpace firstSpace = new ViewExtraSpace(requireView, 3, false);
                    View requireView2 = asPathTileSrvc.requireView(2131297733);
                    ViewExtraSpace secondSpace = new ViewExtraSpace(requireView2, 3, false);
                    View requireView3 = asPathTileSrvc.requireView(2131297738);
                    ViewExtraSpace thirdSpace = new ViewExtraSpace(requireView3, 3, false);
                    View requireView4 = asPathTileSrvc.requireView(2131296387);
                    ExtraSpace[] otherSpaces = {secondSpace, thirdSpace, new ViewExtraSpace(requireView4, 3, true)};
                    // Only one group of extra spaces is added to the list
                    for (ExtraSpace space : asPathTileSrvc.m_oAddExtraSpaces) {
                        if (space instanceof ExtraSpaceGroup) {
                            existingGroup = (ExtraSpaceGroup) space;
                            break;
                        }
                    }
                    // A group is added only when the list holds none yet, so running this body
                    // again does not stack duplicate groups.
                    if (existingGroup == null) {
                        List list = asPathTileSrvc.m_oAddExtraSpaces;
                        // Arrays.copyOf with the full length 3 gives the group its own copy of the
                        // member array.
                        ExtraSpace[] result = Arrays.copyOf(otherSpaces, 3);
                        list.add(new ExtraSpaceGroup(firstSpace, result));
                    }
                }
                return Unit.INSTANCE;
            // Cases 4, 5, 9, 12, 14, 18 and 21 each make one call on the receiver and return the
            // unit marker, so their result carries no data.
            case 4:
                ResultKt.throwOnFailure(obj);
                ((ExpandedStateController) this.receiver).reset();
                return Unit.INSTANCE;
            case 5:
                ResultKt.throwOnFailure(obj);
                ((ComponentDelegate) this.receiver).onStart();
                return Unit.INSTANCE;
            case 6:
                ResultKt.throwOnFailure(obj);
                ((ConstantSupplier) this.receiver).getClass();
                return Unit.INSTANCE;
            case 7:
                ResultKt.throwOnFailure(obj);
                ((ConstantSupplier) this.receiver).getClass();
                return Unit.INSTANCE;
            case 8:
                ResultKt.throwOnFailure(obj);
                NativeSharedPreferencesHandler handler = SharedPrefs.handler;
                String ringToneUri = (String) this.receiver;
                // The receiver string is stored through SharedPrefs.saveString under the key
                // batch_task_done_noty_ringtone.
                SharedPrefs.saveString(ringToneUri, "batch_task_done_noty_ringtone");
                return Unit.INSTANCE;
            case 9:
                ResultKt.throwOnFailure(obj);
                ((NoArgCallback) this.receiver).invoke();
                return Unit.INSTANCE;
            case 10:
                ResultKt.throwOnFailure(obj);
                AppCacheSizeLoader loader = (AppCacheSizeLoader) this.receiver;
                // Returns whatever calculateAllSizes yields rather than the unit marker.
                return loader.calculateAllSizes();
            case 11:
                ResultKt.throwOnFailure(obj);
                int initialState = ConstraintTrackingWorker2.INITIAL;
                WorkSpec workSpec = (WorkSpec) this.receiver;
                Logger7 logger = Logger7.get();
                Objects.toString(workSpec);
                logger.getClass();
                return Unit.INSTANCE;
            case 12:
                ResultKt.throwOnFailure(obj);
                ((DeferredTask) ((DeferredHost) this.receiver).deferred.getValue()).execute();
                return Unit.INSTANCE;
            case 13:
                ResultKt.throwOnFailure(obj);
                ArrayList result2 = new ArrayList();
                MyAppsDb myAppsDb = (MyAppsDb) this.receiver;
                Random random = Randoms.shared;
                // The list starts with a synthetic entry that has id -1, the value 4 and a label
                // of "* " plus a string resource. Every group from the DAO follows, then the whole
                // list is sorted, so the entry's final position depends on ProviderComparator.
                result2.add(new AppGroupItem(-1L, HashCombiner.concat("* ", AppGlobals.getContext().getString(2131886188)), 4));
                result2.addAll((Collection) myAppsDb.groupDao().loadAll());
                ListSorting.sortList(result2, new ProviderComparator((byte) 22));
                return result2;
            case 14:
                ResultKt.throwOnFailure(obj);
                ((Job) this.receiver).counter.incrementAndGet();
                return Unit.INSTANCE;
            case 15:
                ResultKt.throwOnFailure(obj);
                ManageAppGroupsWnd manageAppGroupsWnd = (ManageAppGroupsWnd) this.receiver;
                // The message string resource is formatted with the argument 10 before being shown
                // in a dialog.
                FragmentDialogs.showMessage(manageAppGroupsWnd, null, manageAppGroupsWnd.getString(2131886666, new Integer(10)));
                return Unit.INSTANCE;
            case 16:
                ResultKt.throwOnFailure(obj);
                int tileMarker = ClearCacheTileSrvc.initMarker;
                ClearCacheWnd clearCacheWnd = (ClearCacheWnd) this.receiver;
                // Returns true only when the API check passes, the "ct" flag in the
                // tile_clear_cache preferences is false and the stored "t" value is 0;
                // notifyChanged runs only in that case.
                if (ApiLevelChecker.isSupported()) {
                    long lastTime = ValueCallback2.openPrefs(clearCacheWnd, "tile_clear_cache").getLong(0L, "t");
                    if (!ValueCallback2.openPrefs(clearCacheWnd, "tile_clear_cache").getBoolean("ct", false) && lastTime == 0) {
                        AppContextHolder.notifyChanged(clearCacheWnd);
                        z = true;
                    }
                }
                return Boolean.valueOf(z);
            case 17:
                ResultKt.throwOnFailure(obj);
                TextClassifierWrapper traveledTextClassifier = (TextClassifierWrapper) this.receiver;
                // Creates a classifier from the wrapper's context and options, stores it in the
                // wrapper's classifier field and returns that same classifier.
                return traveledTextClassifier.classifier = AndroidUtils.createClassifier(traveledTextClassifier.context, traveledTextClassifier.options);
            case 18:
                ResultKt.throwOnFailure(obj);
                ((DeferredRunner) this.receiver).run();
                return Unit.INSTANCE;
            case 19:
                ResultKt.throwOnFailure(obj);
                ResourceLoader resourceLoader = (ResourceLoader) this.receiver;
                MutableIntStateHolder counter = resourceLoader.counter;
                // Increments the holder's int value by one, using a read followed by a set.
                counter.setIntValue(counter.getIntValue() + 1);
                return Unit.INSTANCE;
            case 20:
                ResultKt.throwOnFailure(obj);
                // Returns the receiver unchanged, which is the value invoke's case 20 also
                // produces.
                return (SessionConfigs) this.receiver;
            case 21:
                ResultKt.throwOnFailure(obj);
                ((Runnable) this.receiver).run();
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                ImageLoader2 imageLoader = (ImageLoader2) this.receiver;
                kotlinx.coroutines.Job coroutineJob = imageLoader.currentRequest;
                // A new request is launched when none exists or the stored one has completed,
                // and it replaces the stored reference; while a request is still active, this body
                // does nothing.
                if (coroutineJob == null || coroutineJob.isCompleted()) {
                    imageLoader.currentRequest = BuildersKt.launch(imageLoader.scope, CoroutineDispatchers.mainImmediateDispatcher, CoroutineStart.DEFAULT, new CoroutineLambda(imageLoader, null, (byte) 28));
                }
                return Unit.INSTANCE;
        }
    }
}
