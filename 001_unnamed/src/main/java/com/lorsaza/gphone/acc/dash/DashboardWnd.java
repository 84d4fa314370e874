/*
 * Main dashboard activity. The constructor sets up three view models and a message handler, and
 * each of them is built from this activity the first time it is used. onCreate sets up the toolbar
 * and schedules a signature check that can finish the window. It then observes two loading states,
 * attaches three fragments by tag, shows or hides the ad area and routes the start intent; later
 * intents arrive through onNewIntent. Deferred navigation and the finish both go through
 * messageHandler, and onDestroy releases the ad objects before the base class runs.
 */
package com.lorsaza.gphone.acc.dash;

import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import com.lorsaza.gphone.acc.StorageCleaner.SdCleanerWnd;
import com.lorsaza.gphone.acc.group.ui.ShowAppsOfGroupsWnd;
import com.lorsaza.gphone.acc.main.CoreApp;
import com.lorsaza.gphone.acc.wnd.AboutWnd;
import com.lorsaza.gphone.acc.wnd.LargeCacheWnd;
import com.lorsaza.gphone.acc.wnd.RuntimePermissionsWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import unnamed.ActivityAdManager;
import unnamed.AdViewBinder;
import unnamed.AdViewFactory;
import unnamed.AdsFragment;
import unnamed.AlertDialogBuilder;
import unnamed.AppUpdateHelper;
import unnamed.BaseMainActivity;
import unnamed.CalcPkgSizeViewModel;
import unnamed.CoroutineDispatchers;
import unnamed.CoroutineUtils2;
import unnamed.DashboardFlowDispatcher;
import unnamed.DashboardHolder;
import unnamed.DashboardRefreshCallback;
import unnamed.DeferredFactory;
import unnamed.AppInterstitialManager;
import unnamed.GroupsViewModel;
import unnamed.IconItem;
import unnamed.InterstitialAdManager;
import unnamed.ItemSource;
import unnamed.LicenseState;
import unnamed.NativeAdLoader;
import unnamed.OptionsMenuObserver;
import unnamed.ProLicenseClickListener;
import unnamed.RefreshJob;
import unnamed.RunnableTask2;
import unnamed.PackageUtils;
import unnamed.DashboardViewModel;
import unnamed.StartupWnd;
import unnamed.Supplier;
import unnamed.SynchronizedLazy;
import unnamed.ThemeUtil;
import unnamed.BaseActivity;
import unnamed.UiUtils;
import unnamed.ViewPopulator;
import kotlin.jvm.internal.Reflection;

public final class DashboardWnd extends BaseMainActivity implements InterstitialAdManager.AdListener2 {
    /**
     * Set once in onCreate, before super.onCreate; it decides whether the native ad area and
     * adHolder exist.
     */
    public boolean adsEnabled;

    public final ViewModelLazy deviceViewModel;
    public final ViewModelLazy cacheViewModel;
    public final ViewModelLazy groupsViewModel;
    public DashboardViewHolder adHolder;
    /**
     * The StorageFrg that onCreate found or added.
     */
    public StorageFrg dashFragment;

    public final SynchronizedLazy messageHandler;

    public static final int INITIAL_COUNT;

    public DashboardWnd() {
        // Each ViewModelLazy gets suppliers for this activity's store, its default factory and its
        // creation extras; they are read only when the view model is first requested.
        var factory = new Supplier() {
            @Override
            public final Object invoke() {
                return DashboardWnd.this.getDefaultViewModelProviderFactory();
            }
        };
        deviceViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(DashboardViewModel.class), new Supplier() {
            @Override
            public final Object invoke() {
                return DashboardWnd.this.getViewModelStore();
            }
        }, factory, new Supplier() {
            @Override
            public final Object invoke() {
                return DashboardWnd.this.getDefaultViewModelCreationExtras();
            }
        });
        var factory2 = new Supplier() {
            @Override
            public final Object invoke() {
                return DashboardWnd.this.getDefaultViewModelProviderFactory();
            }
        };
        cacheViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(CalcPkgSizeViewModel.class), new Supplier() {
            @Override
            public final Object invoke() {
                return DashboardWnd.this.getViewModelStore();
            }
        }, factory2, new Supplier() {
            @Override
            public final Object invoke() {
                return DashboardWnd.this.getDefaultViewModelCreationExtras();
            }
        });
        var factory3 = new Supplier() {
            @Override
            public final Object invoke() {
                return DashboardWnd.this.getDefaultViewModelProviderFactory();
            }
        };
        groupsViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(GroupsViewModel.class), new Supplier() {
            @Override
            public final Object invoke() {
                return DashboardWnd.this.getViewModelStore();
            }
        }, factory3, new Supplier() {
            @Override
            public final Object invoke() {
                return DashboardWnd.this.getDefaultViewModelCreationExtras();
            }
        });
        DeferredFactory handlerFactory = new DeferredFactory(0, this);
        // Built once, under a lock, on the first getValue; callers cast the value to
        // BaseActivity.ActivityHandler.
        messageHandler = new SynchronizedLazy<>(handlerFactory);
    }

    @Override
    public final int OnGetRequestCodeForStartInAppUpdateActivity() {
        // Distinct from request code 104, which onActivityResultFragments handles for the storage
        // cleaner.
        return 105;
    }

    public static final class TitleSupplier extends IconItem {
        @Override
        public final String getTitleText() {
            // Resolves the title text through the CoreApp instance's resources on each call, not
            // through a context passed in.
            return CoreApp.Companion.getInstance().getResources().getString(2131886765);
        }
    }

    public static final class RatingPrompt {
        public static void show(Context context) {
            // No dialog appears when the window is no longer valid, when the licence is already
            // purchased or when licensed is false; only a licensed, unpurchased state reaches the
            // dialog.
            if (blBaseGgFrgWnd.IsWndInvalid(context)) {
                return;
            }
            var state = LicenseState.INSTANCE;
            if (state.purchased.get() || !state.licensed.get()) {
                return;
            }
            AlertDialogBuilder.create(context).setTitle(2131886404).setMessage(2131886403).setCancelable(true).setNegativeButton(2131886250, null).setPositiveButton(2131886308, new ProLicenseClickListener(state, context)).show();
        }
    }

    public static final class DashboardViewHolder implements ViewPopulator {
        public final AdsFragment adLoader;
        public final AdViewFactory adFactory;
        public ItemSource ad;
        public final AdViewBinder adContainer;

        /**
         * The ad container is first bound to a TitleSupplier item; then the AdsFragment is created
         * with the default loader queue and with this holder as its populator.
         */
        public DashboardViewHolder(DashboardWnd wnd, View view) {
            adFactory = new AdViewFactory(wnd);
            adContainer = new AdViewBinder(view);
            adContainer.bind(adFactory, new TitleSupplier(), true);
            var queue = NativeAdLoader.createDefaultConfig();
            adLoader = new AdsFragment(wnd, queue.items, this);
        }

        @Override
        public final void Populate(int position, View view, ItemSource item) {
            // Only a non-null item at position 0 is rebound into the container, yet ad records
            // every item passed, null included, and onDestroy destroys whatever ad holds.
            if (adLoader != null && item != null && position == 0) {
                adContainer.bind(adFactory, item, false);
            }
            ad = item;
        }
    }

    @Override
    public final void onActivityResultFragments(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 104) {
            // Any other result for request 104 is dropped without reaching the base class.
            if (resultCode == RESULT_OK) {
                // Opens SdCleanerWnd only when requestIfNeeded returns true.
                if (RuntimePermissionsWnd.requestIfNeeded(104, this, RuntimePermissionsWnd.getStoragePermissions())) {
                    Intent target = new Intent(this, SdCleanerWnd.class);
                    target.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(target);
                }
            }
        } else {
            super.onActivityResultFragments(requestCode, resultCode, intent);
        }
    }

    @Override
    public final void onAdReady(boolean ready) {
    }

    @Override
    public final void onAdDismissed() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Checked before super.onCreate, so adsEnabled is already set while the base class
        // initialises.
        if (ActivityAdManager.shouldShowAds(this)) {
            adsEnabled = true;
        }
        super.onCreate(bundle);

        setContentView(2131493262);
        setupTransparentNavigationBar(ThemeUtil.isLightTheme(this), requireView(2131297803), requireView(2131296596));
        SetSupportActionBar(2131297804);
        var actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setSubtitle(getTitle());
            actionBar.setTitle(CoreApp.Companion.getInstance().getDisplayName());
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // закрыть окно, если подпись приложения не совпадает с ожидаемой
        var finisher = new RunnableTask2() {
            @Override
            public final void execute() {
                var wnd = DashboardWnd.this;
                Signature signature = PackageUtils.getAppSignature(wnd);
                // The window stays open only when a signature is found and its hashCode equals the
                // expected value; otherwise FinishTask is posted and closes the window.
                if (signature != null && signature.hashCode() == -1105923880) {
                    return;
                }
                int i = INITIAL_COUNT;
                // The handler is fetched only when the check fails, and the finish runs after a
                // further delay of 100.
                var handler = (BaseActivity.ActivityHandler) wnd.messageHandler.getValue();
                handler.postDelayed(new FinishTask(wnd), 100L);
            }
        };
        // (int)(Math.random()*9) lies in 0..8, so the check runs after one of nine delays spaced
        // 899 apart.
        var random = (int) (Math.random() * 9);
        var delay = random + 23; // 23-31
        delay *= 899; // 20677-27869
        var handler = (BaseActivity.ActivityHandler) messageHandler.getValue();
        handler.postDelayed(finisher, delay);

        // Both observers are tied to this activity's lifecycle and are removed when it is
        // destroyed.
        LiveData deviceLoading = ((DashboardViewModel) deviceViewModel.getValue()).loading;
        var refreshCallback = new DashboardRefreshCallback(this);
        var observer = new ObserverWrapper(refreshCallback);
        deviceLoading.observe(this, observer);
        LiveData sizesLoading = ((CalcPkgSizeViewModel) cacheViewModel.getValue()).getSizesLoading();
        var flowDispatcher = new DashboardFlowDispatcher(1, this);
        var observer2 = new ObserverWrapper(flowDispatcher);
        sizesLoading.observe(this, observer2);

        OptionsFrg.companion.getClass();
        var fr = getSupportFragmentManager();
        var tag = OptionsFrg.TAG;
        var f = fr.findFragmentByTag(tag);
        // Adding a fragment only when none with this tag exists stops a fragment restored after
        // recreation from being added twice.
        if (!(f instanceof OptionsFrg)) {
            var target = new OptionsFrg();
            var transaction = fr.beginTransaction();
            transaction.add(2131297553, target, tag);
            UiUtils.commitSafely(this, transaction);
        }

        StorageFrg.companion.getClass();
        var fragManager = getSupportFragmentManager();
        tag = StorageFrg.TAG;
        f = fragManager.findFragmentByTag(tag);

        StorageFrg target;

        // Either way, dashFragment refers to the StorageFrg that is actually attached.
        if (f instanceof StorageFrg) {
            target = (StorageFrg) f;
        } else {
            target = new StorageFrg();
            var transaction = fragManager.beginTransaction();
            transaction.add(2131297729, target, tag);
            UiUtils.commitSafely(this, transaction);
        }

        dashFragment = target;

        LargeCacheFrg.Companion.getClass();
        fragManager = getSupportFragmentManager();
        tag = LargeCacheFrg.Companion.getTAG();
        f = fragManager.findFragmentByTag(tag);

        if (!(f instanceof LargeCacheFrg)) {
            var largeCacheFrg = new LargeCacheFrg();
            var transaction = fragManager.beginTransaction();
            transaction.add(2131297338, largeCacheFrg, tag);
            UiUtils.commitSafely(this, transaction);
        }

        // реклама
        View v = requireView(2131297696);
        // adHolder is created only here and only when adsEnabled is true, so otherwise it stays
        // null, which onDestroy checks.
        if (adsEnabled) {
            v.setVisibility(View.VISIBLE);
            adHolder = new DashboardViewHolder(this, v);
        } else {
            v.setVisibility(View.GONE);
        }

        v = requireView(2131297610);
        if (!ActivityAdManager.shouldShowAds(this)) {
            v.setVisibility(View.GONE);
        } else {
            v.setVisibility(View.VISIBLE);
            v.setVisibility(View.GONE);
        }

        // Runs only on a fresh start, so a recreated activity with saved state does not replay the
        // launch intent.
        if (bundle == null) {
            handleIntent(getIntent());
        }

        DashboardHolder drawerMenu = new DashboardHolder(this);
        var updateViewModel = AppUpdateHelper.AppUpdateViewModel.of(this);
        // The requested update type is set before the observer is attached; changes to the allowed
        // update types then feed the drawer menu holder.
        updateViewModel.requestedUpdateType = 1;

        var observer3 = new OptionsMenuObserver(drawerMenu);
        updateViewModel.allowedUpdateTypes.observe(this, observer3);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflates this screen's menu before calling the base class; returning true shows the
        // menu.
        InflateMenu(2131623952, menu);
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        // Unregisters this activity from the interstitial manager before the ad objects are
        // released.
        var bus = AppInterstitialManager.getInstance();
        bus.unregister(this);
        var holder = adHolder;
        if (holder != null) {

            // The loaded ad is destroyed and its reference cleared, then pending loads are
            // cancelled, all before super.onDestroy.
            var ad = holder.ad;
            if (ad != null) {
                ad.Destroy();
            }
            holder.ad = null;
            var loader = holder.adLoader;
            if (loader != null) {
                loader.cancelPending();
            }
        }

        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Handles every new intent, unlike onCreate, which skips the intent after recreation.
        handleIntent(intent);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == 2131297433) {
            // The job runs in the lifecycle scope on the main immediate dispatcher, so it is
            // cancelled when the activity is destroyed.
            BuildersKt.launch(
                    LifecycleOwnerKt.getLifecycleScope(this),
                    CoroutineDispatchers.mainImmediateDispatcher, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new RefreshJob(this).run(continuation));

            return true;
        } else if (itemId == 2131297417) {
            AboutWnd.startForResult(this, 0, -1);

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResumeFragments() {
        super.onResumeFragments();

        // Runs only on the first resume; showAd is called only when the native ad area was not
        // enabled.
        if (GetResumeFragmentsCalledCount() == 1) {
            if (!adsEnabled) {
                showAd("/Ad/Dashboard");
            }
            AppInterstitialManager.onFirstResume(this);
        }
    }

    @Override
    public final void onCreateDrawerMenu(Menu menu, MenuInflater inflater) {
        super.onCreateDrawerMenu(menu, inflater);

        MenuBuilder builder = (MenuBuilder) menu;
        // Marks this screen's drawer entry as checked after the base class has built the menu.
        int i = 2131297401;
        var item = builder.findItem(i);
        item.setChecked(true);
    }

    public final void handleIntent(Intent intent) {
        if (intent == null) return;

        String key;
        Intent reportsIntent;
        Bundle reportsParams;

        // A missing extra reads as 0, which matches neither branch, so such intents are ignored.
        int step = intent.getIntExtra(StartupWnd.EXTRA_START_STEP, 0);
        if (step == 1) {

            reportsParams = intent.getBundleExtra(StartupWnd.EXTRA_BUNDLE);
            if (reportsParams != null) {
                var handler = (BaseActivity.ActivityHandler) messageHandler.getValue();
                key = ShowAppsOfGroupsWnd.EXTRA_KEY;
                var target = new Intent(this, ShowAppsOfGroupsWnd.class);
                // The group id under "gi" is copied across, as 0 when it is absent.
                long id = reportsParams.getLong("gi", 0);
                target.putExtra("gi", id);
                target.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // While the handler still holds its activity, any queued message 1048576 is
                // removed before a new one carrying the intent is sent after 55, so only the
                // latest request stays queued.
                if (handler.activityRef != null) {
                    handler.removeMessages(1048576);
                    handler.sendMessageDelayed(handler.obtainMessage(1048576, -1, 0, target), 55L);
                }
            }

        } else if (step == 2) {

            // Step 2 uses the same delayed message as step 1, but it carries the LargeCacheWnd
            // intent.
            reportsIntent = LargeCacheWnd.createIntent(this);
            var handler = (BaseActivity.ActivityHandler) messageHandler.getValue();
            if (handler.activityRef != null) {
                handler.removeMessages(1048576);
                handler.sendMessageDelayed(handler.obtainMessage(1048576, -1, 0, reportsIntent), 55L);
            }
        }

    }

    @Override
    public final void onRefresh() {
        // Launches the same refresh job as the refresh menu item.
        BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(this),
                CoroutineDispatchers.mainImmediateDispatcher, CoroutineStart.DEFAULT,
                (scope, continuation) -> new RefreshJob(this).run(continuation));
    }

    static {
        INITIAL_COUNT = 0;
    }
}
