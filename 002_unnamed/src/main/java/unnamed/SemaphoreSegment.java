/*
 * Fixed-size segment of cells in a linked chain of reference-counted nodes; cancelling a cell
 * marks it and releases one reference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;
import kotlin.coroutines.CoroutineContext;

public final class SemaphoreSegment extends RefCountedNode {
    /**
     * Atomic cells, sized by SEGMENT_SIZE, so that several threads can update them concurrently.
     */
    public final AtomicReferenceArray cells = new AtomicReferenceArray<>(SemaphoreConstants.SEGMENT_SIZE);

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + identity + ", hashCode=" + hashCode() + ']';
    }

    @Override
    public final int getPointerLimit() {
        return SemaphoreConstants.SEGMENT_SIZE;
    }

    @Override
    public final void cleanup(int terminatedIndex, CoroutineContext context) {
        // The cell is marked cancelled before the release, so once the count drops the slot
        // already reads as cancelled.
        cells.set(terminatedIndex, SemaphoreConstants.CANCELLED);
        release();
    }
}
