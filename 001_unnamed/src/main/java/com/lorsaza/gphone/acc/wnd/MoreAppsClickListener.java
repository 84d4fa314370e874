/*
 * Forwards a click on its preference to PrefWnd.openMoreApps with the hosting fragment's activity
 * and always reports the click as handled.
 */
package com.lorsaza.gphone.acc.wnd;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

public final class MoreAppsClickListener implements Preference.OnPreferenceClickListener {
    public final PrefWnd.SettingsFragment host;

    public MoreAppsClickListener(PrefWnd.SettingsFragment host) {
        this.host = host;
    }

    @Override
    public final boolean onPreferenceClick(Preference pref) {
        FragmentActivity a = host.getActivity();
        PrefWnd.openMoreApps(a);
        return true;
    }
}
