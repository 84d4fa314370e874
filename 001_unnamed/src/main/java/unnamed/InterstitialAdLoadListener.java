package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Answer of the ads initialisation for the interstitial manager: when ads may load and no load is
 * running, an interstitial is requested with the manager as its load callback; a request that
 * throws leaves the manager idle.
 */
public final class InterstitialAdLoadListener implements AdManager.AdsListener {
    public final InterstitialAdManager manager;
    public final Activity activity;

    public InterstitialAdLoadListener(InterstitialAdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean z) {
        InterstitialAdManager manager = this.manager;
        if (!z || manager.loading) {
            return;
        }
        manager.loading = true;
        try {
            InterstitialAd.load(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), manager);
        } catch (Throwable e) {
            manager.loading = false;
        }
    }
}
