/*
 * Interstitial callback task bound to an activity; all of its behaviour comes from
 * InterstitialActivityCallbacks.
 */
package com.lorsaza.gphone.acc.misc;

import android.app.Activity;

import unnamed.InterstitialActivityCallbacks;

public final class DelayedInterstitialTask extends InterstitialActivityCallbacks {
    public DelayedInterstitialTask(final Activity activity) {
        super(activity);
    }
}
