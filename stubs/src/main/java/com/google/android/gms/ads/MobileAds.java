package com.google.android.gms.ads;

import android.content.Context;

import android.os.Handler;
import android.os.Looper;

/**
 * Part of the Google Mobile Ads stand-in: the SDK's error domain, and the main-thread hand-off
 * through which the stand-ins deliver their answers after the call that asked for them returns,
 * as the SDK does.
 */
public final class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private MobileAds() {
    }

    /**
     * Starts the SDK. The stand-in has no ad network to reach, so there is nothing to set up.
     */
    public static void initialize(Context context) {
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
