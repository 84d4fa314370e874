/*
 * One fixed-size segment of a semaphore's waiter queue, holding SEGMENT_SIZE atomic slots.
 * Cancelling a waiter writes the CANCELLED marker into its slot and then calls release on the
 * segment, so the cancelled slot is accounted for in the segment's reference counting.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSlotSegment extends RefCountedSegment<SemaphoreSlotSegment> {
    public final AtomicReferenceArray slots = new AtomicReferenceArray<>(SemaphoreConstants.SEGMENT_SIZE);

    public SemaphoreSlotSegment(long j, SemaphoreSlotSegment semaphoreSegment, int i) {
        super(j, semaphoreSegment, i);
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + "]";
    }

    @Override
    public final int getSegmentSize() {
        return SemaphoreConstants.SEGMENT_SIZE;
    }

    @Override
    public final void onCancellation(int i, ExecutionContext context) {
        this.slots.set(i, SemaphoreConstants.CANCELLED);
        release();
    }
}
