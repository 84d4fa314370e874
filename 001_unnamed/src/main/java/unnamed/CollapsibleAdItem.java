package unnamed;

import com.lorsaza.gphone.base.NativeAds.NativeBanner.blAdMobNativeBannerAdView;

/**
 * An ad-slot queue entry for a native banner: the view that loads it (whose ad unit is the
 * entry's name) and the height in dp it is given.
 */
public final class CollapsibleAdItem extends NamedOption {
    public final blAdMobNativeBannerAdView nativeView;
    public final int layout;

    public CollapsibleAdItem(blAdMobNativeBannerAdView nativeView, int layout) {
        super(nativeView.adUnitId, true);
        this.nativeView = nativeView;
        this.layout = layout;
    }
}
