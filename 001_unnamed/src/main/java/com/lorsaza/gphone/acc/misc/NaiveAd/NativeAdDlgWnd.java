/*
 * A dialog-style screen that lets its base class set up in onCreate first and then shows a native
 * ad.
 */
package com.lorsaza.gphone.acc.misc.NaiveAd;

import android.os.Bundle;

import unnamed.AdDialogBase;

public class NativeAdDlgWnd extends AdDialogBase {
    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showNativeAd();
    }
}
