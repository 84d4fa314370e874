/*
 * Opens the store listing for this app from its settings entry.
 */
package com.lorsaza.gphone.acc.wnd;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import unnamed.AppActions;

public final class RateAppClickListener implements Preference.OnPreferenceClickListener {
    public final PrefWnd.SettingsFragment owner;

    public RateAppClickListener(PrefWnd.SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onPreferenceClick(Preference it) {
        final PrefWnd.SettingsFragment owner = this.owner;

        FragmentActivity activity = owner.requireActivity();
        // Passes the app's own package name, so the listing shown is this app's.
        AppActions.openMarket(activity, activity.getPackageName(), 0);
        return true;
    }
}
