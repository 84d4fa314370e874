/*
 * Tracks an app-open ad's full-screen lifecycle through the owner's showingState. Showing sets it
 * to true; a failed show or a dismissal detaches this callback from the ad and sets it to false.
 */
package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenAd ad;
    public final AppOpenAdManager owner;

    public AppOpenAdCallback(AppOpenAdManager appOpenAdManager, AppOpenAd appOpenAd) {
        this.owner = appOpenAdManager;
        this.ad = appOpenAd;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        this.ad.setFullScreenContentCallback(null);
        this.owner.showingState.setValue(Boolean.FALSE);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.ad.setFullScreenContentCallback(null);
        this.owner.showingState.setValue(Boolean.FALSE);
        // A new ad is loaded only after a dismissal, and only while owner.enabled is true; a
        // failed show never reloads.
        if (this.owner.enabled) {
            this.owner.loadAd(new NoOpCallback());
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        this.owner.showingState.setValue(Boolean.TRUE);
    }
}
