/*
 * Runs the app's home screen, wiring each tile to an open method that first asks
 * RuntimePermissionsWnd for permissions with its own request code. When that request is pending
 * the method returns false, and a RESULT_OK for that code in onActivityResultFragments reopens the
 * same screen. onCreate also schedules a delayed check that finishes the window if the app
 * signature's hash differs from a fixed constant. It shows either a sponsored panel or a regular
 * ad, and recolours tile icons from a stored colour chosen through ColorPickerDlg. onDestroy
 * cancels the check, unregisters the event listener and releases ad objects.
 */
package com.lorsaza.gphone.acc.wnd;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.lorsaza.gphone.acc.CacheCleaner.AppListWnd;
import com.lorsaza.gphone.acc.CallCleaner.CallCleanerWnd;
import com.lorsaza.gphone.acc.StorageCleaner.SdCleanerWnd;
import com.lorsaza.gphone.acc.free.R;
import com.lorsaza.gphone.acc.HistoryCleaner.HistoryCleanerWnd;
import com.lorsaza.gphone.acc.preferred.DefaultCleanerWnd;
import com.lorsaza.gphone.base.widget.blTintImageView;

import unnamed.AdConfig;
import unnamed.AdPopulator;
import unnamed.AppSignature;
import unnamed.BaseApp;
import unnamed.BaseWnd;
import unnamed.ColorPickerDlg;
import unnamed.EventCenter;
import unnamed.EventSource;
import unnamed.LicenseState;
import unnamed.LinkLabel;
import unnamed.Recommendations;
import unnamed.SponsoredAd;
import unnamed.SponsoredAdHolder;
import unnamed.SponsoredAdLoader;
import unnamed.SponsoredAdRenderer;
import unnamed.SponsoredAdSettings;
import unnamed.StartupTasks;
import unnamed.ViewFinder;

public final class DashboardWnd extends BaseWnd implements EventSource.Listener, ColorPickerDlg.Listener {
    /**
     * Decided once in onCreate; it selects the sponsored panel there, or loadAd on first resume
     * instead.
     */
    private boolean sponsored;

    @Override
    @SuppressLint("HandlerLeak")
    public void onCreate(final Bundle savedInstanceState) {
        if (AdConfig.isSponsoredEnabled(this)) {
            sponsored = true;
        }

        // Set before super.onCreate, so it is already true while the base window's onCreate runs.
        isHomeWnd = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard_wnd);
        SetSupportActionBar(R.id.toolbar_top);

        // A null signature or a hash other than the constant sends message 987; a match does
        // nothing.
        finishTimer = new Runnable() {
            @Override
            public void run() {
                Signature sig = AppSignature.getSignature(DashboardWnd.this);
                if (sig != null && sig.hashCode() == -1105923880) {
                    // Signature matches
                } else {
                    finishHandler.sendEmptyMessage(987);
                }
            }
        };
        // Any message finishes the window; its what value is not examined.
        finishHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                DashboardWnd.this.finish();
            }
        };
        // Math.random()*9 truncates to 0 through 8, so the check runs 26 to 34 seconds after
        // creation, e.g. 0.5 gives 4 and 30,000 ms.
        int delay = (int) (Math.random() * 9);
        finishHandler.postDelayed(finishTimer, (26 + delay) * 1000);
        findViewById(R.id.cache).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAppList();
            }
        });

        findViewById(R.id.history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HistoryCleanerWnd.start(DashboardWnd.this);
            }
        });

        findViewById(R.id.default_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDefaultCleaner();
            }
        });

        findViewById(R.id.call_cleaner).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCallCleaner();
            }
        });

        findViewById(R.id.sd_cleaner).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSdCleaner();
            }
        });

        findViewById(R.id.clear_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openClearAll();
            }
        });

        // The storage summary and its button lead to the same SD cleaner as the sd_cleaner tile.
        getView(R.id.storage_info_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSdCleaner();
            }
        });

        getView(R.id.storage_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSdCleaner();
            }
        });

        StartupTasks.run(this);
        // Tints the six tiles with the stored colour before the panels below are shown.
        refreshIconTints();

        View rcmndPanel = getView(R.id.recommended_panel);
        // The recommended panel is hidden entirely when Recommendations reports nothing available.
        if (Recommendations.isAvailable((Context) this)) {
            rcmndPanel.setVisibility(View.VISIBLE);
        } else {
            rcmndPanel.setVisibility(View.GONE);
        }

        View sponsoredPnl = getView(R.id.sponsored_panel);
        if (sponsored) {
            sponsoredPnl.setVisibility(View.VISIBLE);
            // The panel object exists only for sponsored windows, so onDestroy null-checks it.
            sponsoredPanel = new SponsoredPanel(this, sponsoredPnl);
        } else {
            sponsoredPnl.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (adSlot != null) {
            adSlot = null;
        }

        if (finishHandler != null) {
            // Removing the pending check keeps it from finishing the window after destruction.
            finishHandler.removeCallbacks(finishTimer);
        }

        // The listener is removed only when registered, since attach happens on first resume.
        if (EventCenter.getInstance().hasListener((EventSource.Listener) this)) {
            EventCenter.getInstance().removeListener((EventSource.Listener) this);
        }

        if (sponsoredPanel != null) {
            if (sponsoredPanel.currentAd != null) {
                sponsoredPanel.currentAd.destroy();
                sponsoredPanel.currentAd = null;
            }
            sponsoredPanel.adLoader.destroy();
            // Nulling the loader makes a late Populate callback skip showing an ad.
            sponsoredPanel.adLoader = null;
        }

        super.onDestroy();
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();

        // Work here happens only on the first resume: ad load, EventCenter attach and PrefWnd's
        // first-resume hook.
        if (GetResumeFragmentsCalledCount() == 1) {
            if (!sponsored) {
                loadAd("/Ad/Dashboard");
            }
            EventCenter.attach((Activity) this);
            PrefWnd.onFirstResume(this);
        }

    }

    @Override
    public void onActivityResultFragments(int requestCode, int resultCode, Intent intent) {
        super.onActivityResultFragments(requestCode, resultCode, intent);

        // Codes mirror the open methods: 100 app list, 102 SD cleaner, 103 default cleaner, 104
        // clear all, 105 large cache. A result other than RESULT_OK does nothing.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                openAppList();
            }
        } else if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                openCallCleaner();
            }
        } else if (requestCode == 102) {
            if (resultCode == RESULT_OK) {
                openSdCleaner();
            }
        } else if (requestCode == 103) {
            if (resultCode == RESULT_OK) {
                openDefaultCleaner();
            }
        } else if (requestCode == 104) {
            if (resultCode == RESULT_OK) {
                openClearAll();
            }
        } else if (requestCode == 105) {
            if (resultCode == RESULT_OK) {
                openLargeCache();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // The screen's menu is inflated before the base class adds its own items.
        InflateMenu(R.menu.dashboard_wnd, menu);
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        // Handled items return true; anything else falls through to the base window.
        if (id == R.id.menu_help) {
            AboutWnd.open(this);
        } else if (id == R.id.menu_icon_color) {
            ColorPickerDlg.show(this, "icon_color_picker", PrefWnd.getIconColor(this));
        } else if (id == R.id.menu_large_cache) {
            openLargeCache();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void refreshIconTints() {
        int ic = PrefWnd.getIconColor(this);
        tintIcon(R.id.cache, ic);
        tintIcon(R.id.history, ic);
        tintIcon(R.id.call_cleaner, ic);
        tintIcon(R.id.default_app, ic);
        tintIcon(R.id.sd_cleaner, ic);
        tintIcon(R.id.clear_all, ic);
    }

    /**
     * A missing container is skipped; otherwise the icon is found inside it by the support compat
     * icon id.
     */
    private void tintIcon(int container, int color) {
        ViewGroup vg = (ViewGroup) getView(container);
        if (vg == null) {
            return;
        }
        blTintImageView icon = (blTintImageView) ViewFinder.findView(vg, android.support.compat.R.id.icon);
        icon.setTint(color);
    }

    /**
     * No permission gate stands in front of this screen, so it always opens and returns true.
     */
    final boolean openCallCleaner() {
        RuntimePermissionsWnd.prepareCallCleaner();

        CallCleanerWnd.start(this);
        return true;
    }

    /**
     * False means the permission request is pending; a RESULT_OK for code 100 calls this again.
     */
    final boolean openAppList() {
        if (!RuntimePermissionsWnd.requestAppListPermissions(this, 100)) {
            return false;
        }

        AppListWnd.start(this);
        return true;
    }

    final boolean openSdCleaner() {
        if (!RuntimePermissionsWnd.requestSdCleanerPermissions(this, 102)) {
            return false;
        }

        SdCleanerWnd.start(this);
        return true;
    }

    final boolean openDefaultCleaner() {
        if (!RuntimePermissionsWnd.requestDefaultCleanerPermissions(this, 103)) {
            return false;
        }

        DefaultCleanerWnd.start(this);
        return true;
    }

    final boolean openClearAll() {
        if (!RuntimePermissionsWnd.requestClearAllPermissions(this, 104)) {
            return false;
        }

        ClearAllWnd.start(this);
        return true;
    }

    /**
     * Shares the app list permissions but uses code 105, so a grant reopens the large cache screen
     * rather than the app list.
     */
    private boolean openLargeCache() {
        if (!RuntimePermissionsWnd.requestAppListPermissions(this, 105)) {
            return false;
        }

        LargeCacheWnd.open(this);
        return true;
    }

    /**
     * Returns silently when already purchased, when purchase is unavailable, or when the window is
     * no longer valid. Otherwise it asks for confirmation with Yes and No buttons.
     */
    public static void showPurchaseDialog(Context context) {
        LicenseState lic = LicenseState.getInstance();
        if (lic.purchased || !lic.canPurchase) {
            return;
        }

        if (IsWndInvalid(context)) {
            return;
        }

        final Context fContext = context;
        new AlertDialog.Builder(context).襫(R.string.dlg_purchase_title)
                .饡(R.string.dlg_purchase_msg).襫().饡(R.string.bl_no, null)
                .襫(R.string.bl_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Open buy page
                        if (LicenseState.getInstance().canPurchase) {
                            LicWnd.start(fContext);
                        } else {
                            BaseApp.getInstance();
                            // Opens this app's listing through a market: URI; without a store app
                            // the ActivityNotFoundException shows an explanatory dialog.
                            Uri uri = Uri.parse("market://details?id=" + BaseApp.getStorePackageName());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            try {
                                fContext.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                new AlertDialog.Builder(fContext).襫(R.string.no_market_app_title)
                                        .饡(R.string.no_market_app_msg)
                                        .襫(android.R.string.ok, null).襶();
                            }
                        }
                    }
                }).襶();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
    }

    /**
     * Stores the new colour and retints the tiles at once, without recreating the window.
     */
    @Override
    public void onColorPicked(ColorPickerDlg picker, int newColor) {
        PrefWnd.setIconColor(this, newColor);
        refreshIconTints();
    }

    @Override
    public void onDismiss() {
    }

    /**
     * Page path for this screen, separate from the "/Ad/Dashboard" path passed to loadAd.
     */
    @Override
    public String getPagePath() {
        return "/Dashboard";
    }

    abstract static class DashboardBase {
    }

    /**
     * Renders one sponsored ad into the given panel view. It labels the holder with an open-link
     * label and creates a loader for the configured unit id, with itself as the populator.
     */
    static final class SponsoredPanel implements AdPopulator {
        private SponsoredAdHolder adHolder;
        private SponsoredAdRenderer adContext;
        SponsoredAdLoader adLoader;
        SponsoredAd currentAd;

        public SponsoredPanel(Activity context, View view) {
            adContext = new SponsoredAdRenderer(context);
            adHolder = new SponsoredAdHolder(view);
            adHolder.setLabel(adContext, new OpenLinkLabel(), true);
            SponsoredAdSettings.Config cnf = SponsoredAdLoader.getConfig();
            adLoader = new SponsoredAdLoader(context, cnf.unitId, this);
        }

        @Override
        public void Populate(int type, View v, SponsoredAd ad) {
            // Only type 0 ads are shown, and only while the loader is alive. currentAd is kept
            // even when nothing is shown, so onDestroy can still destroy it.
            if (adLoader != null && ad != null && type == 0) {
                adHolder.showAd(adContext, ad, false);
            }
            currentAd = ad;
        }
    }

    static final class OpenLinkLabel extends LinkLabel {
        /**
         * Only code in this file can create the label.
         */
        private OpenLinkLabel() {
        }

        @Override
        public String getLabel() {
            // Reads the label from the application's resources on each call.
            return BaseApp.getInstance().getResources().getString(R.string.open_link);
        }
    }

    private DashboardBase adSlot;

    private SponsoredPanel sponsoredPanel;

    // Finishes the window when the signature check fails
    private Handler finishHandler;
    /**
     * Set only in onCreate, where it is posted once through finishHandler.
     */
    private Runnable finishTimer;
}
