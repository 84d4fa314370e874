/*
 * Wraps a long whose 64 bits are read as an unsigned number: toString prints it in unsigned
 * decimal, compareTo orders by unsigned value, and equals and hashCode use the raw bits.
 */
package unnamed;

public final class UnsignedLong implements Comparable {

    public final long data;

    public UnsignedLong(long s) {
        data = s;
    }

    @Override
    public final String toString() {
        if (data >= 0) {
            RadixUtils.checkRadix(10);
            return Long.toString(data, 10);
        } else {
            // Values from 2^63 up are negative here; halving with >>> keeps the division
            // non-negative, and doubling gives a quotient at most one too small, corrected below.
            // Example: -1 gives quotient 1844674407370955160 and remainder 15, corrected to ...161
            // and 5, printing 18446744073709551615.
            long quotient = (data >>> 1) / 10 << 1;
            long rem = data - quotient * 10;
            if (rem >= 10) {
                rem -= 10;
                ++quotient;
            }
            RadixUtils.checkRadix(10);
            final String first = Long.toString(quotient, 10);
            RadixUtils.checkRadix(10);
            return first + Long.toString(rem, 10);
        }
    }

    public static int hashOf(long s) {
        return (int)(s ^ (s >>> 32));
    }

    @Override
    public final int compareTo(Object b) {
        // Flipping the sign bit maps unsigned order onto signed order: -1 becomes Long.MAX_VALUE
        // and ranks above 1.
        return CompareUtils.compareLongs(data ^ Long.MIN_VALUE, ((UnsignedLong) b).data ^ Long.MIN_VALUE);
    }

    @Override
    public final boolean equals(Object b) {
        return (b instanceof UnsignedLong) && data == (((UnsignedLong)b).data);
    }

    @Override
    public final int hashCode() {
        return hashOf(data);
    }
}
