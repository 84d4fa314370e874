package unnamed;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

/**
 * Idle-time job that initialises the ads SDK once, marks the ads state ready (2) together with
 * whether personalised ads may be requested, and then lets the waiting listener load.
 */
public final class AdsInitTask extends MainThreadDispatcher.Job {
    public final Context context;
    public final AdManager.AdsListener listener;

    public AdsInitTask(Context context, AdManager.AdsListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void onHide() {
        MobileAds.initialize(context);
        boolean personalized = ConsentUtils.canShowPersonalizedAds(context);
        synchronized (AdManager.class) {
            AdManager.personalizedAds = personalized;
            AdManager.initState = 2;
        }
        AdManager.loadAdsAsync(listener, personalized);
    }
}
