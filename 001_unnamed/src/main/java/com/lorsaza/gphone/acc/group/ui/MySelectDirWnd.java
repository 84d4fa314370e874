/*
 * A directory-picker window that applies the shared status-bar style before its base setup runs.
 * It is tied to the interstitial manager: on its first resume it is handed to onFirstResume, and
 * on destroy it is unregistered. Both ad callbacks do nothing.
 */
package com.lorsaza.gphone.acc.group.ui;

import android.os.Bundle;

import unnamed.AdBaseFragment;
import unnamed.DirectoryPickerWnd;
import unnamed.AppInterstitialManager;
import unnamed.InterstitialAdManager;

public class MySelectDirWnd extends DirectoryPickerWnd implements InterstitialAdManager.AdListener2 {
    public static final int DEFAULT_STATE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        // Runs before super.onCreate so the style is already in place when the base setup runs.
        AdBaseFragment.applyStatusBarStyle(this);
        super.onCreate(bundle);
    }

    @Override
    public final void onDestroy() {
        AppInterstitialManager.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public final void onAdDismissed() {
    }

    @Override
    public final void onAdReady(boolean hadShownAdWnd) {
    }

    @Override
    public final void onResumeFragments() {
        super.onResumeFragments();
        if (GetResumeFragmentsCalledCount() == 1) {
            AppInterstitialManager.onFirstResume(this);
        }
    }
}
