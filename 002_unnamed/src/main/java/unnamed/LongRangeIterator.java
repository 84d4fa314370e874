/*
 * Iterates boxed longs from start to end inclusive, stepping by one, and rejects removal. hasMore
 * stays true until end itself has been returned, which lets a range ending at Long.MAX_VALUE
 * finish without next overflowing.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class LongRangeIterator implements Iterator, KMappedMarker {

    public final long end;
    public boolean hasMore;
    public long next;

    public LongRangeIterator(long start, long end) {
        boolean inRange = true;
        this.end = end;
        // An empty range (start > end) starts with hasMore false and next set to end, e.g. (5, 3)
        // yields nothing.
        if (start > end) {
            inRange = false;
        }
        this.hasMore = inRange;
        this.next = this.hasMore ? start : end;
    }

    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public final Object next() {
        long current = this.next;
        // Reaching end clears hasMore instead of incrementing, so (1, 3) yields 1, 2, 3 and then
        // stops; a further call goes to Errors.unreachable.
        if (current == this.end) {
            if (this.hasMore) {
                this.hasMore = false;
            } else {
                Errors.unreachable();
                return null;
            }
        } else {
            this.next = 1 + current;
        }
        return Long.valueOf(current);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
