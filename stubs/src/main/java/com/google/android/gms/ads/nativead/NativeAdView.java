package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Google Mobile Ads SDK's NativeAdView: the frame that holds a native ad's
 * views. No native ad loads here, so it only holds the views put into it.
 */
public final class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    /** Registers the ad whose views this frame holds, so that their clicks reach the ad. */
    public void setNativeAd(NativeAd nativeAd) {
    }
}
