/*
 * Runs a screen that shows whether app caches can be cleared and starts the clearing along one of
 * several routes. onCreate restores saved flags and sets legacyMode. It also wires the check boxes
 * and the clear button, attaches a storage info fragment and registers cacheReceiver, all before
 * the first refreshView. The clear button calls startClear, which may stop early to ask for
 * permissions, the accessibility service or a reminder. Those requests come back through
 * onActivityResultFragments, onAccessibilityEnabled, onRequestDeclined or onConfirmed, and each of
 * these leads to startClear or performClear. performClear either clears directly with a progress
 * dialog, opens storage settings after a delay with pendingClear set, or launches another screen.
 */
package com.lorsaza.gphone.acc.wnd;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.acs.AutoAccessSrvc;
import com.lorsaza.gphone.acc.acs.PersistentWaitToastSrvc;
import com.lorsaza.gphone.acc.main.AutoClearCacheSrvc;
import com.lorsaza.gphone.acc.main.CoreApp;
import com.lorsaza.gphone.acc.main.PersistentToastSrvc;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import unnamed.AbstractBase;
import unnamed.AbstractLoader;
import unnamed.AdBaseFragment;
import unnamed.Analytics;
import unnamed.ScreenAnalytics;
import unnamed.AdsFragment;
import unnamed.BaseActivity;
import unnamed.BaseDialogFragment;
import unnamed.ItemSource;
import unnamed.CacheNotifier;
import unnamed.CacheSizeTask;
import unnamed.ClearAllCacheDialogFragment;
import unnamed.ClearCacheDialogs;
import unnamed.ConfirmDialogFragment4;
import unnamed.Toasts;
import unnamed.AppInterstitialManager;
import unnamed.InterstitialAdManager;
import unnamed.LicenseState;
import unnamed.LocalAlarmScheduler;
import unnamed.LogFacade;
import unnamed.PrefsCommit;
import unnamed.RequestAccessibilityFrg;
import unnamed.SafeComponentUtils;
import unnamed.StatusPanelPresenter;
import unnamed.StorageUtils2;
import unnamed.UiUtils;
import unnamed.UseAutoAccessRemindingMsgDlgFrg;
import unnamed.WidgetSettingsFrg;

/**
 * Screen for clearing the caches of all apps.
 */
public final class FreeAllCacheWnd extends AdBaseFragment implements RequestAccessibilityFrg.Listener,
        InterstitialAdManager.AdListener2, ConfirmDialogFragment4.Listener {
    /**
     * Created lazily by refreshView while graphShown is true; onDestroy releases its views, banner
     * and helper before dropping it.
     */
    public StatusPanelPresenter cacheGraph;
    public WidgetSettingsFrg storageFrg;
    public TextView statusView;
    public TextView messageView;
    public ViewGroup graphContainer;
    public ViewGroup infoContainer;
    public TextView graphTitle;
    public View clearButton;
    public RequestAccessibilityFrg accessHelper;
    /**
     * Read from the KEY_FROM_AD intent extra. On the first resume it chooses between requestAd and
     * onFirstResume, and it keeps the screen open after the last path of performClear.
     */
    public boolean fromAd;
    public boolean graphShown;
    /**
     * Kept across recreation; startClear resets it to null so that the next refreshView hides
     * statusView.
     */
    public String statusText;
    /**
     * Set by performClear once the storage settings screen is scheduled, saved under
     * KEY_STORAGE_RETURNED and cleared again by runAccessibilityClear.
     */
    public boolean pendingClear;
    public FreeAllCacheReceiver cacheReceiver;
    public CheckBox autoAccessBox;
    /**
     * Fixed in onCreate from canClearAppCache. When it is true, both auto access controls stay
     * hidden and performClear clears directly.
     */
    public boolean legacyMode;
    public CheckBox autoAccessCheck;
    /**
     * Carries the delayed message with the settings intent. performClear uses it without a null
     * check, so it must exist before the first click. It is released in onDestroy.
     */
    public BaseActivity.ActivityHandler clearHandler;

    /**
     * Built from the class name so the keys cannot collide with other screens' keys. KEY_FROM_AD
     * is an intent extra; the other three are saved instance state keys.
     */
    public static final String KEY_STORAGE_RETURNED = FreeAllCacheWnd.class.getName() + ".eaar";
    public static final String KEY_GRAPH_SHOWN = FreeAllCacheWnd.class.getName() + ".sica";
    public static final String KEY_STATUS_TEXT = FreeAllCacheWnd.class.getName() + ".rm";
    public static final String KEY_FROM_AD = FreeAllCacheWnd.class.getName() + ".on";

    @Override
    public void onActivityResultFragments(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 4:
                LogFacade.isAllowed(this, "return from internal storage setting - " + pendingClear);
                if (!pendingClear) {
                    runAccessibilityClear();
                }
                break;

            case 5:
            case 6:
            case 7:
                // Request codes 5, 6 and 7 are the ones startClear passes to its permission and
                // launch requests. On RESULT_OK the whole startClear chain runs again, so any
                // check still unmet is asked for next.
                if (RESULT_OK == resultCode) {
                    startClear();
                }
                break;

            default:
                super.onActivityResultFragments(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (LicenseState.INSTANCE.licensed.get()) {
            LicWnd.resetAppsDb(this);
        }

        setContentView(R.layout.free_all_cache_wnd);

        ShowTransparentNavigationBar(requireView(2131297803), requireView(2131297805));
        SetSupportActionBar(R.id.toolbar);

        // Restored before refreshView runs at the end of onCreate, which reads statusText and
        // graphShown.
        if (null != savedInstanceState) {
            this.pendingClear = savedInstanceState.getBoolean(KEY_STORAGE_RETURNED, false);
            this.graphShown = savedInstanceState.getBoolean(KEY_GRAPH_SHOWN, false);
            this.statusText = savedInstanceState.getString(KEY_STATUS_TEXT);
        }
        legacyMode = ClearCacheDialogs.canClearAppCache(this);

        if (null == getIntent()) {
            this.fromAd = false;
        } else {
            this.fromAd = getIntent().getBooleanExtra(KEY_FROM_AD, false);
        }

        this.autoAccessCheck = (CheckBox) requireView(R.id.auto_access_check);
        // Unchecked and hidden in legacy mode or on a std device, which means performClear on a
        // non-std device then takes the ClearAppsCacheWnd path. Otherwise toggling it expands or
        // collapses the storage fragment, if there is one.
        if (legacyMode || AutoAccessSrvc.isStdDevice()) {
            autoAccessCheck.setChecked(false);
            autoAccessCheck.setVisibility(View.GONE);
        } else {
            autoAccessCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    WidgetSettingsFrg frg = storageFrg;
                    if (null != frg) {
                        frg.setExpanded(isChecked);
                        frg.updateVisibility();
                    }
                }
            });
        }

        graphContainer = (ViewGroup) requireView(R.id.graph);
        infoContainer = (ViewGroup) requireView(R.id.info_container);
        graphTitle = (TextView) requireView(R.id.graph_title);
        messageView = (TextView) requireView(R.id.message);
        statusView = (TextView) requireView(R.id.status);
        autoAccessBox = (CheckBox) requireView(R.id.auto_access_box);
        autoAccessBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box sets accessHelper.shouldAsk again, so isPendingAutoAccess can
                // become true after an earlier decline.
                if (isChecked && null != accessHelper) {
                    accessHelper.shouldAsk = true;
                }
            }
        });
        clearButton = requireView(R.id.clear_btn);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startClear();
            }
        });

        AppInterstitialManager.getInstance().tryShowAd(this);

        clearHandler = new BaseActivity.ActivityHandler(this, false);
        accessHelper = RequestAccessibilityFrg.attach(this);

        // Add the storage info fragment unless it already exists
        boolean largeOnly = autoAccessCheck.isChecked();
        WidgetSettingsFrg frg;
        // When the window is invalid, storageFrg stays null; the check box listener allows for
        // that.
        if (blBaseGgFrgWnd.IsWndInvalid(this)) {
            frg = null;
        } else {
            FragmentManager fm = getSupportFragmentManager();
            // Looks the fragment up by tag so that a recreated activity reuses the restored
            // fragment instead of adding a second one.
            frg = (WidgetSettingsFrg) fm.findFragmentByTag("StorageInfoFrg");
            if (null == frg) {
                frg = new WidgetSettingsFrg();
                Bundle args = new Bundle();
                args.putBoolean("mini", false);
                args.putBoolean(WidgetSettingsFrg.rlrpKey, true);
                args.putBoolean(WidgetSettingsFrg.lcKey, largeOnly);
                frg.setArguments(args);
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.add(frg, "StorageInfoFrg");
                UiUtils.commitAllowingStateLoss(this, transaction);
            }
        }
        storageFrg = frg;

        // Registered for the whole life of the activity and unregistered in onDestroy. One of its
        // actions is the broadcast that runAccessibilityClear schedules.
        cacheReceiver = new FreeAllCacheReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lorsaza.gphone.acc.widget.AppMgrSrvc.ActionStatusUpdated");
        filter.addAction("com.lorsaza.gphone.acc.ActionClearAppCachesFinished");
        filter.addAction("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionFinished");
        LogFacade.isAllowed(this, "register acs.ACTION_FINISHED receiver");
        SafeComponentUtils.registerReceiverSafe(this, cacheReceiver, filter);
        // Runs only after the views, the restored state and the fragment are in place.
        refreshView();

        CacheNotifier.cancelCacheNotification(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        InflateMenu(R.menu.free_all_cache, menu);

        return true;
    }

    @Override
    public void onDestroy() {
        StatusPanelPresenter graph = cacheGraph;
        if (null != graph) {
            // Stops the container animation only when the presenter animates, before the
            // container's children are removed.
            if (graph.animate) {
                View view = graph.container;
                if (null != view) {
                    view.clearAnimation();
                }
            }
            ItemSource banner = graph.currentItem;
            if (null != banner) {
                banner.Destroy();
                graph.currentItem = null;
            }
            ViewGroup group = graph.container;
            if (null != group) {
                group.removeAllViews();
                graph.container = null;
            }
            graph.viewHolder = null;
            AdsFragment runner = graph.helper;
            if (null != runner) {
                runner.cancelPending();
                graph.helper = null;
            }
            cacheGraph = null;
        }
        AppInterstitialManager.getInstance().removeListener(this);
        if (null != cacheReceiver) {
            SafeComponentUtils.unregisterReceiverSafe(this, cacheReceiver);
            cacheReceiver = null;
        }
        if (null != clearHandler) {
            clearHandler.release();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.help) {
            showPermissionHint();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        // Hides PersistentToastSrvc in non-legacy mode unless an accessibility clear is still
        // pending.
        if (!legacyMode && !isPendingAutoAccess()) {
            PersistentToastSrvc.hide(this);
        }
        // A count of 1 means the first resume of this instance, so the ad request or the
        // first-resume hook runs once.
        if (1 == GetResumeFragmentsCalledCount()) {
            if (this.fromAd) {
                requestAd("/Ad/FreeAllClear");
            } else {
                AppInterstitialManager.onFirstResume(this);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_STORAGE_RETURNED, this.pendingClear);
        outState.putBoolean(KEY_GRAPH_SHOWN, this.graphShown);
        outState.putString(KEY_STATUS_TEXT, statusText);
    }

    @Override
    public void onStart() {
        super.onStart();
        ScreenAnalytics.getInstance();
        ScreenAnalytics.sendScreenView(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        ScreenAnalytics.getInstance();
        ScreenAnalytics.endSession();
    }

    @Override
    public void onAdReady(boolean ready) {
    }

    public void startClear() {
        statusText = null;

        // The permission gates apply only in non-legacy mode on a std device. With autoAccessBox
        // checked, the order is runtime permissions (code 5), the OpenDlgWnd launch (code 7), then
        // accessibility. With it unchecked, only the overlay permissions are asked (code 6). Each
        // early return resumes later through a callback.
        if (!legacyMode && AutoAccessSrvc.isStdDevice()) {
            if (autoAccessBox.isChecked()) {
                if (!RuntimePermissionsWnd.requestAppPermissions(this, 5)) {
                    return;
                }
                // Without a storage settings intent, the launch and accessibility steps are
                // skipped and control falls through.
                if (ClearAllCacheDialogFragment.internalStorageIntent(this) != null) {
                    if (OpenDlgWnd.launchIfAlwaysFinish(this, 7)) {
                        return;
                    }
                    if (null != accessHelper && accessHelper.requestAccessibility()) {
                        // accessibility permission is being requested
                        return;
                    }
                }
            } else if (!RuntimePermissionsWnd.requestIfNeeded(6, this,
                    RuntimePermissionsWnd.getOverlayPermissions())) {
                return;
            }
        }

        // When the reminder dialog is shown and not suppressed by "don't ask again", the method
        // returns without clearing.
        if (AutoAccessSrvc.isStdDevice() && isPendingAutoAccess()
                && !BaseDialogFragment.isDontAskAgain("UseAutoAccessAndPipMsgDlgFrg")
                && UseAutoAccessRemindingMsgDlgFrg.Companion.Show(this)) {
            return;
        }

        performClear();
    }

    @Override
    public void onRequestCanceled() {
    }

    /**
     * While CacheSizeTask is calculating, only the info container shows and the button stays
     * hidden. Otherwise the button appears when the chosen cache size is above zero.
     */
    public void refreshView() {
        boolean showInfo = true;
        boolean showClear = false;
        String message = null;

        boolean calcing = CacheSizeTask.isCalculating();
        if (!calcing) {
            showInfo = false;
            Object[] storageStats = CacheSizeTask.getStatsSnapshot(this);
            long cacheSize = (Long) storageStats[1];
            long significantCacheSize = (Long) storageStats[4];

            final boolean ignoreTiny = PrefWnd.SettingsFragment
                    .getPrefs(this)
                    .getBoolean("ignore_tiny_cache2", true);
            // With ignore_tiny_cache2 on (the default), only significantCacheSize counts. For
            // example, cacheSize 5000 with significantCacheSize 0 shows the no_clear message and
            // hides the button.
            if ((ignoreTiny ? significantCacheSize : cacheSize) > 0) {
                showClear = true;
            } else {
                message = getString(R.string.no_clear);
            }
        }

        infoContainer.setVisibility(showInfo ? View.VISIBLE : View.GONE);
        graphTitle.setVisibility(View.GONE);
        messageView.setText(message);
        messageView.setVisibility(message == null ? View.GONE : View.VISIBLE);

        statusView.setText(statusText);
        statusView.setVisibility(statusText == null ? View.GONE : View.VISIBLE);
        clearButton.setVisibility(showClear ? View.VISIBLE : View.GONE);
        if (showClear) {
            autoAccessBox.setVisibility(legacyMode || !AutoAccessSrvc.isStdDevice() ?
                    View.GONE : View.VISIBLE);
        } else {
            autoAccessBox.setVisibility(View.GONE);
        }

        // The presenter is built once and then reused; without graphShown the graph container
        // stays hidden.
        if (graphShown) {
            if (cacheGraph == null) {
                cacheGraph = new StatusPanelPresenter(this, graphContainer);
            }
        } else {
            graphContainer.setVisibility(View.GONE);
        }
    }

    public boolean isPendingAutoAccess() {
        // All three must hold: the box is checked, a helper is attached, and that helper still
        // wants to ask.
        return autoAccessBox.isChecked() && (null != accessHelper)
                && accessHelper.shouldAsk;
    }

    @Override
    public void onAccessibilityEnabled() {
        performClear();
    }

    public void runAccessibilityClear() {
        // Handles the return from the storage settings. It clears pendingClear, updates the wait
        // toast and then hides it, and reads isMovingToInternal before calling setCmdState.
        if (isPendingAutoAccess()) {
            pendingClear = false;
            PersistentWaitToastSrvc.updateProgress(this, 2, 1, null, null);
            boolean internal = AutoAccessSrvc.isMovingToInternal(this);
            AutoAccessSrvc.setCmdState(this, 1, false);
            PersistentWaitToastSrvc.hide(this);
            // Dialogs and alarms are set only while the activity is still usable.
            if (!IsWndInvalid() && !IsDestroyed()) {
                if (internal) {
                    try {
                        // The finished broadcast is sent 800 ms later on the elapsed clock and
                        // delivered to this package, where cacheReceiver listens for it.
                        // FLAG_UPDATE_CURRENT reuses the PendingIntent for request code 0;
                        // FLAG_IMMUTABLE is required on newer Android.
                        final long delay = 800;
                        Intent intent = new Intent("com.lorsaza.gphone.acc.ActionClearAppCachesFinished");
                        intent.setPackage(getPackageName());
                        PendingIntent pi = PendingIntent.getBroadcast(this, 0,
                                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        LocalAlarmScheduler.Holder.INSTANCE.setElapsedAlarm(SystemClock.elapsedRealtime()
                                + delay, pi);
                    } catch (Throwable e) {
                    }
                } else {
                    String lastError = AutoAccessSrvc.getLastErr(this);
                    // Without a recorded error, the generic failure text becomes the message.
                    // Otherwise it becomes the title and the error is the message.
                    if (null == lastError) {
                        ConfirmDialogFragment4.show(this, null, getString(R.string.failed_to_clear_caches));
                    } else {
                        ConfirmDialogFragment4.show(this, getString(R.string.failed_to_clear_caches), lastError);
                    }
                }
            }
        } else {
            LogFacade.isAllowed(this, "check why IsUserAllowedAccessibility() returns false!");
        }
    }

    @Override
    public void onCancelled(String tag) {
    }

    /**
     * An indeterminate, cancelable progress dialog that performClear shows in legacy mode. Its tag
     * is the class's binary name, so performClear can find it and avoid showing a second one.
     */
    public static class cfx extends AbstractLoader {
        public static final int STYLE_DEFAULT = 0;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            ProgressDialog dlg = new ProgressDialog(getActivity());
            dlg.setTitle(R.string.tip);
            String message = getString(R.string.clearing_caches);
            dlg.setMessage(message);
            dlg.setIndeterminate(true);
            dlg.setCancelable(true);
            return dlg;
        }
    }

    @Override
    public void onConfirmed(String tag) {
        // Only the "gyk" tag leads to clearing; confirmations with any other tag are ignored.
        if ("gyk".equals(tag)) {
            performClear();
        }
    }

    /**
     * Called from the help menu. Nothing happens during a calculation; otherwise it shows a hint
     * toast and forces a new size calculation.
     */
    public void showPermissionHint() {
        if (!CacheSizeTask.isCalculating()) {
            Toasts.showToast(this, R.string.clearing_permission_hint2, Toast.LENGTH_LONG);
            CacheSizeTask.startForcedCalc(this);
        }
    }

    @Override
    public void onRequestDeclined() {
        // Unchecking the box makes isPendingAutoAccess false, so performClear takes a path without
        // accessibility.
        autoAccessBox.setChecked(false);
        performClear();
    }

    public void performClear() {
        // In legacy mode it stores the free space under "asbcc" as the before-snapshot, shows cfx
        // unless one exists, and starts AutoClearCacheSrvc.
        if (legacyMode) {
            long freeSpace = StorageUtils2.getTotalFreeSpace();
            PrefsCommit.commit(PrefWnd.SettingsFragment.getPrefs(this)
                    .edit()
                    .putLong("asbcc", freeSpace));
            if (!blBaseGgFrgWnd.IsWndInvalid(this)) {
                FragmentManager fm = getSupportFragmentManager();
                if (null == fm.findFragmentByTag("com.lorsaza.gphone.acc.wnd.FreeAllCacheWnd$cfx")) {
                    cfx frg = new cfx();
                    frg.setCancelable(true);
                    AbstractBase.Companion.show(this, frg, fm,
                            "com.lorsaza.gphone.acc.wnd.FreeAllCacheWnd$cfx");
                }
            }
            AutoClearCacheSrvc.startClear(this, false,
                    true, true, false, false,
                    null, true);
        } else {
            if (AutoAccessSrvc.isStdDevice()) {
                if (isPendingAutoAccess()) {
                    try {
                        Intent settingsIntent = ClearAllCacheDialogFragment.internalStorageIntent(this);
                        if (null == settingsIntent) {
                            // Throwing sends a missing settings intent into the same catch and
                            // error dialog as any other failure.
                            throw new ActivityNotFoundException();
                        }
                        // Make a snapshot of free space to show the
                        // result
                        {
                            final long freeSpace = StorageUtils2.getTotalFreeSpace();
                            PrefsCommit.commit(PrefWnd.SettingsFragment.getPrefs(this)
                                    .edit()
                                    .putLong("asbcc", freeSpace));
                        }
                        // Show persistent progress
                        PersistentWaitToastSrvc.show(this);
                        PersistentWaitToastSrvc.updateProgress(this, 1, 1,
                                getString(R.string.attempting_to_move_apps_internal), null);

                        AutoAccessSrvc.setCmdState(this, 3, false);
                        // Start phone storage setting UI with a delay
                        final long delay = 700;
                        BaseActivity.ActivityHandler handler = clearHandler;
                        if (null != handler.getActivity()) {
                            // Dropping an earlier queued message first means repeated taps leave
                            // only one launch pending. The message is posted only while the
                            // handler still holds the activity.
                            handler.removeMessages(1048576);
                            handler.sendMessageDelayed(handler
                                    .obtainMessage(1048576, -1, 0, settingsIntent), delay);
                        }
                        // Set so the return from settings is known across recreation;
                        // runAccessibilityClear clears it.
                        pendingClear = true;
                    } catch (Exception e) {
                        ConfirmDialogFragment4.show(this, null, getString(2131886251));
                    }
                    return;
                } else {
                    // On a std device without pending auto access, it shows the clear cache dialog
                    // instead.
                    ClearCacheDialogs.showClearCacheDialog(this);
                }
            } else {
                // On a non-std device the checked box opens LargeCacheWnd; otherwise
                // ClearAppsCacheWnd starts the cleanup.
                if (autoAccessCheck.isChecked()) {
                    startActivity(LargeCacheWnd.createIntent(this));
                } else {
                    ClearAppsCacheWnd.startCleanup(this,
                            CoreApp.Companion.getInstance().appScope, false);
                }
                // The screen closes afterwards unless it was opened with KEY_FROM_AD.
                if (!this.fromAd) {
                    finish();
                }
            }
        }
    }
}
