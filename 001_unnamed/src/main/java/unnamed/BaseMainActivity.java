/*
 * Shared base for the app's main screens. It builds the side drawer and options menu, sends menu
 * picks to the cleaner screens, and resumes those routes when a permission request returns. Each
 * gated route calls RuntimePermissionsWnd.requestIfNeeded with a request code and opens its screen
 * only when that returns true. Otherwise onActivityResultFragments later matches the same code
 * (401, 403, 404, 405, 406), checks again and opens the screen. LicenseState drives which menu
 * items show and whether ad views are hidden. swipeRefresh is looked up in onPostCreate and then
 * used by onResume and the refresh helpers.
 */
package unnamed;

import com.lorsaza.gphone.acc.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Bundle;
import android.text.Spanned;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.core.text.HtmlCompat;
import androidx.core.view.MenuCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorsaza.gphone.acc.CacheCleaner.AppListWnd;
import com.lorsaza.gphone.acc.CallCleaner.CallCleanerWnd;
import com.lorsaza.gphone.acc.HistoryCleaner.HistoryCleanerWnd;
import com.lorsaza.gphone.acc.SizeHistory.DeviceSizeHistoryWnd;
import com.lorsaza.gphone.acc.StorageCleaner.SdCleanerWnd;
import com.lorsaza.gphone.acc.dash.DashboardWnd;
import com.lorsaza.gphone.acc.group.ui.ShowAppsOfGroupsWnd;
import com.lorsaza.gphone.acc.main.CoreApp;
import com.lorsaza.gphone.acc.preferred.DefaultCleanerWnd;
import com.lorsaza.gphone.acc.wnd.AboutWnd;
import com.lorsaza.gphone.acc.wnd.ClearAllWnd;
import com.lorsaza.gphone.acc.wnd.LicWnd;
import com.lorsaza.gphone.acc.wnd.PrefWnd;
import com.lorsaza.gphone.acc.wnd.RuntimePermissionsWnd;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Subclasses get empty onUsageAccessChanged and onRefresh hooks to override; everything else here
 * runs as the shared lifecycle for every main screen.
 */
public abstract class BaseMainActivity
        extends DrawerBaseActivity
        implements SideMenu.Listener,
        SwipeRefreshLayout.OnRefreshListener,
        ConfirmDialogFragment2.ResultListener {
	/** What the setup's permission step asks for, one bullet a line. */
	public static String buildSummaryText(Context context) {
		// Always starts with one bullet; below Android Q (API 29) a second bullet line is
		// appended, so API 28 yields two lines and API 29 or later yields one.
		StringBuilder sb = new StringBuilder("• ").append(context.getString(2131886775));
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
			sb.append("\n• ").append(context.getString(2131886776));
		}
		return sb.toString();
	}


    /**
     * Created in onCreate; it receives the delayed check and message 200, and onDestroy clears
     * everything pending on it.
     */
    public FinishHandler uiHandler;

    /**
     * Created in onCreate; onResumeFragments closes it after enough app uses, and the
     * cmd_open_drawer menu item opens it.
     */
    public SideMenu drawer;

    /**
     * Null when the layout has no swipe_refresh_layout view, so every use checks for null first.
     */
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Final so every subclass gets an ActivityAdManager; showAd and onResume cast GetAdManager's
     * result to that type and rely on this.
     */
    @Override
    public final AdManager CreateAdManager() {
        return new ActivityAdManager();
    }

    @Override
    public void onActivityResultFragments(int requestCode, int resultCode, Intent data) {
        // 65029 is the code onConfirmed passes when opening usage access settings; access is
        // re-read from PermissionUtils instead of taken from resultCode.
        if (65029 == requestCode) {
            onUsageAccessChanged(PermissionUtils.hasUsageStatsAccess(this));
        } else if (401 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                // The overlay check runs again on return, and the app list opens only if
                // requestIfNeeded now reports the permissions present.
                if (RuntimePermissionsWnd.requestIfNeeded(401,
                        this, RuntimePermissionsWnd.getOverlayPermissions())) {
                    Intent intent = new Intent(this, AppListWnd.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        } else if (402 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                // Unlike the other codes, 402 opens its screen on RESULT_OK with no further
                // permission check.
                Intent intent = new Intent(this, CallCleanerWnd.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        } else if (404 == requestCode) {
            if (Activity.RESULT_OK == resultCode &&
                    RuntimePermissionsWnd.requestIfNeeded(404,
                            this, RuntimePermissionsWnd.getStoragePermissions())) {
                Intent intent = new Intent(this, SdCleanerWnd.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        } else if (403 == requestCode) {
            if (Activity.RESULT_OK == resultCode &&
                    RuntimePermissionsWnd.requestIfNeeded(403,
                            this, RuntimePermissionsWnd.getOverlayPermissions())) {
                Intent intent = new Intent(this, DefaultCleanerWnd.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        } else if (405 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                // openClearAll asks again under the same code 405, so a further refusal comes back
                // to this branch.
                openClearAll();
            }
        } else if (406 == requestCode) {
            if (Activity.RESULT_OK == resultCode &&
                    RuntimePermissionsWnd.requestIfNeeded(406,
                            this, RuntimePermissionsWnd.getOverlayPermissions())) {
                startActivity(new Intent(this, ShowAppsOfGroupsWnd.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        SetTopWnd(true);
        super.onCreate(savedInstanceState);
        tintColor = ThemeUtils.resolveThemeColor(this);
        drawer = SideMenu.create(this);
        // FinishHandler is bound to this activity; the check posted below sends it message 200
        // when the signature is null or its hash differs.
        uiHandler = new FinishHandler(this);
        // Delayed signature check; a mismatch sends message 200 to the handler
        uiHandler.postDelayed(() -> {
            Signature sig = PackageUtils.getAppSignature(BaseMainActivity.this);
            if (sig != null && -1105923880 == sig.hashCode()) {
                // Valid signature, ok
            } else {
                uiHandler.sendEmptyMessage(200);
            }
        }, (((int) (Math.random() * 8.0)) + 299) * 1320L);
        // The apps database is reset here on creation and again on every resume while licensed.
        if (LicenseState.INSTANCE.licensed.get()) {
            LicWnd.resetAppsDb(this);
        }
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // super runs first so inherited items exist before findItem; each lookup is null-checked
        // because a screen's menu may lack the item.
        super.onCreateOptionsMenu(menu);
        MenuCompat.setGroupDividerEnabled(menu, true);
        LicenseState s = LicenseState.INSTANCE;
        MenuItem mi;
        mi = menu.findItem(R.id.cmd_full_version);
        if (null != mi) {
            // Full-version entry shows when licensed but not purchased, the try entry when both
            // flags are set, and share is always hidden.
            mi.setVisible(s.licensed.get() && !s.purchased.get());
        }
        mi = menu.findItem(R.id.action_try_full_version);
        if (null != mi) {
            mi.setVisible(s.licensed.get() && s.purchased.get());
        }
        mi = menu.findItem(R.id.cmd_share_app);
        if (null != mi) {
            mi.setVisible(false);
        }
        return true;
    }

    /**
     * Overlay permissions are copied into a list and back to an array; when requestIfNeeded
     * returns false, nothing opens until result code 405 arrives.
     */
    public final void openClearAll() {
        ArrayList<String> permissions = new ArrayList<>();
        Collections.addAll(permissions, RuntimePermissionsWnd.getOverlayPermissions());
        if (!RuntimePermissionsWnd.requestIfNeeded(405,
                this, permissions.toArray(new String[0]))) {
            return;
        }
        Intent intent = new Intent(this, ClearAllWnd.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public final void onConfirmed(String tag) {
        // Below Android O, confirming does nothing; on O and later the settings result comes back
        // under 65029.
        if ("no_usage_permission_dlg".equals(tag) && PermissionUtils.isAtLeastO()) {
            // Open usage access settings
            SettingsLauncher.openUsageAccessSettings(65029, this);
        }
    }

    @Override
    public final void onDismissed(String tag) {
        // Dismissing the usage-access dialog closes the screen, so gated screens cannot be used
        // without that access.
        if ("no_usage_permission_dlg".equals(tag)) {
            finish();
        }
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        // Only these four screens on Android O or later are gated; since the check runs on every
        // resume, the dialog reappears until access is granted.
        if (PermissionUtils.isAtLeastO() && (this instanceof DashboardWnd ||
                this instanceof AppCacheListActivity ||
                this instanceof ClearAllWnd ||
                this instanceof ShowAppsOfGroupsWnd)) {
            if (!PermissionUtils.hasUsageStatsAccess(this)) {
                AppDialogFragment.show(this, "no_usage_permission_dlg",
                        buildHtmlMessage(this),
                        getString(2131886185), getString(android.R.string.cancel));
                // Returning here skips the drawer-closing step below while access is missing.
                return;
            }
        }
        // app_use_count defaults to 0; once it reaches 3, the drawer is closed on every resume.
        if (PrefWnd.SettingsFragment.getPrefs(this).getInt("app_use_count", 0) >= 3) {
            drawer.setOpened(false);
        }
    }

    /**
     * Called with the fresh access state after returning from usage access settings.
     */
    public void onUsageAccessChanged(boolean hasAccess) {
    }

    /**
     * Registered as the swipe listener in onPostCreate; the base does nothing on a pull.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public final void onStart() {
        // Final and paired with onStop: a screen view is sent on start and the analytics session
        // ends on stop.
        super.onStart();
        ScreenAnalytics.getInstance();
        ScreenAnalytics.sendScreenView(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        ScreenAnalytics.getInstance();
        ScreenAnalytics.endSession();
    }

    @Override
    public void onPause() {
        super.onPause();
        SettingsHolder monitor = CoreApp.Companion.getInstance().lifecycleState;
        SettingsState state = monitor.state;
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Looked up here, after onCreate, so a content view set by a subclass's onCreate is
        // already in place.
        swipeRefresh = findViewById(R.id.swipe_refresh_layout);
        if (null != swipeRefresh) {
            swipeRefresh.setDistanceToTriggerSync(ScreenUtils.dpToPx(100));
            swipeRefresh.setOnRefreshListener(this);
        }

        CoreApp app = CoreApp.Companion.getInstance();
        // loadSession runs before sessionCount is read below.
        app.loadSession();

        // The promo needs the session count to reach the remote maximum, a non-debug build, and
        // shouldShow returning 1.
        if (app.sessionCount >= RemoteConfigInitializer.getMaxValue()) {
            // Promotion
            if (!CoreApp.Companion.getInstance().isDebugMode() &&
                    1 == PromoDialogFragment.shouldShow(this, false)) {
                FragmentManager fm = getSupportFragmentManager();
                // The tag check stops a second promo dialog from stacking when one already exists,
                // for example after re-creation.
                if (!(fm.findFragmentByTag(PromoDialogFragment.TAG) instanceof PromoDialogFragment)) {
                    PromoDialogFragment promoDialog = new PromoDialogFragment();
                    FragmentTransaction trans = fm.beginTransaction();
                    trans.add(promoDialog, PromoDialogFragment.TAG);
                    UiUtils.commitSafely(this, trans);
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (null != swipeRefresh) {
            // The preference defaults to false, so pull-to-refresh stays off unless enabled;
            // startRefreshing and stopRefreshing then do nothing.
            swipeRefresh.setEnabled(PrefWnd.SettingsFragment.getPrefs(this).getBoolean("swipe_refresh", false));
        }

        LicenseState s = LicenseState.INSTANCE;
        if (s.licensed.get()) {
            LicWnd.resetAppsDb(this);
            // Ad containers are hidden only when licensed, purchased and an ad manager exists;
            // each view is skipped if the layout lacks it.
            if (s.purchased.get()) {
                AdManager adManager = GetAdManager();
                if (null != adManager) {
                    ActivityAdManager adController = (ActivityAdManager) adManager;
                    ViewGroup adView = findViewById(R.id.adView);
                    if (null != adView) {
                        adView.setVisibility(View.GONE);
                    }
                    ViewGroup adBanner = findViewById(R.id.adBanner);
                    if (null != adBanner) {
                        adBanner.setVisibility(View.GONE);
                    }
                }
            }
        }
        SettingsHolder monitor = CoreApp.Companion.getInstance().lifecycleState;
        SettingsState state = monitor.state;
    }

    @Override
    public int showSideMenuTutorial(SideMenu drawer, int state, boolean isDetector) {
        if (0 == state) {
            Toolbar toolbar = GetMainToolbar();
            boolean success = false;
            if (null != toolbar && null != ToolbarViews.findNavigationButton(toolbar)) {
                String title = getString(2131886285);
                String msg = getString(2131886284);
                if (!BaseFragmentWnd.IsWndInvalid(this)) {
                    View navButton = ToolbarViews.findNavigationButton(toolbar);
                    if (null != navButton) {
                        success = TutorialPrompt.showOnToolbar(this, isDetector, "side_menu", navButton,
                                title, msg, false, Gravity.CENTER, drawer);
                    }
                }
            }
            if (success) {
                return 3;
            }
            return 2;
        }
        return 1;
    }

    /**
     * Only flips the indicator when it is enabled and not already spinning, so repeated calls are
     * harmless no-ops.
     */
    public final void startRefreshing() {
        if ((null != swipeRefresh) && swipeRefresh.isEnabled() && !swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(true);
        }
    }

    public final void stopRefreshing() {
        // Mirror of startRefreshing: it stops only a spinning, enabled indicator.
        if ((null != swipeRefresh) && swipeRefresh.isEnabled() && swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public final void onLeftDrawerItemSelected(MenuItem item) {
        // Permission-gated entries use the same request codes that onActivityResultFragments
        // matches; history and call logs open directly.
        int id = item.getItemId();
        Intent intent;
        if (id == R.id.menu_dashboard) {
            startActivity(new Intent(this, DashboardWnd.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        } else if (id == R.id.menu_clear_cache) {
            if (RuntimePermissionsWnd.requestIfNeeded(401, this,
                    RuntimePermissionsWnd.getOverlayPermissions())) {
                intent = new Intent(this, AppListWnd.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        } else if (id == R.id.cmd_history) {
            intent = new Intent(this, HistoryCleanerWnd.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (id == R.id.cmd_call_logs) {
            intent = new Intent(this, CallCleanerWnd.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (id == R.id.cmd_default_cleaner) {
            if (RuntimePermissionsWnd.requestIfNeeded(403,
                    this, RuntimePermissionsWnd.getOverlayPermissions())) {
                intent = new Intent(this, DefaultCleanerWnd.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        } else if (id == R.id.cmd_sd_cleaner) {
            if (RuntimePermissionsWnd.requestIfNeeded(404,
                    this, RuntimePermissionsWnd.getStoragePermissions())) {
                intent = new Intent(this, SdCleanerWnd.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        } else if (id == R.id.cmd_clear_all) {
            openClearAll();
        } else if (id == R.id.menu_app_groups) {
            if (RuntimePermissionsWnd.requestIfNeeded(406,
                    this, RuntimePermissionsWnd.getOverlayPermissions())) {
                startActivity(new Intent(this, ShowAppsOfGroupsWnd.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        } else if (id == R.id.cmd_size_history) {
            // Size history opens only on Android 10 or later; onPrepareDrawerMenu also hides the
            // item on older versions.
            if (DeviceChecks.isAtLeastAndroid10() && DeviceChecks.isAtLeastAndroid10()) {
                startActivity(new Intent(this, DeviceSizeHistoryWnd.class));
            }
        } else if (id == R.id.cmd_settings) {
            PrefWnd.launchPrefWnd(this);
        } else if (id == R.id.cmd_others) {
            PrefWnd.openMoreApps(this);
        } else if (id == R.id.cmd_share_app) {
            MiscUtils.shareApp(this, 400);
        } else if (id == R.id.cmd_drawer_about) {
            // The drawer opens About with code 0, while the options menu uses 2.
            AboutWnd.startForResult(this, 0, -1);
        }
    }

    public final void showAd(String tag) {
        // Nothing happens without an ad manager; the cast depends on CreateAdManager.
        AdManager adManager = GetAdManager();
        if (null != adManager) {
            ((ActivityAdManager) adManager).showAdIfAllowed(this, tag);
        }
    }

    @Override
    public void onCreateDrawerMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(2131623968, menu);
    }

    @Override
    public final boolean onPrepareDrawerMenu(MenuBuilder menu) {
        ScreenAnalytics.getInstance();
        ScreenAnalytics.trackDrawerMenu(this);
        if (!DeviceChecks.isAtLeastAndroid10()) {
            MenuItem mi = menu.findItem(R.id.cmd_size_history);
            if (null != mi) {
                mi.setVisible(false);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        if (null != uiHandler) {
            // A null token removes every pending callback and message, including the delayed check
            // and message 200, before the activity goes away.
            uiHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.cmd_settings) {
            PrefWnd.launchPrefWnd(this);
        } else if (itemId == R.id.cmd_full_version || itemId == R.id.action_try_full_version) {
            // Both full-version items share this path: licensed users get LicWnd, everyone else
            // the rating prompt.
            if (LicenseState.INSTANCE.licensed.get()) {
                LicWnd.launch(this);
            } else {
                DashboardWnd.RatingPrompt.show(this);
            }
        } else if (itemId == R.id.cmd_others) {
            PrefWnd.openMoreApps(this);
        } else if (itemId == R.id.cmd_share_app) {
            MiscUtils.shareApp(this, 400);
        } else if (itemId == R.id.cmd_about) {
            AboutWnd.startForResult(this, 2, -1);
        } else if (itemId == R.id.cmd_open_drawer) {
            drawer.setOpened(true);
        } else {
            // Unhandled ids go to super; every handled id returns true.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    public static Spanned buildHtmlMessage(Context context) {
        // The second string is bolded after a blank line. Newlines become <br/>, since HTML
        // collapses them: "A\nB" plus "C" becomes "A<br/>B<br/><br/><b>C</b>".
        String msg = context.getString(2131886254)
                + "\n\n<b>" + context.getString(2131886774) + "</b>";
        msg = msg.replace("\n", "<br/>");
        return HtmlCompat.fromHtml(msg, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
