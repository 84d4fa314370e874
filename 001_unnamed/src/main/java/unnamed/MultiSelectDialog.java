/*
 * Preference dialog for a multi-select list that keeps its own working set of selected values.
 * onCreate fills the set from the preference, or after recreation from the saved bundle together
 * with the changed flag. onCreateDialog turns the set into per-entry checked states and builds an
 * alert dialog whose item listener and OK listener receive this fragment. onSaveInstanceState
 * writes the set and flag back under the same keys. The set must be filled in onCreate before
 * onCreateDialog reads it.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.preference.MultiSelectListPreference;
import androidx.preference.MultiSelectListPreferenceDialogFragmentCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class MultiSelectDialog extends MultiSelectListPreferenceDialogFragmentCompat {

    /**
     * Restored from and saved to the instance state, and false when the dialog starts fresh.
     */
    public boolean changed;

    /**
     * Insertion-ordered working copy of the selection, matched by string against the entry values.
     */
    public final LinkedHashSet selectedValues = new LinkedHashSet();

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        MultiSelectListPreference preference = (MultiSelectListPreference) getPreference();

        CharSequence[] entries = preference.getEntries();
        CharSequence[] entryValues = preference.new_;

        // The checked flags follow the order of entryValues, so they line up with entries only
        // when the two arrays are parallel. For example, values [a, b, c] with selection {c} give
        // [false, false, true].
        ArrayList checkedList = new ArrayList(entryValues.length);
        for (CharSequence entryValue : entryValues) {
            checkedList.add(selectedValues.contains(entryValue.toString()));
        }

        boolean[] checked = new boolean[checkedList.size()];

        int index = 0;
        Iterator iterator = checkedList.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            checked[index++] = (Boolean) item;
        }

        int okRes = android.R.string.ok;

        int cancelRes = android.R.string.cancel;
        // The item listener gets entryValues and this fragment, and the OK listener gets the
        // preference. Cancel has no listener of its own.
        return AlertDialogBuilder.create(襼()).setTitle(preference.getTitle()).setMultiChoiceItems(entries, checked, new MultiChoiceListener(entryValues, this)).setPositiveButton(okRes, new MultiSelectClickListener(this, preference)).setNegativeButton(cancelRes, null).create();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MultiSelectListPreference preference = (MultiSelectListPreference) getPreference();
        Set values = this.selectedValues;
        values.clear();
        // A null bundle means a fresh dialog, so the preference's stored values are used.
        // Otherwise the saved list and changed flag take their place.
        if (savedInstanceState == null) {
            values.addAll(preference.getValues());
            this.changed = false;
        } else {
            // These keys must match the ones written in onSaveInstanceState.
            values.addAll(savedInstanceState.getStringArrayList("MMSLPDFC.values"));
            this.changed = savedInstanceState.getBoolean("MMSLPDFC.changed", false);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The set is copied into an ArrayList because the bundle stores string lists, not sets.
        outState.putStringArrayList("MMSLPDFC.values", new ArrayList(this.selectedValues));
        outState.putBoolean("MMSLPDFC.changed", this.changed);
    }
}
