/*
 * Base activity for the app's main windows: it turns activity results into permission-checked
 * navigation, sets up pull-to-refresh, the options menu and banner ads, and checks usage access
 * when fragments resume. onCreate creates dashboardHelper and uiHandler and schedules a delayed
 * task on uiHandler, which onDestroy clears. onPostCreate looks up swipeRefresh, which onResume,
 * startRefreshing and stopRefreshing then read. The usage-access dialog from onResumeFragments
 * reports back through onSuccess and onFailure by its tag. A failure there starts a usage-access
 * request whose result returns to onActivityResultFragments under code 65029. License and purchase
 * flags in AppState decide menu visibility and whether ad containers are hidden.
 */
package unnamed;

import com.lorsaza.gphone.acc.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorsaza.gphone.acc.CacheCleaner.AppListWnd;
import com.lorsaza.gphone.acc.CallCleaner.CallCleanerWnd;
import com.lorsaza.gphone.acc.StorageCleaner.SdCleanerWnd;
import com.lorsaza.gphone.acc.dash.DashboardWnd;
import com.lorsaza.gphone.acc.group.ui.ShowAppsOfGroupsWnd;
import com.lorsaza.gphone.acc.pref.PrefsWnd;
import com.lorsaza.gphone.acc.preferred.DefaultCleanerWnd;
import com.lorsaza.gphone.acc.wnd.AboutWnd;
import com.lorsaza.gphone.acc.wnd.ClearAllWnd;
import com.lorsaza.gphone.acc.wnd.LicWnd;
import com.lorsaza.gphone.acc.wnd.RuntimePermissionsWnd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public abstract class BaseMainWnd extends BaseDrawerActivity implements ReadCallback, Callback, ResultCallback8 {
    /**
     * Created in onCreate. requestDismiss is called on it with true from the restart menu item and
     * with false from onResumeFragments once the use count reaches 3.
     */
    public WaitDialogFragment dashboardHelper;
    /**
     * Null when the layout has no view with id swipeRefreshList; each use checks for null first.
     */
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Holds the delayed task posted in onCreate; onDestroy removes all its callbacks and messages
     * before the superclass teardown.
     */
    public DispatchHandler uiHandler;

    @Override
    public final AdLoader2 CreateAdManager() {
        return new AdBannerController();
    }

    @Override
    public void onActivityResultFragments(int requestCode, int resultCode, Intent data) {
        if (65029 == requestCode) {
            onUsageAccessChanged(ChainSolver.hasUsageAccess(this));
            return;
        }

        if (401 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                // Example: code 401 with RESULT_OK opens AppListWnd when requestIfNeeded returns
                // true; when it returns false, nothing is started.
                if (RuntimePermissionsWnd.requestIfNeeded(this, requestCode, RuntimePermissionsWnd.getOverlayPermissions())) {
                    int type = AppListWnd.TYPE;
                    Intent intent = new Intent(this, AppListWnd.class);
                    // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of the target forward
                    // and finishes activities above it, so the same screen is not stacked twice.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    return;
                }
            }
        } else if (402 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                String permissionsTag = RuntimePermissionsWnd.TAG;
                // Code 402 opens CallCleanerWnd on RESULT_OK without a permission check.
                Intent intent = new Intent(this, CallCleanerWnd.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                return;
            }
        } else if (404 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                if (RuntimePermissionsWnd.requestIfNeeded(this, requestCode, RuntimePermissionsWnd.getStoragePermissions())) {
                    String sdCleanerTag = SdCleanerWnd.TAG;
                    Intent intent = new Intent(this, SdCleanerWnd.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    return;
                }
            }
        } else if (403 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                if (RuntimePermissionsWnd.requestIfNeeded(this, requestCode, RuntimePermissionsWnd.getOverlayPermissions())) {
                    String defaultCleanerTag = DefaultCleanerWnd.TAG;
                    Intent intent = new Intent(this, DefaultCleanerWnd.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    return;
                }
            }
        } else if (405 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                // Code 405 goes through launchClearAllWnd, which checks the overlay permissions
                // again with the same code.
                launchClearAllWnd();
                return;
            }
        } else if (406 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                if (RuntimePermissionsWnd.requestIfNeeded(this, requestCode, RuntimePermissionsWnd.getOverlayPermissions())) {
                    String groupsTag = ShowAppsOfGroupsWnd.TAG;
                    Intent intent = new Intent(this, ShowAppsOfGroupsWnd.class);
                    // setFlags replaces every flag on the intent, whereas the other branches use
                    // addFlags; on a new intent both give the same flags.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Empty by default; a subclass may override it to react after the usage-access request
     * returns. The argument is the access state read at that moment.
     */
    public void onUsageAccessChanged(boolean updated) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // set this before super.onCreate
        SetTopWnd(true);
        super.onCreate(savedInstanceState);
        RemoteConfig.init(this);
        dashboardHelper = WaitDialogFragment.showIn(this);

        uiHandler = new DispatchHandler(this, (byte) 2);
        TaskRunnable task = new TaskRunnable(this, (byte) 4);
        // post after roughly 6.6 to 6.7 minutes, with a random offset
        int randomSteps = (int) (Math.random() * 8.0);
        uiHandler.postDelayed(task, (randomSteps + 299) * 1320L);
        AppState appState = AppState.instance;
        // Only licensed users get the license check here; onResume makes the same call again on
        // each resume.
        if (appState.licensed.get()) {
            String licTag = LicWnd.TAG;
            LicenseChecker.verifyAndShowAd(this, null);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        GlanceWidgetUtils.enableMenuDividers(menu);

        final AppState appState = AppState.instance;
        final MenuItem wndUpgrade = menu.findItem(R.id.wndUpgrade);
        if (null != wndUpgrade) {
            wndUpgrade.setVisible(appState.licensed.get() && !appState.purchased.get());
        }

        final MenuItem wndMyLic = menu.findItem(R.id.wndMyLicense);
        if (null != wndMyLic) {
            wndMyLic.setVisible(appState.licensed.get() && appState.purchased.get());
        }
        final MenuItem wndClearAllLog = menu.findItem(R.id.wndClearAllLog);
        if (wndClearAllLog != null) {
            wndClearAllLog.setVisible(false);
        }
        return true;
    }

    @Override
    public void onDestroy() {
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.wndSetting) {
            String configChanges = PrefsWnd.configChanges;
            CleanerSettings.openSettings(this);
            return true;
        } else if (id == R.id.wndUpgrade || id == R.id.wndMyLicense) {
            if (AppState.instance.licensed.get()) {
                LicWnd.launch(this);
            } else {
                UpgradeHelper.showUpgrade(this);
            }
            return true;
        } else if (id == R.id.wndMoreApps) {
            String configChanges = PrefsWnd.configChanges;
            CleanerSettings.openMoreApps(this);
            return true;
        } else if (id == R.id.wndClearAllLog) {
            // Request code 400 has no branch in onActivityResultFragments.
            setupUseCases.startForResult(this, 400);
            return true;
        } else if (id == R.id.wndAbout) {
            String aboutTag = AboutWnd.TAG;
            // Android delivers no result for a negative request code, so this starts the about
            // screen as startActivity would.
            startActivityForResult(IntentBuilder.build(this, 2), -1);
            return true;
        } else if (id == R.id.wndRestartDashboard) {
            dashboardHelper.requestDismiss(true);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Random random = AppBase.random;
        AppSettings2 settings = ServiceLocator.getInstance().settings;
        Object value = (settings == null ? null : settings).value;
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        swipeRefresh = findViewById(R.id.swipeRefreshList);
        if (swipeRefresh != null) {
            final int pxSize = DisplayPermissionUtils.dpToPxRounded(100);
            swipeRefresh.setDistanceToTriggerSync(pxSize);
            // The activity itself is passed as the refresh listener.
            swipeRefresh.setOnRefreshListener(this);
        }

        Random random = AppBase.random;
        final AppComponents sl = ServiceLocator.getInstance();
        // init runs before currentVersion is read from the same locator instance.
        sl.init();
        final int currentVersion = sl.currentVersion;
        final int minVersion = RemoteConfig.getMinVersion();
        final boolean okRMgr = currentVersion >= minVersion;

        if (okRMgr) {
            final String prefKeyFeature = AdFreeStatusFragment.KEY_STATE;
            if (!ServiceLocator.getInstance().isOnboardingShown()) {
                int feature = AdFreeStatusFragment.resolveAdFreeState
                        (this, false);
                if (1 == feature) {
                    FragmentManager fmgr = getSupportFragmentManager();
                    String TAG = AdFreeStatusFragment.TAG;

                    // The fragment manager restores fragments when the activity is recreated, so
                    // the tag check stops a second copy from being added.
                    if (!(fmgr.findFragmentByTag(TAG) instanceof AdFreeStatusFragment)) {
                        AdFreeStatusFragment fragment = new AdFreeStatusFragment();
                        FragmentRecord fragmentTransaction = new FragmentRecord(fmgr);
                        fragmentTransaction.doAddOp(0, fragment, TAG, 1);
                        SharedHelpers.commitActivityFragment(this, fragmentTransaction);
                    }
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (swipeRefresh != null) {
            String configChanges = PrefsWnd.configChanges;
            swipeRefresh.setEnabled(CleanerSettings.isSwipeRefreshEnabled());
        }
        AppState appState = AppState.instance;
        if (appState.licensed.get()) {
            String licTag = LicWnd.TAG;
            LicenseChecker.verifyAndShowAd(this, null);
            if (appState.purchased.get()) {
                AdLoader2 adMgr = GetAdManager();
                if (null != adMgr) {
                    AdBannerController adController = (AdBannerController) adMgr;
                    AdUnitConfig defaultConfig = AdBannerController.DEFAULT_CONFIG;
                    // hide both ad containers
                    View adContainer = (ViewGroup) findViewById(2131296339);
                    if (adContainer != null) {
                        adContainer.setVisibility(View.GONE);
                    }
                    View otherAdContainer = (ViewGroup) findViewById(2131296338);
                    if (otherAdContainer != null) {
                        otherAdContainer.setVisibility(View.GONE);
                    }
                }
            }
        }
        Random random = AppBase.random;
        final AppSettings2 settings = ServiceLocator.getInstance().settings;
        Object value = (settings != null ? settings : null).value;
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();

        if (AlertBuilder.needsUsageAccess()) {
            if ((this instanceof DashboardWnd)
                    || (this instanceof AppCacheListWnd)
                    || (this instanceof ClearAllWnd)
                    || (this instanceof ShowAppsOfGroupsWnd)) {
                if (!ChainSolver.hasUsageAccess(this)) {
                    final String tag = "no_usage_permission_dlg";
                    DialogHelper.showDialog(this, tag, null,
                            buildDialogMessage(this), getString(R.string.dlg_btn_settings),
                            getString(android.R.string.cancel), null, new StubAdapter());
                    return;
                }
            }
        }

        final String dashboardShown = PrefsWnd.configChanges;
        // From a use count of 3 on, the helper is asked to dismiss with false; counts 0 to 2 leave
        // it alone.
        if (CleanerSettings.getAppUseCount() >= 3) {
            boolean alwaysLaunch = false;
            dashboardHelper.requestDismiss(alwaysLaunch);
        }
    }

    /**
     * Concatenates the hint and the message, then drops every newline before HTML parsing, so line
     * breaks can only come from HTML tags in the two string resources.
     */
    public static Spanned buildDialogMessage(Context context) {
        String msg = context.getString(R.string.usage_access_hint)
                + context.getString(R.string.dlg_msg_usage_access);
        msg = msg.replace("\n", "");
        return Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY);
    }

    @Override
    public final void onSuccess(String tag) {
        if ("no_usage_permission_dlg".equals(tag)) {
            finish();
        }
    }

    @Override
    public final void onFailure(String tag) {
        if ("no_usage_permission_dlg".equals(tag)) {
            if (AlertBuilder.needsUsageAccess()) {
                ChainSolver.requestUsageAccess(65029, this);
            }
        }
    }

    @Override
    public final void onStart() {
        // Reports the activity to analytics on each start.
        super.onStart();
        AnalyticsManager.getInstance();
        AnalyticsHelper.trackActivity(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        AnalyticsManager.getInstance();
        AnalyticsHelper.isOptedOut();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    // 3 when the navigation guide was shown, 2 when it was not, 1 for other steps
    @Override
    public int onRead(WaitDialogFragment fragment, int flags, boolean b) {
        boolean showed = false;
        if (0 == flags) {
            Toolbar toolBar = GetMainToolbar();
            if ((null != toolBar) && (null != AddNavIcon.findImageButton(toolBar))) {
                String title = getString(R.string.title_nav_menu);
                String msg = getString(R.string.hint_nav_menu);
                if (!ActivityStateHelper.IsWndInvalid(this)) {
                    View naviIcon = AddNavIcon.findImageButton(toolBar);
                    if (null != naviIcon) {
                        String KEY_GUIDE_NAV_MENU = "side_menu";
                        showed = NavHost.showGuide
                                (this, b, KEY_GUIDE_NAV_MENU, naviIcon, title, msg, false, 17, fragment);
                    }
                }
            }
            return showed ? 3 : 2;
        }
        return 1;
    }

    /**
     * Copies the overlay permissions into a list and back into an array, which leaves the set
     * unchanged. ClearAllWnd opens only when requestIfNeeded returns true. Code 405 matches the
     * onActivityResultFragments branch that calls this again on RESULT_OK.
     */
    public final void launchClearAllWnd() {
        String permissionsTag = RuntimePermissionsWnd.TAG;
        List<String> permissions = new ArrayList<>();
        Collections.addAll(permissions, RuntimePermissionsWnd.getOverlayPermissions());
        if (RuntimePermissionsWnd.requestIfNeeded(this, 405, permissions.toArray(new String[0]))) {
            String clearAllTag = ClearAllWnd.TAG;
            Intent intent = new Intent(this, ClearAllWnd.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Does nothing when there is no ad manager; otherwise refreshes the banner ads for adId.
     */
    public final void showAd(String adId) {
        AdLoader2 adMgr = GetAdManager();
        if (null != adMgr) {
            ((AdBannerController) adMgr).refreshBannerAds(this, adId);
        }
    }

    /**
     * Acts only while the refresh view exists and is enabled, so it does nothing after onResume
     * disables swipe refresh. Calling it again while refreshing changes nothing.
     */
    public final void startRefreshing() {
        if (swipeRefresh != null && swipeRefresh.isEnabled()) {
            if (!swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(true);
            }
        }
    }

    /**
     * Same guard as startRefreshing; stopping when not refreshing changes nothing.
     */
    public final void stopRefreshing() {
        if ((null != swipeRefresh) && swipeRefresh.isEnabled()) {
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
        }
    }
}
