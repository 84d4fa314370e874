/*
 * On activity start, registers the activity as a host with the shared interstitial controller,
 * then either shows a cached interstitial at once or marks one as wanted and starts a background
 * load. The loader is created lazily and kept on the controller, so its loaded, loading and
 * pendingShow flags carry across activities. Nothing happens when a lifecycle activity is below
 * STARTED, when AdConfig disables ads, or when the controller is paused or may not show.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.lorsaza.gphone.acc.misc.AdInterstitialManager;

import java.util.ArrayList;

public abstract class InterstitialActivityHook extends ActivityHookBase {
    public static boolean enabled = true;

    @Override
    public final void showInterstitialOnStart(Activity activity) {
        // Activities that are not LifecycleActivity pass straight through; the others must have
        // reached at least STARTED.
        if (!(activity instanceof LifecycleActivity) || ((LifecycleRegistry) ((LifecycleActivity) activity).getLifecycle()).state.isAtLeast(LifecycleState.STARTED)) {
            InterstitialController controller = AdInterstitialManager.INSTANCE.GetInstance();
            ColorPickListener host = (ColorPickListener) activity;
            if (AdConfig.getInstance().adsEnabled) {
                // The host that is already current is not added again.
                if (host != controller.getCurrentHost()) {
                    ((ArrayList) controller.hosts).add(host);
                }
                if (InterstitialController.canShow() && AdEnvironment.isReady() && !controller.paused) {
                    InterstitialLoader loader = (InterstitialLoader) controller.loader;
                    if (loader == null) {
                        loader = new InterstitialLoader(controller);
                        controller.loader = loader;
                    }
                    loader.getAdUnitId();
                    // A loaded ad that is still cached is shown right away
                    if (loader.loaded) {
                        String adUnitId = loader.getAdUnitId();
                        // A loaded flag is not enough on its own; if the cache no longer holds the
                        // unit, the code falls through to request a show after a load.
                        if (InterstitialCache.INSTANCE.isAvailable(adUnitId)) {
                            loader.pendingShow = false;
                            host.onInterstitialReady(true);
                            AdEvents.onInterstitialShown();
                            return;
                        }
                    }
                    // Set whether or not a load starts, so the wish to show is recorded even while
                    // a load is already running.
                    loader.pendingShow = true;
                    if (!loader.loaded && !loader.loading) {
                        loader.loading = true;
                        Context applicationContext = activity.getApplicationContext();
                        // Each new load gets a fresh, higher request id, and the task receives
                        // that id with the application context rather than the activity.
                        int requestId = ++loader.requestId;
                        BackgroundRunner.run(new LoadTask(loader, requestId, applicationContext, (byte) 3));
                    }
                }
            }
        }
    }

    public InterstitialActivityHook(final Activity activity) {
        super(activity);
    }
}
