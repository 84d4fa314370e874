/*
 * Per-activity task that decides whether to show an interstitial ad when an activity becomes
 * active. It skips lifecycle owners that are not yet started, checks the ads setting and records
 * the activity with the shared AdInterstitialManager. It then either shows an already loaded ad
 * through InterstitialPresenter, or marks a show as pending and starts a background load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.lorsaza.gphone.acc.misc.AdInterstitialManager;

import java.util.ArrayList;

public abstract class InterstitialActivityCallbacks extends WeakActivityTask {
    public static boolean adsEnabled;

    @Override
    public final void onActivity(Activity activity) {
        if ((activity instanceof LifecycleOwner2)) {
            if (!((LifecycleRegistry) ((LifecycleOwner2) activity).getLifecycle()).state.isAtLeast(LifecycleState.STARTED)) {
                return;
            }
        }
        InterstitialManagerBase manager = AdInterstitialManager.companion.GetInstance();
        // The activity must implement StateListener, or this cast throws ClassCastException.
        StateListener listener = (StateListener) activity;
        manager.getClass();
        if (!AppSettings.getInstance().showAds) {
            return;
        }
        // The current activity is not added again, and any other activity is appended on each
        // call.
        if (listener != manager.getCurrentActivity()) {
            ((ArrayList) manager.activities).add(listener);
        }
        if (InterstitialManagerBase.isSupported() && AdEligibility.isEligible() && !manager.isShowing) {
            InterstitialLoader loader = (InterstitialLoader) manager.loader;
            // The loader is created lazily once and reused for later activities.
            if (loader == null) {
                loader = new InterstitialLoader(manager);
                manager.loader = loader;
            }
            loader.getAdUnitId();
            // Show an already loaded ad right away.
            if (loader.isLoaded) {
                String adUnitId = loader.getAdUnitId();
                if (InterstitialPresenter.INSTANCE.showAd(adUnitId)) {
                    loader.pendingShow = false;
                    listener.setAdShowing(true);
                    AdEvents.onShown();
                    return;
                }
            }
            // pendingShow stays set whenever no ad was shown.
            loader.pendingShow = true;
            // Otherwise start loading one if nothing is loaded or loading yet.
            if (!loader.isLoaded && !loader.isLoading) {
                loader.isLoading = true;
                Context applicationContext = activity.getApplicationContext();
                // Each load gets a new incremented requestId, so 3 becomes 4.
                int requestId = ++loader.requestId;
                TaskRunner.run(new AdLoadRunnable(loader, requestId, applicationContext, (byte) 3));
            }
        }
    }

    static {
        adsEnabled = true;
    }

    public InterstitialActivityCallbacks(Activity activity) {
        super(activity);
    }
}
