/*
 * On click, makes sure the notification channel "cur_cache_size" exists and opens its settings.
 */
package com.lorsaza.gphone.acc.wnd;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import unnamed.NotificationChannelHelper;
import unnamed.NotificationHelper;

public final class CurrentCacheSizeClickListener implements Preference.OnPreferenceClickListener {
    public final PrefWnd.SettingsFragment owner;

    public CurrentCacheSizeClickListener(PrefWnd.SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onPreferenceClick(Preference it) {
        final PrefWnd.SettingsFragment owner = this.owner;

        // getActivity returns null when the fragment is not attached.
        final FragmentActivity act = owner.getActivity();
        NotificationHelper.openChannelSettings(act, act, NotificationChannelHelper.ensureNotificationChannel(act, "cur_cache_size"), -1);
        return true;
    }
}
