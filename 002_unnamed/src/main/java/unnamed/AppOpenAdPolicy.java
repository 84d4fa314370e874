/*
 * Supplies the settings for app-open ads through a single shared instance: how often an ad
 * reloads, which ad unit to use, and when one may be shown. canShowAds passes only when the static
 * enabled flag is set, the app state is ready, there is no purchase, the app is not in the
 * background, and the app has been used at least ten times. When onAdShown is called, it opens the
 * splash screen, but only over one of the app's own listed screens.
 */
package unnamed;

import android.app.Activity;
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
import com.lorsaza.gphone.acc.misc.AdAppOpenSplashWnd;
import com.lorsaza.gphone.acc.pref.PrefsWnd;
import com.lorsaza.gphone.acc.preferred.DefaultCleanerWnd;
import com.lorsaza.gphone.acc.widget.FindApps.FindAppsWnd;
import com.lorsaza.gphone.acc.wnd.AboutWnd;
import com.lorsaza.gphone.acc.wnd.AppOptsWnd;
import com.lorsaza.gphone.acc.wnd.ManagePermissionsWnd;

public final class AppOpenAdPolicy extends AppOpenAdManager {
    /**
     * The only instance; it has no fields of its own, and all state it reads is static.
     */
    public static final AppOpenAdPolicy INSTANCE = new AppOpenAdPolicy();

    /**
     * Change this flag to false to disable app-open ads
     */
    public static boolean enabled = true;

    @Override
    public final long getReloadIntervalMs() {
        // 900000 ms is 15 minutes between reloads.
        return 900000L;
    }

    @Override
    public final String getAdUnitId() {
        return "ca-app-pub-0000000000000000/0000000000";
    }

    @Override
    public final boolean canShowAds() {
        // The checks run in a fixed order and the first failing one returns false, so the use
        // count is read only when every flag allows an ad.
        if (!enabled) {
            return false;
        } else if (!AppState.INSTANCE.ready.get()) {
            return false;
        } else if (AppState.INSTANCE.purchased.get()) {
            return false;
        } else if (AppState.INSTANCE.inBackground.get()) {
            return false;
        } else {
            // Needs at least ten recorded uses, e.g. a count of 9 gives false and 10 gives true.
            return CleanerSettings.getAppUseCount() >= 10;
        }
    }

    @Override
    public final void onAdShown(Activity curActivity) {
        // Clearing enabled stops the splash too, not only the ad checks, and any activity not in
        // the list is left untouched.
        if (enabled) {
            // the splash is only opened on top of the app's own screens
            if (curActivity instanceof DashboardWnd
                    || curActivity instanceof AppListWnd
                    || curActivity instanceof DefaultCleanerWnd
                    || curActivity instanceof CallCleanerWnd
                    || curActivity instanceof SdCleanerWnd
                    || curActivity instanceof ShowFilesOfFolderWnd
                    || curActivity instanceof ShowApkFilesWnd
                    || curActivity instanceof ShowBigFilesWnd
                    || curActivity instanceof ShowUninstalledAppFoldersWnd
                    || curActivity instanceof ShowEmptyFoldersWnd
                    || curActivity instanceof AboutWnd
                    || curActivity instanceof HistoryWnd
                    || curActivity instanceof ShowAppsOfGroupsWnd
                    || curActivity instanceof EditAppsOfGroupsWnd
                    || curActivity instanceof ManagePermissionsWnd
                    || curActivity instanceof DeviceSizeHistoryWnd
                    || curActivity instanceof AppSizeHistoryWnd
                    || curActivity instanceof AppOptsWnd
                    || curActivity instanceof FindAppsWnd
                    || curActivity instanceof PrefsWnd) {
                int flags = AdAppOpenSplashWnd.DEFAULT_FLAGS;
                // Starts the splash from the current activity, using a plain explicit intent with
                // no extras.
                curActivity.startActivity(new Intent(curActivity, AdAppOpenSplashWnd.class));
            }
        }
    }
}
