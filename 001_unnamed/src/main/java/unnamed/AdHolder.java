package unnamed;

import android.content.Context;

/**
 * The banner of an ad dialog: one ad unit for the native banner and the plain banner alike, shown
 * only while the app shows ads.
 */
public final class AdHolder extends AdBannerHost {
    @Override
    public final String getAdUnitId(int i) {
        return "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    }

    @Override
    public final boolean shouldShow(Context context, int i) {
        return ActivityAdManager.shouldShowAds(context);
    }
}
