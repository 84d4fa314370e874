/*
 * Turns an AdsListener result into an app-open ad load through the shared AppOpenAdManager, or
 * into a failure report to the callback. On true it clears the manager's ad, marks it loading and
 * hands AppOpenLoadCallback both the manager and the callback, so the load outcome reaches them.
 * On false, or when starting the load throws, the callback receives false.
 */
package unnamed;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenAdRequest implements AdManager.AdsListener {
    public final BaseApplication activity;
    public final AppOpenAdManager.Callback callback;
    public final AppOpenAdManager adHolder;

    public AppOpenAdRequest(BaseApplication blapp, AppOpenAdManager.Callback callback, AppOpenAdManager manager) {
        activity = blapp;
        this.callback = callback;
        adHolder = manager;
    }

    @Override
    public final void onResult(boolean z) {
        BaseApplication actv = activity;
        AppOpenAdManager manager = adHolder;
        AppOpenAdManager.Callback cb = callback;
        if (z) {
            try {
                AdRequest request = new AdRequest.Builder().build();
                manager.ad = null;
                manager.isLoading = true;
                AppOpenAd.load(actv, manager.getAdUnitId(), request, new AppOpenLoadCallback(manager, cb));
                return;
            } catch (Throwable th) {
                manager.isLoading = false;
                manager.ad = null;
                manager.loadTime = 0L;
                manager.requestTime = System.currentTimeMillis();
                cb.onResult(false);
                return;
            }
        }
        cb.onResult(false);
    }
}
