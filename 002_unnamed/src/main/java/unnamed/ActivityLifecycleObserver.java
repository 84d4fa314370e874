/*
 * Measures the time between onHidStarted and onHidDetached. When it exceeds the limit, it shows an
 * ad through AppOpenAdManager on the last tracked activity. onHidStarted must stamp loadedAt
 * first, and onHidDetached always resets it to 0 afterwards.
 */
package unnamed;

import android.app.Activity;

public final class ActivityLifecycleObserver implements HidCallbacks {

    public final BaseApplication host;
    public final AppOpenAdManager timer;

    public ActivityLifecycleObserver(BaseApplication app, final AppOpenAdManager timer) {
        host = app;
        this.timer = timer;
    }

    @Override
    public void onHidDetached(LifecycleOwner2 owner) {
        final AppLifecycleTracker tracker = host.lifecycleTracker;
        final Activity activity = tracker != null ? tracker.lastActivity : null;

        if (null != activity) {
            final AppOpenAdManager avoid = timer;
            boolean bRistrictedTime = false;
            // more than two minutes since the start was recorded
            if (0 != avoid.loadedAt && (System.currentTimeMillis() - avoid.loadedAt) > 120000) {
                bRistrictedTime = true;
            }
            // The three manager checks run only after the time test passes, and && stops at the
            // first one that returns false.
            if (bRistrictedTime && !avoid.hasPendingLoad()
                    && avoid.isAdProviderReady() && avoid.canShowOn(activity)) {
                timer.onAdShown(activity);
            }
        }
        timer.loadedAt = 0;
    }

    @Override
    public void onHidStarted(LifecycleOwner2 owner) {
        timer.loadedAt = System.currentTimeMillis();
    }
}
