/*
 * Lets the user choose the export folder, using a different chooser depending on the Android
 * version.
 */
package com.lorsaza.gphone.acc.wnd;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.lorsaza.gphone.acc.group.ui.MySelectDirWnd;

import unnamed.DeviceChecks;
import unnamed.ConfirmDialogFragment4;
import unnamed.SafFile;
import unnamed.StorageTreeIntents;

public final class ExportDirClickListener implements Preference.OnPreferenceClickListener {
    public final PrefWnd.SettingsFragment owner;

    public ExportDirClickListener(PrefWnd.SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onPreferenceClick(Preference it) {
        final PrefWnd.SettingsFragment owner = this.owner;

        final FragmentActivity act = owner.requireActivity();
        // On Android 10 and later, a storage tree picker opens at the saved folder's document URI,
        // or with no start point if none is stored. The result returns under request code 15.
        if (DeviceChecks.isAtLeastAndroid10()) {
            final SafFile sf = PrefWnd.getIoPathFile(act);
            final Uri initPath = (sf == null) ? null : sf.document.getUri();
            Intent intent = StorageTreeIntents.createTreeIntent(act, initPath);
            try {
                act.startActivityForResult(intent, 15);
            } catch (Exception e) {
                final String msg = act.getString(2131886251);
                ConfirmDialogFragment4.show(act, null, msg);
            }
        } else {
            // Older versions need storage permissions first. Without them the click returns false
            // and nothing opens.
            if (!RuntimePermissionsWnd.hasStoragePermissions(act)) {
                return false;
            }

            // The in-app folder chooser starts at the saved path, proposes "export" as a new
            // folder name and reports back under request code 14.
            Intent intent = new Intent(act, MySelectDirWnd.class);
            String dir = PrefWnd.getIoPath(act);
            intent.putExtra("init_dir", dir);
            intent.putExtra("new_dir_name", "export");
            act.startActivityForResult(intent, 14);
        }
        return true;
    }
}
