/*
 * Opens the history window from its settings entry.
 */
package com.lorsaza.gphone.acc.wnd;

import android.app.Activity;
import android.content.Intent;

import androidx.preference.Preference;

import com.lorsaza.gphone.acc.history.HistoryWnd;

public final class HistoryClickListener implements Preference.OnPreferenceClickListener {
    public final PrefWnd.SettingsFragment owner;

    public HistoryClickListener(PrefWnd.SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onPreferenceClick(Preference it) {
        final PrefWnd.SettingsFragment owner = this.owner;

        Activity activity = owner.requireActivity();
        // requireActivity throws IllegalStateException if the fragment is detached.
        activity.startActivity(new Intent(activity, HistoryWnd.class));
        return true;
    }
}
