/*
 * Starts the about window for a result, with arguments 4 and -1, when the settings entry is
 * clicked.
 */
package com.lorsaza.gphone.acc.wnd;

import androidx.preference.Preference;

public final class OpenSourceLicensesClickListener implements Preference.OnPreferenceClickListener {
    public final PrefWnd.SettingsFragment owner;

    public OpenSourceLicensesClickListener(PrefWnd.SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onPreferenceClick(Preference it) {
        final PrefWnd.SettingsFragment owner = this.owner;

        AboutWnd.startForResult(owner.requireActivity(), 4, -1);
        return true;
    }
}
