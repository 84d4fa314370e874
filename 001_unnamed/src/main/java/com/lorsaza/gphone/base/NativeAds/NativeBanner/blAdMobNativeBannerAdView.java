package com.lorsaza.gphone.base.NativeAds.NativeBanner;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

import unnamed.NativeBannerAd;

/**
 * A native banner in an ad slot: it requests a native ad for its ad unit, styled for the given
 * theme ("dark_theme" or "light_theme"), reports the load through the slot's AdListener and keeps
 * the loaded ad until it is destroyed.
 */
public final class blAdMobNativeBannerAdView extends FrameLayout implements NativeBannerAd {
    public final String adUnitId;
    public final String theme;
    public NativeAd nativeAd;

    public blAdMobNativeBannerAdView(Context context, String adUnitId, String theme) {
        super(context);
        this.adUnitId = adUnitId;
        this.theme = theme;
    }

    @Override
    public final void LoadAd(Context context, String adUnitId, int width, int height, AdListener listener) {
        AdLoader loader = new AdLoader.Builder(context, adUnitId)
                .forNativeAd(ad -> {
                    Destroy();
                    nativeAd = ad;
                })
                .withAdListener(listener)
                .build();
        loader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public final void Destroy() {
        NativeAd ad = nativeAd;
        nativeAd = null;
        if (ad != null) {
            ad.destroy();
        }
    }

    @Override
    public final void Pause() {
    }

    @Override
    public final void Resume() {
    }
}
