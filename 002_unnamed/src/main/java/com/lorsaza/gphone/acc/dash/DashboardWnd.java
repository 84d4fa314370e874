/*
 * A screen that places summary, app-list and cache-clean fragments into fixed host views, sets up
 * the toolbar, navigation drawer and action menus, and manages banner, interstitial and
 * lifecycle-bound ad objects. onCreate builds all of this once per instance and observes the flows
 * of two AppLauncher-supplied objects and an ad-state holder. It also posts a DelayedLaunch on the
 * shared WeakRefHandler after 899 ms times a random factor from 23 to 31, that is 20,677 to 27,869
 * ms. The launch intent, and later ones through onNewIntent, go to handleIntent, which queues
 * navigation on that same handler instead of starting it directly. onDestroy releases the ad
 * objects that onCreate and the banner holder created.
 */
package com.lorsaza.gphone.acc.dash;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.StorageCleaner.SdCleanerWnd;
import com.lorsaza.gphone.acc.group.ui.ShowAppsOfGroupsWnd;
import com.lorsaza.gphone.acc.misc.AdInterstitialManager;
import com.lorsaza.gphone.acc.wnd.LargeCacheWnd;
import com.lorsaza.gphone.acc.wnd.RuntimePermissionsWnd;

import java.util.Iterator;

import unnamed.ObserverAdapter;
import unnamed.CacheCleanFragment;
import unnamed.ActionMenu;
import unnamed.AdStateHolder;
import unnamed.PackageGroupWorker;
import unnamed.InterstitialController;
import unnamed.ClassRefKt;
import unnamed.LifecycleBannerObserver;
import unnamed.ValuePolicy;
import unnamed.ObserverWrapper;
import unnamed.BaseWnd;
import unnamed.SettingsHolder;
import unnamed.WeakRefHandler;
import unnamed.AppLauncher;
import unnamed.SummaryFragment;
import unnamed.DashboardItemHolder;
import unnamed.ActionBarCompat;
import unnamed.DashboardAdUnit;
import unnamed.ObserverLambda;
import unnamed.AppUtils2;
import unnamed.FragmentHolder2;
import unnamed.SideSheetHelper;
import unnamed.DbReadyRunnable;
import unnamed.DelayedLaunch;
import unnamed.FeatureCheck;
import unnamed.DataHolder;
import unnamed.AdType;
import unnamed.MainActivityBase;
import unnamed.DelayedStartupTask;
import unnamed.ColorPickListener;
import unnamed.FragmentTxBuilder;
import unnamed.FragmentCommitHelper;
import unnamed.ThemeAttrs;
import unnamed.AbstractAdLoader;
import unnamed.CoroutineContexts;
import unnamed.SuspendLambdaTask;
import unnamed.DurationKt;
import unnamed.OwnerLambda;
import unnamed.ViewModelCallback;

public final class DashboardWnd extends BaseWnd implements ColorPickListener {
    public static final int REQUEST_NONE = 0;
    /**
     * Supplies, through getValue, the WeakRefHandler used both by the randomized post in onCreate
     * and by handleIntent's delayed navigation. handleIntent only posts while that handler's owner
     * is non-null.
     */
    public final DataHolder handler3 = new DataHolder(new DbReadyRunnable(this, (byte) 26));

    /**
     * Each AppLauncher pairs a class reference with three owner callbacks built on this activity,
     * and its getValue is cast to that class. Here it is the DelayedStartupTask whose statsFlow
     * onCreate observes.
     */
    @NonNull
    public final AppLauncher imagesViewModel = new AppLauncher(ClassRefKt.classRef(DelayedStartupTask.class), new OwnerLambda(this, (byte) 1), new OwnerLambda(this, (byte) 0), new OwnerLambda(this, (byte) 2));

    /**
     * Decided in onCreate from FeatureCheck and false unless that check passes. It controls the
     * bottom ad container, whether adBannerHolder exists, and the placement shown in
     * onResumeFragments.
     */
    public boolean adsEnabled;
    /**
     * Refers to the list fragment under TAG_LIST, whether it was restored by tag or newly added in
     * onCreate.
     */
    public FragmentHolder2 appListFragment;
    /**
     * Supplies the SettingsHolder whose settingsFlow onCreate observes.
     */
    @NonNull
    public final AppLauncher storageViewModel = new AppLauncher(ClassRefKt.classRef(SettingsHolder.class), new OwnerLambda(this, (byte) 4), new OwnerLambda(this, (byte) 3), new OwnerLambda(this, (byte) 5));

    @NonNull
    public final AppLauncher cacheViewModel = new AppLauncher(ClassRefKt.classRef(PackageGroupWorker.class), new OwnerLambda(this, (byte) 7), new OwnerLambda(this, (byte) 6), new OwnerLambda(this, (byte) 8));

    /**
     * Created only when adsEnabled and null otherwise, which is why onDestroy checks it before
     * releasing its ad unit and loader.
     */
    public DashboardItemHolder adBannerHolder;

    /**
     * Code 105 differs from the 104 handled in onActivityResultFragments, so in-app update results
     * fall through to the base class there.
     */
    @Override
    public final int OnGetRequestCodeForStartInAppUpdateActivity() {
        return 105;
    }

    /**
     * Only request code 104 is handled here. On RESULT_OK it calls requestPermissions with the
     * storage permission set under the same code and opens SdCleanerWnd only when that returns
     * true. Any other result code does nothing, and every other request code goes to the base
     * class.
     */
    @Override
    public final void onActivityResultFragments(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 104) {
            if (resultCode == RESULT_OK) {
                if (RuntimePermissionsWnd.requestPermissions(this, 104,
                        RuntimePermissionsWnd.getStoragePermissions())) {
                    Intent intent = new Intent(this, SdCleanerWnd.class);
                    // CLEAR_TOP brings an SdCleanerWnd already in the task to the front, closing
                    // screens above it, instead of stacking another one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        } else {
            super.onActivityResultFragments(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // adsEnabled is set before super.onCreate, so it already holds its value while the base
        // class runs its own creation.
        if (FeatureCheck.isFeatureEnabled()) {
            adsEnabled = true;
        }
        super.onCreate(savedInstanceState);
        setContentView(2131493259);

        // requireView is used because the toolbar and navigation views must exist once
        // setContentView has run. The theme attribute is resolved against this activity.
        initDrawer(ThemeAttrs.resolveAttr(this, 2130968592, true),
                requireView(R.id.accgp_toolbar), requireView(R.id.accgp_nav_hierarchy));

        // The bottom toolbar becomes the action bar. Its title comes from the activity and its
        // subtitle from the app name of the default SideSheetHelper instance.
        SetSupportActionBar(R.id.accgp_toolbar_bottom);
        final ActionBarCompat bar = getSupportActionBar();
        if (bar != null) {
            bar.setTitle(getTitle());
            bar.setSubtitle(SideSheetHelper.obtainDefaultInstance().getAppName());
            bar.setDisplayHomeAsUpEnabled(true);
        }

        ((WeakRefHandler) handler3.getValue()).postDelayed(new DelayedLaunch(this, (byte) 1), (long)899 * (23 + (int) (Math.random() * 9)));
        ((DelayedStartupTask)imagesViewModel.getValue()).statsFlow.observe(this, new ObserverAdapter(new ViewModelCallback(this, (byte) 0), (byte) 3));
        ((SettingsHolder)storageViewModel.getValue()).settingsFlow.observe(this, new ObserverAdapter(new ViewModelCallback(this, (byte) 1), (byte) 3));

        // Each of the three fragments is looked up by tag and added only when absent. A recreated
        // activity whose FragmentManager restored them therefore gets no duplicates in the same
        // host.
        FragmentManager group = getSupportFragmentManager();
        String groupTag = SummaryFragment.TAG;
        if (!( group.findFragmentByTag(groupTag) instanceof SummaryFragment)) {
            SummaryFragment summaryFragment = new SummaryFragment();
            FragmentTxBuilder transaction = new FragmentTxBuilder(group);
            transaction.add(R.id.accgp_summary_list_host, summaryFragment, groupTag, 1);
            FragmentCommitHelper.commit(this, transaction);
        }

        FragmentManager activity = getSupportFragmentManager();
        String fragmentTag = FragmentHolder2.TAG_LIST;
        Fragment allAppsFragment = activity.findFragmentByTag(fragmentTag);
        FragmentHolder2 listFragment;
        // A restored instance is reused, so appListFragment points at the fragment under TAG_LIST
        // in both branches.
        if (allAppsFragment instanceof FragmentHolder2) {
            listFragment = (FragmentHolder2) allAppsFragment;
        } else {
            listFragment = new FragmentHolder2();
            FragmentTxBuilder transaction = new FragmentTxBuilder(activity);
            transaction.add(R.id.accgp_all_apps_list_host, listFragment, fragmentTag, 1);
            FragmentCommitHelper.commit(this, transaction);
        }
        appListFragment = listFragment;

        FragmentManager cleanHost = getSupportFragmentManager();
        String cleanTag = CacheCleanFragment.TAG;
        Fragment cleanHostFrag = cleanHost.findFragmentByTag(cleanTag);
        if (!(cleanHostFrag instanceof CacheCleanFragment)) {
            CacheCleanFragment cleanFragment = new CacheCleanFragment();
            FragmentTxBuilder transaction = new FragmentTxBuilder(cleanHost);
            transaction.add(R.id.accgp_clean_host, cleanFragment, cleanTag, 1);
            FragmentCommitHelper.commit(this, transaction);
        }

        // The bottom ad container is shown and wrapped in a DashboardItemHolder only with ads
        // enabled. Otherwise it is GONE and takes no layout space.
        final View adContainer = requireView(R.id.accgp_bottom_ad_container);
        if (adsEnabled) {
            adContainer.setVisibility(View.VISIBLE);
            adBannerHolder = new DashboardItemHolder(this, adContainer);
        } else {
            adContainer.setVisibility(View.GONE);
        }
        View paywallBanner = requireView(R.id.accgp_top_paywall_banner);
        if (FeatureCheck.isFeatureEnabled()) {
            paywallBanner.setVisibility(View.VISIBLE);
            paywallBanner.setVisibility(View.GONE);
        } else {
            paywallBanner.setVisibility(View.GONE);
        }
        // The launch intent is handled only on a fresh start. After recreation savedInstanceState
        // is non-null, so the same navigation is not queued a second time.
        if (savedInstanceState == null) {
            handleIntent(getIntent());
        }
        AdType adType = null;
        // Picks the first AdType, in AdType.ALL order, whose checker reports it available for this
        // activity. If none is available, adType stays null.
        for (Iterator iterator = AdType.ALL.iterator(); iterator.hasNext(); ) {
            AdType adxx = (AdType) iterator.next();
            if (adxx.checker.isAvailable(this)) {
                adType = adxx;
                break;
            }
        }
        // the banner observer is attached only when some ad type is available
        final String adUnitId = adType != null ? "ca-app-pub-0000000000000000/0000000000" : null;
        if (adUnitId != null) {
            getLifecycle().addObserver(new LifecycleBannerObserver(this, adUnitId));
        }

        // The shared AdStateHolder is flagged ready before its liveData is observed with this
        // activity as owner.
        ObserverLambda adStateCallback = new ObserverLambda(this, (byte) 10);
        AdStateHolder adState = AdStateHolder.getInstance(this);
        adState.ready = true;
        ObserverWrapper adStateObserver = new ObserverWrapper(adStateCallback, (byte) 1);
        adState.liveData.observe(this, adStateObserver);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflates this screen's items, then calls the base implementation. Returning true makes
        // Android show the menu.
        InflateMenu(2131623951, menu);
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        // Unregisters from InterstitialController, then destroys the banner's ad unit and loader
        // when present and clears the ad-unit reference, all before the base onDestroy runs.
        InterstitialController.unregister(this);
        if (adBannerHolder != null) {
            DashboardAdUnit adUnit = adBannerHolder.adUnit;
            if (adUnit != null) {
                adUnit.Destroy();
            }
            adBannerHolder.adUnit = null;
            AbstractAdLoader adLoader = adBannerHolder.adLoader;
            if (adLoader != null) {
                adLoader.destroy();
            }
        }
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(@Nullable Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Refresh launches SuspendLambdaTask variant 2 in this activity's lifecycle scope on the
        // main-immediate context, and About opens the about screen. Both return true to consume
        // the event, and other items go to the base class.
        final int id = item.getItemId();
        if (id == R.id.accgp_action_refresh) {
            AppUtils2.launchCoroutineDefault(
                    DurationKt.getLifecycleScope(this),
                    CoroutineContexts.mainImmediateContext,
                    0,
                    new SuspendLambdaTask(this, null, (byte) 2),
                    2
            );
            return true;
        } else if (id == R.id.accgp_action_about) {
            ValuePolicy.startAboutWnd(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResumeFragments() {
        super.onResumeFragments();
        // Ad placement and interstitial scheduling run only when the base's resume counter reads
        // 1, not on every resume.
        if (GetResumeFragmentsCalledCount() == 1) {
            if (adsEnabled) {
                showAdPlacement("/Ad/Dashboard");
            }
            AdInterstitialManager.Companion.scheduleShow(this);
        }
    }

    @Override
    public final void onAdsLoaded() {
    }

    @Override
    public final void inflateActionMenu(MenuInflater inflater, ActionMenu menu) {
        inflater.inflate(2131623967, menu);
        // Marks the dashboard entry as checked so the navigation menu shows this screen as
        // current.
        menu.findItem(R.id.accgp_nav_switch_dashboard).setChecked(true);
    }

    @Override
    public final void onRefreshRequested() {
        // Same launch as the refresh menu item, so both paths refresh identically.
        AppUtils2.launchCoroutineDefault(
                DurationKt.getLifecycleScope(this),
                CoroutineContexts.mainImmediateContext,
                0,
                new SuspendLambdaTask(this, null, (byte) 2),
                2
        );
    }

    @Override
    public final void onStateChanged(boolean state) {
    }

    /**
     * A null intent does nothing. A missing SWITCH_TAG extra reads as 0 and, like any value other
     * than 1 or 2, also does nothing.
     */
    public final void handleIntent(@Nullable Intent intent) {
        if (intent != null) {
            switch (intent.getIntExtra(MainActivityBase.SWITCH_TAG, 0)) {
                case 1: {
                    // Case 1 needs the EDIT_TAG bundle, and without it nothing is queued. The
                    // bundle's "gi" long is copied over, defaulting to 0 when absent.
                    Bundle bundle = intent.getBundleExtra(MainActivityBase.EDIT_TAG);
                    if (bundle != null) {
                        WeakRefHandler handler = (WeakRefHandler) handler3.getValue();
                        final Intent shortcutIntent = new Intent(this, ShowAppsOfGroupsWnd.class);
                        shortcutIntent.putExtra("gi", bundle.getLong("gi", 0L));
                        shortcutIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        // queue the target intent on the handler, replacing any pending one
                        if (handler.owner != null) {
                            handler.removeMessages(1048576);
                            // The message fires after 55 ms with arg1 set to -1 and the intent as
                            // its obj. When owner is null, the intent is dropped.
                            handler.sendMessageDelayed(handler.obtainMessage(1048576, -1, 0, shortcutIntent), 55L);
                        }
                    }
                    break;
                }
                case 2: {
                    // Case 2 needs no extras and queues LargeCacheWnd's intent the same way,
                    // replacing any pending message with the same code.
                    final Intent shortcutIntent = LargeCacheWnd.createIntent(this);
                    WeakRefHandler handler = (WeakRefHandler) handler3.getValue();
                    if (handler.owner != null) {
                        handler.removeMessages(1048576);
                        handler.sendMessageDelayed(handler.obtainMessage(1048576, -1, 0, shortcutIntent), 55L);
                    }
                    break;
                }
            }
        }
    }
}
