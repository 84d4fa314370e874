/*
 * Shared base for the app's main screens, run through the Android lifecycle. onCreate sets up
 * notification channels, the side-menu state and a handler that posts one delayed task, and
 * onDestroy clears that handler. Menu items and ad layouts follow the licensed and trial flags in
 * AppSettings. Screens that need usage access show a dialog on resume. Its positive button
 * requests access under code 65029, and the answer comes back through onActivityResultFragments,
 * which also opens cleaner screens for other request codes. Subclasses use startRefresh and
 * stopRefresh to drive the optional swipe-to-refresh view.
 */
package unnamed;

import com.lorsaza.gphone.acc.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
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
import com.lorsaza.gphone.acc.preferred.DefaultCleanerWnd;
import com.lorsaza.gphone.acc.wnd.ClearAllWnd;
import com.lorsaza.gphone.acc.wnd.LicWnd;
import com.lorsaza.gphone.acc.wnd.RuntimePermissionsWnd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseWnd extends ActivityBase implements ValueReader, OnRefreshListener, DialogResultListener {
    public DeferredStateFragment sideMenu;
    public DelayHandler handler;

    public SwipeRefreshLayout swipeRefresh;

    /**
     * The bold settings title is appended first, then every newline becomes a br tag, because HTML
     * parsing would otherwise collapse the line breaks.
     */
    public static Spanned buildUsageNotice(final Context ctx) {
        String msg = ctx.getString(R.string.data_usage_dlg_msg);
        msg += "\n\n<b>" + ctx.getString(R.string.settings_title) + "</b>";
        return Html.fromHtml(msg.replace("\n", "<br/>"), Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * showAdPlacement casts the manager back to this FeatureCheck type.
     */
    @Override
    public final AdManager CreateAdManager() {
        return new FeatureCheck();
    }

    /**
     * Routes results by request code. 401, 403, 404 and 406 open their screen only when the result
     * is OK and requestPermissions, called with the same code, returns true. 402 needs only an OK
     * result, and 405 goes through launchClearAll.
     */
    @Override
    public void onActivityResultFragments(int requestCode, int resultCode, Intent data) {
        // Passes a fresh hasUsageAccess check, not resultCode, to the subclass hook.
        if (requestCode == 65029) {
            onUsagePermissionResult(DelegateBase.hasUsageAccess(this));
        } else if (requestCode == 401) {
            if (resultCode == RESULT_OK && RuntimePermissionsWnd.requestPermissions(this,
                    401, RuntimePermissionsWnd.getOverlayPermissions())) {
                Intent intent = new Intent(this, AppListWnd.class);
                // CLEAR_TOP brings an existing instance of the target screen forward and drops the
                // screens above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        } else if (requestCode == 402) {
            if (resultCode == RESULT_OK) {
                Intent intent = new Intent(this, CallCleanerWnd.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        } else if (requestCode == 404) {
            if (resultCode == RESULT_OK && RuntimePermissionsWnd.requestPermissions(this,
                    404, RuntimePermissionsWnd.getStoragePermissions())) {
                Intent intent = new Intent(this, SdCleanerWnd.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        } else if (requestCode == 403) {
            if (resultCode == RESULT_OK && RuntimePermissionsWnd.requestPermissions(this,
                    403, RuntimePermissionsWnd.getOverlayPermissions())) {
                Intent intent = new Intent(this, DefaultCleanerWnd.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        } else if (requestCode == 405) {
            if (resultCode == RESULT_OK) {
                // launchClearAll checks the overlay permissions again under code 405 and opens
                // ClearAllWnd only when that check returns true.
                launchClearAll();
            }
        } else if (requestCode == 406) {
            if (resultCode == RESULT_OK) {
                if (RuntimePermissionsWnd.requestPermissions(this,
                        406, RuntimePermissionsWnd.getOverlayPermissions())) {
                    Intent intent = new Intent(this, ShowAppsOfGroupsWnd.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        SetTopWnd(true);
        super.onCreate(savedInstanceState);

        ChannelUtil.ensureChannels(this);
        sideMenu = DeferredStateFragment.obtain(this);
        handler = new DelayHandler(this, (byte) 2);

        TaggedRunnable task = new TaggedRunnable(this, (byte) 4);
        // jitter is 0 to 7, so the task runs after (299 + jitter) × 1320 ms. That gives 394,680 ms
        // for jitter 0 up to 403,920 ms for jitter 7, about 6.6 to 6.7 minutes. onDestroy drops
        // the task if the screen is destroyed first.
        int jitter = (int) (Math.random() * 8.0);
        handler.postDelayed(task, (jitter + 299) * 1320L);

        // Licensed installs refresh the app database here and again in every onResume.
        if (AppSettings.instance.licensed.get()) {
            AppsDbProvider.refreshIfSigned(this, null);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        WidgetLayoutUtils.enableGroupDividers(menu);

        // Upgrade shows only for licensed non-trial users and My account only for licensed trial
        // users, so at most one of them is visible. The policy item is always hidden. Each lookup
        // is null-checked because a screen's menu may lack the item.
        AppSettings settings = AppSettings.instance;
        MenuItem item;
        item = menu.findItem(R.id.menu_upgrade);
        if (null != item) {
            item.setVisible(settings.licensed.get() && !settings.trial.get());
        }
        item = menu.findItem(R.id.menu_my_account);
        if (null != item) {
            item.setVisible(settings.licensed.get() && settings.trial.get());
        }
        item = menu.findItem(R.id.menu_policy);
        if (null != item) {
            item.setVisible(false);
        }

        return true;
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending callback and message, so the delayed task cannot run
        // on a destroyed screen. handler may be null if onCreate never got that far.
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item handled here; any other item goes to the base class.
        int id = item.getItemId();
        if (id == R.id.menu_settings) {
            SettingsHelper.openPrefsWnd(this);
        } else if (id == R.id.menu_upgrade || id == R.id.menu_my_account) {
            // Both upgrade and account open LicWnd when licensed and the purchase flow otherwise.
            if (AppSettings.instance.licensed.get()) {
                LicWnd.launch(this);
            } else {
                PurchaseHelper.launchPurchase(this);
            }
        } else if (id == R.id.menu_more) {
            SettingsHelper.openMoreApps(this);
        } else if (id == R.id.menu_policy) {
            ActivityLauncher.launch(this, 400);
        } else if (id == R.id.menu_about) {
            // A negative request code means no result is delivered back, as with plain
            // startActivity.
            startActivityForResult(IntentFactory.create(this, 2), -1);
        } else if (id == R.id.menu_side_menu) {
            // A tap passes true, while onResumeFragments passes false for the automatic start
            // after three app uses.
            sideMenu.startLoading(true);
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        StorageRepository repository = SideSheetHelper.obtainDefaultInstance().storageRepository;
        Object state = repository.state;
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The layout may have no swipe_refresh view, so every later use of swipeRefresh is
        // null-guarded. The pull distance is 100 dp converted to pixels.
        swipeRefresh = findViewById(R.id.swipe_refresh);
        if (null != swipeRefresh) {
            swipeRefresh.setDistanceToTriggerSync(ScreenUtils.dpToPx(100));
            swipeRefresh.setOnRefreshListener(this);
        }

        BaseApplication app = SideSheetHelper.obtainDefaultInstance();
        app.checkSessionTime();
        // The usage prompt is added only when usageCount has reached the threshold, nothing is
        // pending, getPromptState returns 1 and no fragment with PROMPT_TAG exists yet. The tag
        // check keeps a recreated screen from adding a second copy.
        if (app.usageCount >= HandlerQueue.getThreshold()
                && !SideSheetHelper.obtainDefaultInstance().checkPending()) {
            int promptState = UsagePromptFragment.getPromptState(this, false);
            if (1 == promptState) {
                final FragmentManager fm = getSupportFragmentManager();
                if (!(fm.findFragmentByTag(UsagePromptFragment.PROMPT_TAG) instanceof UsagePromptFragment)) {
                    TransactionBuilder tx = new TransactionBuilder(fm);
                    tx.add(0, new UsagePromptFragment(), UsagePromptFragment.PROMPT_TAG, 1);
                    FragmentCommitHelper.commitTransaction(this, tx);
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (null != swipeRefresh) {
            // The setting is re-read on each resume, so a change applies without reopening the
            // screen.
            swipeRefresh.setEnabled(SettingsHelper.isSwipeRefresh());
        }

        AppSettings settings = AppSettings.instance;
        if (settings.licensed.get()) {
            AppsDbProvider.refreshIfSigned(this, null);
            // Trial users who have an ad manager get both ad containers hidden; each container is
            // optional in the layout.
            if (settings.trial.get()) {
                AdManager mgr = GetAdManager();
                if (null != mgr) {
                    ViewGroup view;
                    view = findViewById(R.id.adpush_ad_layout_top);
                    if (null != view) {
                        view.setVisibility(View.GONE);
                    }
                    view = findViewById(R.id.adpush_ad_layout_bottom);
                    if (null != view) {
                        view.setVisibility(View.GONE);
                    }
                }
            }
        }

        StorageRepository repository = SideSheetHelper.obtainDefaultInstance().storageRepository;
        Object state = repository.state;
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();

        // Only DashboardWnd, AppCacheWnd, ClearAllWnd and ShowAppsOfGroupsWnd are gated, and only
        // when usage access is required. Without access the dialog is shown and the method returns
        // early, so the side menu does not start loading.
        if (AlertDialogBuilder.isUsageAccessRequired()
                && (this instanceof DashboardWnd || this instanceof AppCacheWnd || this instanceof ClearAllWnd
                || this instanceof ShowAppsOfGroupsWnd)) {
            if (!DelegateBase.hasUsageAccess(this)) {
                final String tag = "no_usage_permission_dlg";
                ConfirmDialogFragment2.show(this, tag, null, buildUsageNotice(this),
                        getString(R.string.btn_settings), getString(android.R.string.cancel), null,
                        new UsageAccessDialog());
                return;
            }
        }

        // From the third app use on, the side menu starts loading automatically, with false.
        if (SettingsHelper.getAppUseCount() >= 3) {
            sideMenu.startLoading(false);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Analytics.getInstance();
        WndTracker.onWndStart(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        Analytics.getInstance();
        WndTracker.onWndStop();
    }

    /**
     * Hook for subclasses, called from onActivityResultFragments with whether usage access is now
     * granted. It is empty by default.
     */
    public void onUsagePermissionResult(boolean granted) {
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    public final void stopRefresh() {
        // Does nothing when the view is absent, disabled or not refreshing.
        if (null != swipeRefresh && swipeRefresh.isEnabled() && swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public int readValue(DeferredStateFragment state, int valueId, boolean last) {
        if (valueId == 0) {
            Toolbar toolbar = GetMainToolbar();
            boolean delayed = false;
            if (null != toolbar && ToolbarUtils.findNavigationButton(toolbar) != null) {
                String title = getString(R.string.side_menu);
                String summary = getString(R.string.side_menu_summary);
                // The tip is tried only while the window is still valid, and the button is looked
                // up again right before use.
                if (!WndUtils.IsWndInvalid(this)) {
                    View button = ToolbarUtils.findNavigationButton(toolbar);
                    if (button != null) {
                        delayed = TipHelper.showTip(this, last, "side_menu", button, title, summary,
                                false, Gravity.CENTER, state);
                    }
                }
            }
            return delayed ? 3 : 2;
        }
        return 1;
    }

    public final void startRefresh() {
        // Does nothing when the view is absent, disabled or already refreshing.
        if (null != swipeRefresh && swipeRefresh.isEnabled() && !swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(true);
        }
    }

    @Override
    public final void onDialogPositive(final String tag) {
        // Only the usage-access dialog is handled, and only while access is still required. Its
        // code 65029 is routed by onActivityResultFragments to onUsagePermissionResult.
        if ("no_usage_permission_dlg".equals(tag) && AlertDialogBuilder.isUsageAccessRequired()) {
            DelegateBase.requestUsageAccess(65029, this);
        }
    }

    public final void launchClearAll() {
        List<String> permissions = new ArrayList<>();
        // Returns early without opening ClearAllWnd when requestPermissions returns false. An OK
        // result for code 405 in onActivityResultFragments calls this method again.
        Collections.addAll(permissions, RuntimePermissionsWnd.getOverlayPermissions());
        if (!RuntimePermissionsWnd.requestPermissions(this, 405, permissions.toArray(new String[0]))) {
            return;
        }
        Intent intent = new Intent(this, ClearAllWnd.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public final void onDialogCancel(final String tag) {
        // Cancelling the usage-access dialog closes the screen instead of leaving it open without
        // access.
        if ("no_usage_permission_dlg".equals(tag)) {
            finish();
        }
    }

    public final void showAdPlacement(final String placement) {
        // Does nothing when no ad manager exists. The cast assumes GetAdManager returns the
        // FeatureCheck built by CreateAdManager.
        AdManager mgr = GetAdManager();
        if (mgr != null) {
            ((FeatureCheck) mgr).showPlacement(this, placement);
        }
    }
}
