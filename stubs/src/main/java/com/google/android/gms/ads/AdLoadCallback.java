package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's AdLoadCallback: told when a full-screen ad has loaded
 * or failed to load.
 */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** How every load ends here: the callback hears "no fill" on the main thread. */
    public static void reportNoFill(AdLoadCallback<?> callback) {
        MobileAds.post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
    }
}
