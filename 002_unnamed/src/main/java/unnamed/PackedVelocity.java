/*
 * Stores a two-component velocity in one long: the raw bits of the x float sit in the high 32 bits
 * and those of the y float in the low 32 bits. Static helpers unpack, add, subtract, selectively
 * replace and format such longs without allocating; the instance wrapper only adds value equality
 * and text.
 */
package unnamed;

public final class PackedVelocity {
    public final long packed;

    public PackedVelocity(long packed) {
        this.packed = packed;
        int h2 = -14942 - 525;
    }

    /**
     * Adds component-wise: each half is decoded to a float, summed, and re-encoded. Masking the
     * low bits keeps a negative y from sign-extending over x.
     */
    public static final long plus(long packed, long other) {
        float x = Float.intBitsToFloat((int) (packed >> 32)) + Float.intBitsToFloat((int) (other >> 32));
        float y = Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL)) + Float.intBitsToFloat((int) (other & 0xFFFFFFFFL));
        return (((long) Float.floatToRawIntBits(x)) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    /**
     * Bit 1 of flags keeps the old x and bit 2 keeps the old y. For example, flags 1 with newX 5
     * and newY 7 yields (old x, 7).
     */
    public static long copy(long packed, float newX, float newY, int flags) {
        float x = (flags & 1) != 0 ? Float.intBitsToFloat((int) (packed >> 32)) : newX;
        float y = (flags & 2) != 0 ? Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL)) : newY;
        return (((long) Float.floatToRawIntBits(x)) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    public static String toText(long packed) {
        float x = getX(packed);
        float y = getY(packed);
        return new StringBuilder().append("(").append(x).append(", ").append(y).append(") px/sec").toString();
    }

    public static final float getX(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static final long minus(long packed, long other) {
        float x = Float.intBitsToFloat((int) (packed >> 32)) - Float.intBitsToFloat((int) (other >> 32));
        float y = Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL)) - Float.intBitsToFloat((int) (other & 0xFFFFFFFFL));
        return (((long) Float.floatToRawIntBits(x)) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    public static final float getY(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof PackedVelocity) {
            long other = ((PackedVelocity) o).packed;
            if (this.packed == other) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.packed);
    }

    public String toString() {
        return toText(this.packed);
    }
}
