/*
 * Coalesces consecutive range notifications for the adapter reached through target into one
 * pending range. pendingType, pendingPosition and pendingCount hold that range. flushPending sends
 * it by type and resets only the type.
 */
package unnamed;

public final class ListUpdateBatcher {
    private static final int TYPE_NONE = 0;
    private static final int TYPE_INSERTED = 1;
    private static final int TYPE_REMOVED = 2;
    private static final int TYPE_CHANGED = 3;

    public final TargetWrapper target;
    public byte pendingType = TYPE_NONE;
    public int pendingPosition = -1;
    public int pendingCount = -1;

    public ListUpdateBatcher(TargetWrapper target) {
        this.target = target;
    }

    public final void flushPending() {
        var adapter = (FoundAppsAdapterBase) this.target.target;

        switch (this.pendingType) {
            case TYPE_NONE:
                return;
            case TYPE_INSERTED:
                adapter.target.notifyInserted(this.pendingPosition, this.pendingCount);
                break;
            case TYPE_REMOVED:
                adapter.target.notifyRemoved(this.pendingPosition, this.pendingCount);
                break;
            case TYPE_CHANGED:
                adapter.target.notifyChanged(this.pendingPosition, this.pendingCount, null);
                break;
        }

        this.pendingType = TYPE_NONE;
    }

    /**
     * The pending range is sent first so the adapter sees updates in call order.
     */
    public final void onRemoved(int position, int count) {
        flushPending();
        ((FoundAppsAdapterBase) this.target.target).target.notifyMoved(position, count);
    }

    public final void onInserted(int position, int count) {
        // Merges overlapping or adjacent ranges into the pending change.
        if (this.pendingType == TYPE_CHANGED) {
            int pendingEnd = this.pendingPosition + this.pendingCount;
            int newEnd = position + count;
            // Ranges merge when they overlap or touch; e.g. pending position 5 with count 3, plus
            // a call at 8 with count 2, gives position 5 and count 5.
            if (position <= pendingEnd && newEnd >= this.pendingPosition) {
                this.pendingPosition = Math.min(position, this.pendingPosition);
                this.pendingCount = Math.max(pendingEnd, newEnd) - this.pendingPosition;
                return;
            }
        }

        // A range that does not merge flushes the old one and starts a new changed range.
        flushPending();
        this.pendingPosition = position;
        this.pendingCount = count;
        this.pendingType = TYPE_CHANGED;
    }
}
