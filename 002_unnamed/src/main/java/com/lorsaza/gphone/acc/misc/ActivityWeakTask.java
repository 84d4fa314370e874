/*
 * Final subclass of InterstitialActivityHook that adds no behavior of its own.
 */
package com.lorsaza.gphone.acc.misc;

import android.app.Activity;

import unnamed.InterstitialActivityHook;

public final class ActivityWeakTask extends InterstitialActivityHook {

    /**
     * Passes the activity unchanged to the superclass constructor.
     */
    public ActivityWeakTask(Activity activity) {
        super(activity);
    }
}
