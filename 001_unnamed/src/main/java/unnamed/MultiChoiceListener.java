/*
 * Keeps a dialog's selected values in step with its checkboxes and flags the dialog as changed
 * only when the set really changes.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.Set;

public final class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final CharSequence[] items;
    public final MultiSelectDialog dialogState;

    public MultiChoiceListener(CharSequence[] items, MultiSelectDialog dialogState) {
        this.items = items;
        this.dialogState = dialogState;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
        Set<String> selected = dialogState.selectedValues;
        // Items are matched by text, so two items with equal text share one set entry.
        String value = this.items[which].toString();
		boolean changed = isChecked ? selected.add(value) : selected.remove(value);
		if (changed) {
            this.dialogState.changed = true;
        }
    }
}
