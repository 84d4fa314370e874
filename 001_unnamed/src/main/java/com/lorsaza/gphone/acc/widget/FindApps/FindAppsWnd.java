/*
 * Find-apps screen: creation may reset the apps database when licensed, sets the layout and logs a
 * screen view; the first fragment resume applies the transparent navigation bar to the views.
 */
package com.lorsaza.gphone.acc.widget.FindApps;

import android.os.Bundle;
import android.view.View;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.wnd.LicWnd;

import unnamed.AdBaseFragment;
import unnamed.ScreenAnalytics;
import unnamed.LicenseState;

public final class FindAppsWnd extends AdBaseFragment {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (LicenseState.INSTANCE.licensed.get()) {
           LicWnd.resetAppsDb(this);
        }
        setContentView(R.layout.activity_wnd);
        ShowTransparentNavigationBar(null, null);
        ScreenAnalytics.trackScreen(this, "/FindApps");
    }

    @Override
    public final void onResumeFragments() {
        super.onResumeFragments();

        // Only the first resume, once views exist; onCreate passed no views.
        if (GetResumeFragmentsCalledCount() == 1) {
            final View root = requireView(2131297805);
            ShowTransparentNavigationBar(root, requireView(FindAppsFrg.rvListId));
        }
    }
}
