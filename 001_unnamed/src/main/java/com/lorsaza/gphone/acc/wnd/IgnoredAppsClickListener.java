/*
 * Opens the ignored apps window from settings, passing -1 to its start method.
 */
package com.lorsaza.gphone.acc.wnd;

import androidx.preference.Preference;

public final class IgnoredAppsClickListener implements Preference.OnPreferenceClickListener {
    public final PrefWnd.SettingsFragment owner;

    public IgnoredAppsClickListener(PrefWnd.SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onPreferenceClick(Preference it) {
        final PrefWnd.SettingsFragment owner = this.owner;

        // getActivity may return null here.
        IgnoredClearCacheAppsWnd.start(owner.getActivity(), -1);
        return true;
    }
}
