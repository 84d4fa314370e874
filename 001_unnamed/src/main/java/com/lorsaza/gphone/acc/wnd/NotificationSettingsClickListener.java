/*
 * Opens the app's notification settings from a settings entry.
 */
package com.lorsaza.gphone.acc.wnd;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import unnamed.NotificationHelper;

public final class NotificationSettingsClickListener implements Preference.OnPreferenceClickListener {
    public final PrefWnd.SettingsFragment owner;

    public NotificationSettingsClickListener(PrefWnd.SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onPreferenceClick(Preference it) {
        final PrefWnd.SettingsFragment owner = this.owner;

        final FragmentActivity act = owner.requireActivity();
        // Unlike the channel listeners, this passes null instead of a channel id and skips
        // ensureNotificationChannel.
        NotificationHelper.openChannelSettings(act, act, null, -1);
        return true;
    }
}
