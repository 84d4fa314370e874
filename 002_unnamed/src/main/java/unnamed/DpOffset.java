/*
 * Holds two floats packed into one long, the first in the high 32 bits and the second in the low
 * 32 bits.
 */
package unnamed;

public final class DpOffset {
    public final long value;

    public DpOffset(long value) {
        this.value = value;
    }

    public static String toStringImpl(long packed) {
        // Both 32-bit halves hold the NaN bit pattern 0x7FC00000 when unspecified.
        if (packed != 9205357640488583168L) {
            // Adding 0.0F turns negative zero into positive zero, so -0.0 prints as 0.0.
            return Strings.concat("(", KotlinCompat.insert(Float.intBitsToFloat((int) (packed >> 32)) + 0.0F), ", ",
                    KotlinCompat.insert(Float.intBitsToFloat((int) (packed & 0xffffffffL)) + 0.0F), ")");
        }
        return "DpOffset.Unspecified";
    }

    @Override
    public final boolean equals(Object other) {
        // Equality compares the raw packed bits, which matches hashCode, since both use the same
        // long.
        if (other instanceof DpOffset) {
            if (this.value == ((DpOffset) other).value) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = Long.hashCode(this.value);
        int unusedMask = 0xfffffffa ^ 0xc05e0000;
        return hashCode;
    }

    @Override
    public final String toString() {
        return DpOffset.toStringImpl(this.value);
    }
}
