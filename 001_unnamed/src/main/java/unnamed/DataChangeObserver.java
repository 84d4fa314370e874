/*
 * Watches a RecyclerView adapter and calls SectionedAdapter.updateFooterVisibility after full data
 * changes, range insertions and range removals. Item-range change and move events are not
 * overridden here.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class DataChangeObserver extends RecyclerView.AdapterDataObserver {
    public final SectionedAdapter owner;

    public DataChangeObserver(SectionedAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        owner.updateFooterVisibility();
    }

    @Override
    public final void onChanged() {
        owner.updateFooterVisibility();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        owner.updateFooterVisibility();
    }
}
