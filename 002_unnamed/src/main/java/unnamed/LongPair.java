/*
 * Immutable pair of longs that is equal to another pair only when both fields match; ZERO is the
 * pair (0, 0).
 */
package unnamed;

public final class LongPair {
    public static final LongPair ZERO = new LongPair(0L, 0L);

    public final long first;
    public final long second;

    public LongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj instanceof LongPair) {
            if (this.first == ((LongPair) obj).first) {
                return this.second == ((LongPair) obj).second;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Example: (1, 2) hashes to 1 * 31 + 2 = 33. Int overflow in the multiply and the add
        // wraps around silently.
        return Long.hashCode(this.first) * 31
            + Long.hashCode(this.second);
    }
}
