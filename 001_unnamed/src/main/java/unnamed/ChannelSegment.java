/*
 * Stores a channel's cells for one segment, using two adjacent slots of one atomic array per cell.
 * The even slot is written by onElementProcessed. The odd slot holds the cell state, read by
 * fetchElement and changed by setElement or casElement. onCancellation swaps a waiter in a cell
 * for an interrupted state, then, for one side only, reports the cell's global index to the owning
 * channel before calling onSlotCleaned.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;
import kotlin.coroutines.CoroutineContext;

public final class ChannelSegment<E> extends RefCountedSegment<ChannelSegment<E>> {
    public final ChannelImpl<E> channel;
    public final AtomicReferenceArray cells;

    public ChannelSegment(long j, ChannelSegment<E> channelSegment, ChannelImpl<E> channelImpl, int i) {
        super(j, channelSegment, i);
        this.channel = channelImpl;
        this.cells = new AtomicReferenceArray<>(ChannelConstants.SEGMENT_SIZE * 2);
    }

    public final boolean casElement(int i, Object obj, Object obj2) {
        // Cell i uses slots 2*i and 2*i+1; for example, cell 3 keeps its state in slot 7.
        int slot = i * 2 + 1;
        AtomicReferenceArray array;
        // Retry while the slot still holds the expected value
        do {
            array = this.cells;
            if (array.compareAndSet(slot, obj, obj2)) {
                return true;
            }
        } while (array.get(slot) == obj);
        return false;
    }

    @Override
    public int getSegmentSize() {
        return ChannelConstants.SEGMENT_SIZE;
    }

    public final void cancelCell(int index, boolean notifyChannel) {
        if (notifyChannel) {
            long segmentSize = ChannelConstants.SEGMENT_SIZE;
            // The global index is segment id times segment size plus the cell index; if
            // SEGMENT_SIZE were 32, cell 5 of segment 2 would give 69.
            long globalIndex = this.id * segmentSize + index;
            this.channel.onCellCancelled(globalIndex);
        }
        onSlotCleaned();
    }

    @Override
    public final void onCancellation(int segIndex, CoroutineContext coroutineContext) {
        int cellIndex;
        boolean z;
        cellIndex = segIndex;
        // An index at or above SEGMENT_SIZE marks the other side of the same cell. It is shifted
        // back into range, later stores the left interrupted state and does not notify the
        // channel.
        z = segIndex >= ChannelConstants.SEGMENT_SIZE;
        if (z) {
            cellIndex -= ChannelConstants.SEGMENT_SIZE;
        }
        this.cells.get(cellIndex * 2);
        while (true) {
            Object fetchElement = fetchElement(cellIndex);
            if (!(fetchElement instanceof Waiter) && !(fetchElement instanceof SelectWaiter)) {
                if (fetchElement != ChannelConstants.STATE_INTERRUPTED_LEFT && fetchElement != ChannelConstants.STATE_INTERRUPTED_RIGHT) {
                    if (fetchElement != ChannelConstants.STATE_DONE_LEFT && fetchElement != ChannelConstants.STATE_DONE_RIGHT) {
                        // Waiting, resumed and buffered cells need no change, done states loop to
                        // read the cell again, and any other state throws.
                        if (fetchElement == ChannelConstants.STATE_WAITING || fetchElement == ChannelConstants.STATE_RESUMED || fetchElement == ChannelConstants.STATE_BUFFERED) {
                            return;
                        }
                        throw new IllegalStateException(("unexpected state: " + fetchElement).toString());
                    }
                    continue;
                }
                onElementProcessed(cellIndex, null);
                return;
            }
            if (casElement(cellIndex, fetchElement, z ? ChannelConstants.STATE_INTERRUPTED_LEFT : ChannelConstants.STATE_INTERRUPTED_RIGHT)) {
                onElementProcessed(cellIndex, null);
                cancelCell(cellIndex, !z);
                return;
            }
        }
    }

    public final void onElementProcessed(int index, Object state) {
        this.cells.set((index * 2) + 0, state);
    }

    public final void setElement(int i, Object obj) {
        this.cells.set((i * 2) + 1, obj);
    }

    public final Object fetchElement(int index) {
        return this.cells.get((index * 2) + 1);
    }
}
