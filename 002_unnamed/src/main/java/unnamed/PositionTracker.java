/*
 * Tracks one pending position at a time, with a negative value meaning the slot is free. tryStart
 * claims the slot only when it is free, lowering the item's earliest mark to its current now.
 * drain frees the slot, clears the cursor and collects continuations for the stored position.
 */
package unnamed;

public final class PositionTracker
extends AbstractTracker {
    public long pending = -1L;
    public Continuation cursor;

    @Override
    public final boolean tryStart(TrackItem trackItem) {
        Cancellable cancellable = (Cancellable)trackItem;
        if (this.pending >= 0L) {
            return false;
        }
        long l = cancellable.now;
        if (l < cancellable.earliest) {
            cancellable.earliest = l;
        }
        this.pending = l;
        return true;
    }

    @Override
    public final Continuation3[] drain(TrackItem trackItem) {
        Cancellable cancellable = (Cancellable)trackItem;
        long l2 = this.pending;
        this.pending = -1L;
        this.cursor = null;
        return cancellable.collect(l2);
    }
}
