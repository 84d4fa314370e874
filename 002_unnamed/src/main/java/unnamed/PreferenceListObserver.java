/*
 * Observer base for changes in a preference list. Subclasses must handle full changes, range
 * changes and insertions. Range removals and preference-specific range changes do nothing unless
 * overridden.
 */
package unnamed;

import androidx.preference.Preference;

public abstract class PreferenceListObserver {
    public void onPreferenceRangeChanged(int positionStart, int itemCount, Preference preference) {
    }

    public abstract void onChanged();

    public abstract void onItemRangeChanged(int positionStart, int itemCount);

    public abstract void onItemRangeInserted(int positionStart, int itemCount);

    public void onItemRangeRemoved(int positionStart, int itemCount) {
    }
}
