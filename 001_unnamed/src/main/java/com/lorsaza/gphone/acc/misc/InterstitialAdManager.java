/*
 * Configures a single shared app-open ad manager: it gives the base class the ad unit and a
 * fifteen-minute interval, decides eligibility from the shared license state and the app's use
 * count, and starts the ad splash activity when one of the listed screens resumes. The static flag
 * enabled2 switches off both the eligibility check and the resume hook at once.
 */
package com.lorsaza.gphone.acc.misc;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;

import com.lorsaza.gphone.acc.CacheCleaner.AppListWnd;
import com.lorsaza.gphone.acc.CallCleaner.CallCleanerWnd;
import com.lorsaza.gphone.acc.SizeHistory.AppSizeHistoryWnd;
import com.lorsaza.gphone.acc.SizeHistory.DeviceSizeHistoryWnd;
import com.lorsaza.gphone.acc.StorageCleaner.SdCleanerWnd;
import com.lorsaza.gphone.acc.StorageCleaner.ShowApkFilesWnd;
import com.lorsaza.gphone.acc.StorageCleaner.ShowBigFilesWnd;
import com.lorsaza.gphone.acc.StorageCleaner.ShowEmptyFoldersWnd;
import com.lorsaza.gphone.acc.StorageCleaner.ShowFilesOfFolderWnd;
import com.lorsaza.gphone.acc.StorageCleaner.ShowUninstalledAppFoldersWnd;
import com.lorsaza.gphone.acc.dash.DashboardWnd;
import com.lorsaza.gphone.acc.group.ui.EditAppsOfGroupsWnd;
import com.lorsaza.gphone.acc.group.ui.ShowAppsOfGroupsWnd;
import com.lorsaza.gphone.acc.history.HistoryWnd;
import com.lorsaza.gphone.acc.preferred.DefaultCleanerWnd;
import com.lorsaza.gphone.acc.widget.FindApps.FindAppsWnd;
import com.lorsaza.gphone.acc.wnd.AboutWnd;
import com.lorsaza.gphone.acc.wnd.AppOptsWnd;
import com.lorsaza.gphone.acc.wnd.ManagePermissionsWnd;
import com.lorsaza.gphone.acc.wnd.PrefWnd;

import unnamed.AppOpenAdManager;
import unnamed.LicenseState;

public final class InterstitialAdManager extends AppOpenAdManager {

    public static final InterstitialAdManager INSTANCE = new InterstitialAdManager();

    /**
     * When false, isEligible returns false and onActivityResumed returns at once; being static, it
     * affects INSTANCE and any other instance alike.
     */
    public static boolean enabled2 = true;

    @Override
    public final String getAdUnitId() {
        return "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    }

    @Override
    public final long getIntervalMs() {
        // 15 min × 60 s × 1000 ms = 900000 ms; the L suffix makes the result a long.
        return 15 * 60 * 1000L;
    }

    @Override
    public final boolean isEligible(final ContextWrapper objContext) {
        if (enabled2) {
            LicenseState state = LicenseState.INSTANCE;
            // All four conditions must hold: licensed, not purchased, no reward granted, and at
            // least 10 uses, so a use count of 9 gives false whatever the license flags say.
            if (state.licensed.get() && !state.purchased.get() && !state.rewardGranted.get()
                    && PrefWnd.getAppUseCount(objContext) >= 10) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onActivityResumed(final Activity objActivity) {
        if (!enabled2) {
            return;
        }
        // Only these screen classes trigger the splash; any other resumed activity is ignored, and
        // AdAppOpenSplashWnd is not in the list.
        if (objActivity instanceof DashboardWnd ||
                objActivity instanceof AppListWnd ||
                objActivity instanceof DefaultCleanerWnd ||
                objActivity instanceof CallCleanerWnd ||
                objActivity instanceof SdCleanerWnd ||
                objActivity instanceof ShowFilesOfFolderWnd ||
                objActivity instanceof ShowApkFilesWnd ||
                objActivity instanceof ShowBigFilesWnd ||
                objActivity instanceof ShowUninstalledAppFoldersWnd ||
                objActivity instanceof ShowEmptyFoldersWnd ||
                objActivity instanceof AboutWnd ||
                objActivity instanceof HistoryWnd ||
                objActivity instanceof ShowAppsOfGroupsWnd ||
                objActivity instanceof EditAppsOfGroupsWnd ||
                objActivity instanceof ManagePermissionsWnd ||
                objActivity instanceof DeviceSizeHistoryWnd ||
                objActivity instanceof AppSizeHistoryWnd ||
                objActivity instanceof AppOptsWnd ||
                objActivity instanceof FindAppsWnd ||
                objActivity instanceof PrefWnd) {
            // Started from the resumed activity itself, so the intent needs no new-task flag.
            objActivity.startActivity(new Intent(objActivity, AdAppOpenSplashWnd.class));
        }
    }

    /**
     * Callback for a screen that only needs to hear when the ad has closed.
     */
    public interface AdCallback {
        void onAdDismissed();
    }

    /**
     * A screen that also hears when its interstitial is ready to show.
     */
    public interface AdListener2 extends AdCallback {
        void onAdReady(boolean late);
    }
}
