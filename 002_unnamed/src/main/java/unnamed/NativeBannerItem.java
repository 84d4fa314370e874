package unnamed;

import com.lorsaza.gphone.base.NativeAds.NativeBanner.blAdMobNativeBannerAdView;

/**
 * Ad item pairing a native banner view with its list position; the superclass gets a fixed unit
 * string and false.
 */
public final class NativeBannerItem extends AdItemBase {
    public final blAdMobNativeBannerAdView view;
    public final int position;

    public NativeBannerItem(blAdMobNativeBannerAdView view, int position) {
        super("ca-app-pub-0000000000000000/0000000000", false);
        this.view = view;
        this.position = position;
    }
}
