/*
 * Refreshes the target adapter's empty view whenever the observed data changes, gains items or
 * loses items, ignoring which positions and how many items were affected.
 */
package unnamed;

public final class ChangeForwarder extends AdapterObserver {
    public final ContentAdapter target;

    public ChangeForwarder(ContentAdapter adapter) {
        super();
        this.target = adapter;
    }

    @Override
    public final void onItemRangeRemoved(int i, int i2) {
        this.target.updateEmptyView();
    }

    @Override
    public final void onChanged() {
        this.target.updateEmptyView();
    }

    @Override
    public final void onItemRangeInserted(int i, int i2) {
        this.target.updateEmptyView();
    }
}
