/*
 * Inclusive int range from first to last that counts as empty whenever first exceeds last.
 */
package unnamed;

public final class ClosedIntRange extends BaseIntRange {
    /**
     * 1..0 is empty, so it equals every other empty range.
     */
    public static final ClosedIntRange EMPTY_RANGE = new ClosedIntRange(1, 0, 1);

    public ClosedIntRange(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof ClosedIntRange) {
            // All empty ranges compare equal regardless of bounds, and hashCode returns -1 for
            // each of them to stay consistent.
            if (isEmpty() && ((ClosedIntRange) obj).isEmpty()) {
                return true;
            }
            ClosedIntRange intRange = (ClosedIntRange) obj;
            if (this.first == intRange.first && this.last == intRange.last) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // Example: 2..5 hashes to 2*31+5 = 67.
        return (this.first * 31) + this.last;
    }

    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.first + ".." + this.last;
    }
}
