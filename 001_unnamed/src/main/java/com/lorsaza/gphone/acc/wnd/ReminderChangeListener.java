/*
 * Checks a new reminder interval before the preference stores it. When the state is licensed but
 * not purchased, only 0, 72 and 168 hours are accepted. Any other value is rejected, and a dialog
 * offers an upgrade that opens the license screen. If the state is no longer licensed at click
 * time, it opens the pro package's store page instead, with an error dialog if no app can open
 * that link. In every other state the change is accepted.
 */
package com.lorsaza.gphone.acc.wnd;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.lorsaza.gphone.acc.main.CoreApp;

import unnamed.LicenseState;
import unnamed.AlertDialogBuilder;

public final class ReminderChangeListener implements Preference.OnPreferenceChangeListener {
    public final PrefWnd.SettingsFragment host;

    public ReminderChangeListener(PrefWnd.SettingsFragment host) {
        this.host = host;
    }

    @Override
    public final boolean onPreferenceChange(Preference pref, Object value) {
        FragmentActivity a = host.requireActivity();
        // The value arrives as the preference's string entry, and a non-numeric string makes
        // parseInt throw NumberFormatException.
        int hours = Integer.parseInt((String) value);

        LicenseState state = LicenseState.INSTANCE;
        if (state.licensed.get() && !state.purchased.get()) {
            switch (hours) {
                case 0:
                case 72:
                case 168:
                    break;
                default:
                    AlertDialogBuilder.create(a)
                            .setMessage(2131886788)
                            .setPositiveButton(2131886325, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The activity is fetched again at click time because the
                                    // dialog outlives this call; requireActivity throws if the
                                    // fragment has been detached by then.
                                    Activity a = host.requireActivity();
                                    CoreApp coreApp = CoreApp.Companion.getInstance();
                                    // The licensed flag is read again here, so it can differ from
                                    // the check that opened the dialog.
                                    if (LicenseState.INSTANCE.licensed.get()) {
                                        LicWnd.launch(a);
                                    } else {
                                        Uri uri = Uri.parse("market://details?id=com.lorsaza.gphone.acc.pro");
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        try {
                                            a.startActivity(intent);
                                        } catch (ActivityNotFoundException e) {
                                            AlertDialogBuilder.create(a)
                                                    .setTitle(2131886736)
                                                    .setMessage(2131886735)
                                                    .setPositiveButton(android.R.string.ok, null)
                                                    .show();
                                        }
                                    }
                                }
                            })
                            .setNegativeButton(2131886202, null)
                            .show();
                    // Returning false tells the preference not to store the new value, so the old
                    // interval stays.
                    return false;
            }
        }
        return true;
    }
}
