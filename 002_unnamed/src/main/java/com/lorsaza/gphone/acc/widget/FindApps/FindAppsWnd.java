/*
 * Activity hosting the Find Apps screen. When the pro flag is set it runs
 * LicenseChecker.verifyAndShowAd, then sets the layout, applies the transparent navigation bar
 * with no views, and logs the "/FindApps" screen.
 */
package com.lorsaza.gphone.acc.widget.FindApps;

import android.os.Bundle;
import android.view.View;

import com.lorsaza.gphone.acc.wnd.LicWnd;

import unnamed.HostActivity;
import unnamed.AppState;
import unnamed.AppComponents2;
import unnamed.LicenseChecker;

public final class FindAppsWnd extends HostActivity {
    public FindAppsWnd() {
        final int n = -2070 - 1623457792;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (AppState.sInstance.proInstalled.get()) {
            final String licTag = LicWnd.TAG;
            LicenseChecker.verifyAndShowAd(this, null);
        }
        setContentView(2131493284);
        ShowTransparentNavigationBar(null, null);
        AppComponents2.trackScreen(this, "/FindApps");
    }

    @Override
    public final void onResumeFragments() {
        super.onResumeFragments();

        // Only on the first resume is the navigation bar reapplied with real views. The list view
        // id comes from FindAppsFrg, whose view is looked up only after fragments have resumed.
        if (1 == GetResumeFragmentsCalledCount()) {
            View view = requireView(2131297822);
            ShowTransparentNavigationBar(view, requireView(FindAppsFrg.rvListId));
        }
    }
}
