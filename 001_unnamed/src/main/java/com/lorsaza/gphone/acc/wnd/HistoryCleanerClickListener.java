/*
 * Opens the history cleaner when its settings entry is clicked.
 */
package com.lorsaza.gphone.acc.wnd;

import android.app.Activity;
import android.content.Intent;

import androidx.preference.Preference;

import com.lorsaza.gphone.acc.HistoryCleaner.HistoryCleanerWnd;

public final class HistoryCleanerClickListener implements Preference.OnPreferenceClickListener {
    public final PrefWnd.SettingsFragment owner;

    public HistoryCleanerClickListener(PrefWnd.SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onPreferenceClick(Preference it) {
        final PrefWnd.SettingsFragment owner = this.owner;

        Activity act = owner.requireActivity();
        Intent intent = new Intent(act, HistoryCleanerWnd.class);
        // CLEAR_TOP closes any activities above an existing history cleaner in the task, so the
        // user lands on that one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        act.startActivity(intent);
        return true;
    }
}
