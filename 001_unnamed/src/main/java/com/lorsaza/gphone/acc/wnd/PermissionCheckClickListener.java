package com.lorsaza.gphone.acc.wnd;

import android.content.ComponentName;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import unnamed.DeviceChecks;

public final class PermissionCheckClickListener implements Preference.OnPreferenceClickListener {
    public final PrefWnd.SettingsFragment owner;

    public PermissionCheckClickListener(PrefWnd.SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onPreferenceClick(Preference it) {
        final PrefWnd.SettingsFragment owner = this.owner;

        final FragmentActivity act = owner.getActivity();
        // On Android 10 and later, page 3 of a new PrefWnd opens, with the current activity's
        // component passed as COMP.
        // requestIfNeeded is true when the permissions are already held; false means it has
        // started the request window.
        if (!DeviceChecks.isAtLeastAndroid10() && !RuntimePermissionsWnd.requestIfNeeded(13,
            act, RuntimePermissionsWnd.getStoragePermissions())) {
            return true;
        }
        if (DeviceChecks.isAtLeastAndroid10()
            || RuntimePermissionsWnd.hasStoragePermissions(act)) {
            Intent intent = new Intent(act, PrefWnd.class);
            ComponentName comp = new ComponentName(act, act.getClass());
            intent.putExtra(PrefWnd.componentExtraKey, comp);
            intent.putExtra(PrefWnd.pageExtraKey, 3);
            act.startActivity(intent);
        }
        return true;
    }
}
