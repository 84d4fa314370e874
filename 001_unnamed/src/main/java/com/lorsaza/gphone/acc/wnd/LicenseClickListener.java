/*
 * Opens the licence window from its settings entry.
 */
package com.lorsaza.gphone.acc.wnd;

import androidx.preference.Preference;

public final class LicenseClickListener implements Preference.OnPreferenceClickListener {
    public final PrefWnd.SettingsFragment owner;

    public LicenseClickListener(PrefWnd.SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onPreferenceClick(Preference it) {
        final PrefWnd.SettingsFragment owner = this.owner;

        // requireActivity throws if the fragment is detached.
        LicWnd.launch(owner.requireActivity());
        return true;
    }
}
