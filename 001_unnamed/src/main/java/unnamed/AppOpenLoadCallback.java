package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Outcome of one app-open ad request: a loaded ad is kept with its load time and the callback
 * hears true; a failure clears the ad, stamps the request time (so that no further request is
 * made) and the callback hears false.
 */
public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager manager;
    public final AppOpenAdManager.Callback callback;

    public AppOpenLoadCallback(AppOpenAdManager manager, AppOpenAdManager.Callback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        manager.isLoading = false;
        manager.ad = ad;
        manager.loadTime = System.currentTimeMillis();
        callback.onResult(true);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        manager.isLoading = false;
        manager.ad = null;
        manager.loadTime = 0L;
        manager.requestTime = System.currentTimeMillis();
        callback.onResult(false);
    }
}
