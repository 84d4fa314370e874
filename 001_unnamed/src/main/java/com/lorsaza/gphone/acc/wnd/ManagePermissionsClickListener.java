package com.lorsaza.gphone.acc.wnd;

import android.app.Activity;
import android.content.Intent;

import androidx.preference.Preference;

/**
 * Click on the "manage permissions" preference: opens the permission list.
 */
public final class ManagePermissionsClickListener implements Preference.OnPreferenceClickListener {
    public final PrefWnd.SettingsFragment owner;

    public ManagePermissionsClickListener(PrefWnd.SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onPreferenceClick(Preference it) {
        Activity activity = owner.requireActivity();
        activity.startActivity(new Intent(activity, ManagePermissionsWnd.class));
        return true;
    }
}
