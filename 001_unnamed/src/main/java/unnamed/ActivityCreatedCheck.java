/*
 * Runs once a startup activity is available. On a first, non-recreated launch with an
 * app_use_count of zero, it may initialise analytics for that window. When the license flag is
 * set, it loads the session count and compares it with a remote-config maximum to choose between
 * the ad-free rewarded-video check and the promo dialog. Any exception in these steps is
 * swallowed, and afterwards the host window resumes at its current step.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.lorsaza.gphone.acc.main.CoreApp;
import com.lorsaza.gphone.acc.misc.AdFreeRewardedVideoWnd;
import com.lorsaza.gphone.acc.wnd.PrefWnd;

import java.util.Random;

public final class ActivityCreatedCheck extends WeakActivityTask {

    /**
     * Startup window whose current step is resumed after the checks; it is held separately from
     * the activity passed to the base class.
     */
    public final StartupWnd host;

    @Override
    public final void onActivity(Activity activity) {
        StartupWnd ref = host;
        try {
            // Assumes the activity is a StartupWnd; if it is not, the ClassCastException is caught
            // below and only the step resume runs.
            StartupWnd wnd = (StartupWnd) activity;
            if (!wnd.IsReCreated()) {
                String key = PrefWnd.componentExtraKey;
                if (PrefWnd.SettingsFragment.getPrefs(wnd).getInt("app_use_count", 0) == 0) {
                    ScreenAnalytics.getInstance();
                    if (Analytics.isAnalyticsEnabled()) {
                        TextUtils.isEmpty(PackageUtils
                                .packageManagerOf(wnd).getInstallerPackageName(wnd.getPackageName()));
                        Analytics.initForContext(wnd);
                    }
                }
            }
            if (LicenseState.INSTANCE.licensed.get()) {
                Random rand = CoreApp.random;
                BaseApplication app = CoreApp.Companion.getInstance();
                app.loadSession();
                // This check and the one below are complementary. With a maximum of 3, session
                // counts 0 to 2 query the ad-free status, and counts of 3 or more consider the
                // promo dialog.
                boolean shouldShow = app.sessionCount < RemoteConfigInitializer.getMaxValue();
                if (shouldShow) {
                    AdFreeRewardedVideoWnd.getAdFreeStatus(wnd, false);
                }
                BaseApplication instance2 = CoreApp.Companion.getInstance();
                instance2.loadSession();
                boolean shouldShowPremiumOffer = instance2.sessionCount >= RemoteConfigInitializer.getMaxValue();
                if (shouldShowPremiumOffer) {
                    PromoDialogFragment.shouldShow(wnd, false);
                }
            }
        } catch (Throwable ignored) {
        }
        // Sits outside the try, so the startup flow advances even when a check above throws.
        ref.goToStep(ref.step);
    }

    public ActivityCreatedCheck(Activity activity, StartupWnd wnd) {
        super(activity);
        host = wnd;
    }
}
