/*
 * Dialog click listener that commits a multi-select dialog's chosen set to its preference.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.preference.MultiSelectListPreference;

import java.util.LinkedHashSet;

public final class MultiSelectClickListener implements DialogInterface.OnClickListener {
    public final MultiSelectListDialog dialog;
    public final MultiSelectListPreference preference;

    public MultiSelectClickListener(MultiSelectListDialog multiSelectListDialog, MultiSelectListPreference multiSelectListPreference) {
        this.dialog = multiSelectListDialog;
        this.preference = multiSelectListPreference;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        MultiSelectListDialog multiSelectListDialog = this.dialog;
        boolean changed = multiSelectListDialog.preferenceChanged;
        LinkedHashSet set = multiSelectListDialog.escapeSupportAnnotation;
        // The set is written only if the dialog recorded a change and the preference's change
        // listener accepts it; otherwise the stored values stay. The button index is not checked,
        // so any button routed here commits.
        if (changed && this.preference.callChangeListener(set)) {
            this.preference.setValues(set);
        }
    }
}
