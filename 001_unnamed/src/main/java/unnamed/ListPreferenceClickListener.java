/*
 * A dialog click handler for a ListPreference. It turns the tapped index into its entry value,
 * stores the value only if the preference's change listener accepts it, and then closes the
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.preference.ListPreference;

public final class ListPreferenceClickListener implements DialogInterface.OnClickListener {
    public final ListPreference $this_onDisplayPreferenceDialog;
    public final CharSequence[] $values;

    public ListPreferenceClickListener(CharSequence[] values, ListPreference preference) {
        this.$values = values;
        this.$this_onDisplayPreferenceDialog = preference;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which must be a valid index into values; for example, tapping the third row reads
        // values[2].
        String value = this.$values[which].toString();
        ListPreference listPreference = $this_onDisplayPreferenceDialog;
        // When callChangeListener returns false the value is not stored, but the dialog below is
        // still dismissed.
        if (listPreference.callChangeListener(value)) {
            listPreference.setValue(value);
        }
        dialog.dismiss();
    }
}
