/*
 * Configures the app-open ad for the cleaner with a 5-minute interval and a fixed unit id. The
 * static block sets the inherited enabled flag to false on the singleton after it is constructed.
 */
package unnamed;

import android.content.ContextWrapper;

import com.lorsaza.gphone.acc.wnd.PrefWnd;

public final class CleanerAdPolicy extends AppOpenAdManager {
    public static final CleanerAdPolicy INSTANCE = new CleanerAdPolicy();
    public static final boolean ENABLED;

    public interface AdMarker {
        void onAppOpenAdDismissed();
    }

    static {
        ENABLED = true;

        INSTANCE.enabled = false;
    }

    @Override
    public final long getIntervalMs() {
        return 300000L;
    }

    @Override
    public final String getAdUnitId() {
        return "<ADMOB_UNIT_ID_CLEANER>";
    }

    @Override
    public final boolean isEligible(ContextWrapper activity) {
        // All four conditions must hold: the flag is on, the app is not in debug mode, no purchase
        // is recorded, and the app has been used at least 10 times.
        return ENABLED &&
                !BaseApplication.AppHolder.getInstance().isDebugMode() &&
                !LicenseState.INSTANCE.purchased.get() &&
                PrefWnd.getAppUseCount(activity) >= 10;
    }
}
