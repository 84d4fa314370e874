/*
 * Reacts to an ads result by either hiding the container or filling it with one banner. Several
 * checks in turn can hide the container: a false result, ConsentUtils.canRequestAds() returning
 * false, a screen under 440 dp tall, or AdBannerHost.shouldShow refusing. A supplied
 * NativeBannerAd is added and loaded at 300 by 250; otherwise a standard AdView banner is created
 * and loaded. Both paths use an AdBannerHost.AdBannerListener and record the view and container on
 * the host.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public final class BannerAdLoader implements AdManager.AdsListener {
    public final Activity activity;
    public final ViewGroup container;
    public final NativeBannerAd nativeBannerAd;
    public final AdBannerHost host;

    public BannerAdLoader(AdBannerHost adBannerHost, Activity activity, ViewGroup viewGroup, NativeBannerAd nativeBannerAd) {
        this.host = adBannerHost;
        this.activity = activity;
        this.container = viewGroup;
        this.nativeBannerAd = nativeBannerAd;
    }

    @Override
    public final void onResult(boolean z) {
        Activity activity = this.activity;
        ViewGroup viewGroup = this.container;
        if (!z) {
            viewGroup.setVisibility(View.GONE);
        } else if (!ConsentUtils.canRequestAds()) {
            viewGroup.setVisibility(View.GONE);
        } else {
            Point point = new Point();
            ScreenUtils.getScreenSizeWithoutInsets(activity, point);
            // Screens that are too short get no banner.
            if (((double) ScreenUtils.pxToDp(point.y)) < 440.0d) {
                viewGroup.setVisibility(View.GONE);
                return;
            }
            NativeBannerAd nativeBannerAd = this.nativeBannerAd;
            // The slot index is 1 when a native ad was supplied and 0 otherwise; the same index
            // drives shouldShow and getAdUnitId.
            int i = (nativeBannerAd != null ? 1 : 0);
            AdBannerHost adBannerHost = this.host;
            if (!adBannerHost.shouldShow(activity, i)) {
                viewGroup.setVisibility(View.GONE);
                return;
            }
            // References from any earlier banner are cleared before one of the two paths sets them
            // again.
            adBannerHost.adView = null;
            adBannerHost.requester = null;
            if (nativeBannerAd != null) {
                // A native ad is attached only if it is also a ViewGroup; otherwise nothing is
                // added and the method returns without changing the container's visibility.
                if (nativeBannerAd instanceof ViewGroup) {
                    adBannerHost.requester = nativeBannerAd;
                    String adUnitId = adBannerHost.getAdUnitId(i);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                    viewGroup.addView((ViewGroup) nativeBannerAd, params);
                    nativeBannerAd.LoadAd(activity, adUnitId, 300, 250, new AdBannerHost.AdBannerListener(adBannerHost));
                    adBannerHost.container = viewGroup;
                }
                return;
            }
            AdRequest adRequest = new AdRequest(new AdRequest.Builder());
            try {
                String adUnitId = adBannerHost.getAdUnitId(i);
                AdView adView = new AdView(activity);
                adView.setAdUnitId(adUnitId);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdListener(new AdBannerHost.AdBannerListener(adBannerHost));
                viewGroup.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                adView.loadAd(adRequest);
                // The host records the view and container only after loadAd returns without
                // throwing.
                adBannerHost.adView = adView;
                adBannerHost.container = viewGroup;
            } catch (Throwable e) {
                // Any Throwable while creating, configuring, adding or loading the AdView hides
                // the container.
                viewGroup.setVisibility(View.GONE);
            }
        }
    }
}
