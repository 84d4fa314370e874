/*
 * Base observer for changes to an item list: subclasses must handle removals, insertions and
 * whole-list changes, while both range-change callbacks default to doing nothing.
 */
package unnamed;

import androidx.preference.Preference;

public abstract class AdapterObserver {

	public abstract void onItemRangeRemoved(int positionStart, int itemCount);

	public abstract void onChanged();

	public abstract void onItemRangeInserted(int positionStart, int itemCount);

	public void onItemRangeChanged(int positionStart, int itemCount) {}

	public void onPreferenceRangeChanged(int positionStart, int itemCount, Preference payload) {}

}
