/*
 * Shares the app from its settings entry.
 */
package com.lorsaza.gphone.acc.wnd;

import androidx.preference.Preference;

import unnamed.MiscUtils;

public final class ShareClickListener implements Preference.OnPreferenceClickListener {
    public final PrefWnd.SettingsFragment owner;

    public ShareClickListener(PrefWnd.SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onPreferenceClick(Preference it) {
        final PrefWnd.SettingsFragment owner = this.owner;

        // MiscUtils.shareApp gets the attached activity and the value 10.
        MiscUtils.shareApp(owner.requireActivity(), 10);
        return true;
    }
}
