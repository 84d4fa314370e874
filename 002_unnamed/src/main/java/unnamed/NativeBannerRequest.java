/*
 * Pairs a native banner ad view with an index. It also passes a fixed identifier string and the
 * flag false to NamedFlag.
 */
package unnamed;

import com.lorsaza.gphone.base.NativeAds.NativeBanner.blAdMobNativeBannerAdView;

public final class NativeBannerRequest extends NamedFlag {
    public final int index;
    public final blAdMobNativeBannerAdView bannerView;

    public NativeBannerRequest(blAdMobNativeBannerAdView bannerView, int index) {
        super("ca-app-pub-0000000000000000/0000000000", false);
        this.bannerView = bannerView;
        this.index = index;
    }
}
