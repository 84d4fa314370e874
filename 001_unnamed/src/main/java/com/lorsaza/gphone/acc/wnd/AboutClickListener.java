/*
 * Opens the about screen when its preference is clicked, passing the hosting fragment's activity,
 * 0 and -1 to AboutWnd.startForResult, and reports the click as handled.
 */
package com.lorsaza.gphone.acc.wnd;

import androidx.preference.Preference;

public final class AboutClickListener implements Preference.OnPreferenceClickListener {
    public final PrefWnd.SettingsFragment host;

    public AboutClickListener(PrefWnd.SettingsFragment host) {
        this.host = host;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        AboutWnd.startForResult(host.getActivity(), 0, -1);
        return true;
    }
}
