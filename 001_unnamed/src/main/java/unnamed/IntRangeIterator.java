/*
 * Iterates ints from start to end in fixed steps, counting up for a positive step and down
 * otherwise. It keeps the next value and a hasNext flag, and ends once it has returned the final
 * element.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class IntRangeIterator extends IntIterator {
    public final int step;
    public final int finalElement;
    public boolean hasNext;
    public int next;

    public IntRangeIterator(int start, int end, int step) {
        this.step = step;
        this.finalElement = end;
        boolean z = true;
        // A range pointing the wrong way is empty from the start. For example, start 5, end 2,
        // step 1 leaves hasNext false.
        if (step <= 0 ? start < end : start > end) {
            z = false;
        }
        this.hasNext = z;
        this.next = !z ? end : start;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public final int nextInt() {
        int value = this.next;
        // Stopping depends on reaching finalElement exactly, so end must be the last value
        // reachable from start in whole steps. For example, start 1, end 7, step 3 yields 1, 4, 7.
        if (value == this.finalElement) {
            if (!this.hasNext) {
                // Calling again after the final element, or on an empty range, throws
                // NoSuchElementException.
                throw new NoSuchElementException();
            }
            this.hasNext = false;
            return value;
        }
        this.next = this.step + value;
        return value;
    }
}
