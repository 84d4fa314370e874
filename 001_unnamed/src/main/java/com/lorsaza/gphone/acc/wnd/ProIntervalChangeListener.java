/*
 * Checks a new interval value before it is saved. Values of 72 hours or less always pass. Above
 * that, a licensed user who has not purchased gets a dialog, and the value is rejected.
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

import unnamed.AlertDialogBuilder;
import unnamed.LicenseState;

public final class ProIntervalChangeListener implements Preference.OnPreferenceChangeListener {
    public final PrefWnd.SettingsFragment owner;

    public ProIntervalChangeListener(PrefWnd.SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        final PrefWnd.SettingsFragment owner = this.owner;

        FragmentActivity act = owner.requireActivity();
        // The new value arrives as a String. A non-numeric value makes parseInt throw
        // NumberFormatException.
        final int hrs = Integer.parseInt((String) newValue);
        LicenseState lds = LicenseState.INSTANCE;
        // values above 72 are a pro feature
        if (!lds.licensed.get() || lds.purchased.get() || hrs <= 72) {
            return true;
        }

        AlertDialogBuilder builder = AlertDialogBuilder.create(act);
        builder.setMessage(2131886793)
                .setPositiveButton(2131886325, new DialogInterface.OnClickListener() {

                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        Activity activity = ProIntervalChangeListener.this.owner.requireActivity();
                        CoreApp app = CoreApp.Companion.getInstance();
                        LicenseState lds = LicenseState.INSTANCE;
                        if (lds.licensed.get()) {
                            LicWnd.launch(activity);
                        } else {
                            Uri uri = Uri.parse("market://details?id=com.lorsaza.gphone.acc.pro");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            boolean ok = true;
                            try {
                                activity.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                ok = false;
                            }

                            // If no activity can handle the intent, an alert with an OK button
                            // shows instead.
                            if (!ok) {
                                AlertDialogBuilder builder = AlertDialogBuilder.create(activity);
                                builder.setTitle(2131886736)
                                        .setMessage(2131886735)
                                        .setPositiveButton(android.R.string.ok, null)
                                        .show();
                            }
                        }
                    }
                })
                .setNegativeButton(2131886202, null)
                .show();
        // Returning false tells the Preference not to store the new value.
        return false;
    }
}
