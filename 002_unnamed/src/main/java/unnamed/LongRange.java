/*
 * An inclusive range of longs that is empty when start exceeds endInclusive.
 */
package unnamed;

import java.util.Iterator;

public final class LongRange implements Iterable, ChildCollection {
    public final long endInclusive;
    public final long start;

    public LongRange(long start, long endInclusive) {
        this.start = start;
        // The adjustment term is always zero, so endInclusive always equals the argument.
        this.endInclusive = start < endInclusive ? endInclusive - (0L < 0L ? 1L : 0L) : endInclusive;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof LongRange)) {
            return false;
        }
        // All empty ranges are equal to each other regardless of bounds, so 5..3 equals 10..2.
        return isEmpty() && ((LongRange) other).isEmpty() || (start == ((LongRange) other).start && endInclusive == ((LongRange) other).endInclusive);
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            // A fixed hash for every empty range keeps hashCode consistent with equals.
            return -1;
        }
        int hash1 = Long.hashCode(start);
        return Long.hashCode(endInclusive) + (hash1 * 31);
    }


    public final boolean isEmpty() {
        return start > endInclusive;
    }

    @Override
    public final Iterator iterator() {
        return new LongRangeIterator(start, endInclusive);
    }

    @Override
    public final String toString() {
        return start + ".." + endInclusive;
    }
}
