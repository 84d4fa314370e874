/*
 * Wraps one long whose upper and lower 32-bit halves are printed separately. The static helpers
 * work on the raw long, so callers can compare or print a value without creating a wrapper.
 */
package unnamed;

public final class IntPair2 {
    public final long value;

    public IntPair2(long value) {
        this.value = value;
    }

    public static boolean equalsValue(long j, Object obj) {
        return (obj instanceof IntPair2) && j == ((IntPair2) obj).value;
    }

    public static final boolean areEqual(long j, long j2) {
        return j == j2;
    }

    public static String toStringValue(long j) {
        StringBuilder sb = new StringBuilder();
        // Each half is printed as a signed int: a low half of 0xFFFFFFFF masks to 4294967295, and
        // the cast then prints -1.
        sb.append((int) (j >> 32));
        sb.append("");
        sb.append((int) (j & 4294967295L));
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        return equalsValue(this.value, obj);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return toStringValue(this.value);
    }
}
