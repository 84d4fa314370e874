/*
 * Reads a long that packs a unit tag and a float. Bits 32 to 39 choose an entry in the units table
 * and the low 32 bits hold the raw float bits. The static helpers work on bare longs, and the
 * class wraps one such long for equality and toString.
 */
package unnamed;

public final class PackedUnitValue {
    public static final hsr[] units;
    public final long packed;

    static {
        hsr textUnit = new hsr(0L);
        hsr textUnit2 = new hsr(4294967296L);
        // The table entries are 0, 1 shifted left by 32 and 2 shifted left by 32, so the index
        // taken from bits 32 to 39 maps straight to an entry.
        units = new hsr[]{textUnit, textUnit2, new hsr(8589934592L)};
    }

    public PackedUnitValue(long j) {
        this.packed = j;
    }

    public static final boolean unitsEqual(long j, long j2) {
        return j == j2;
    }

    public static final long unitOf(long j) {
        // Example: 0x13F800000 masks to index 1, which yields the sp unit. An index of 3 or more
        // throws ArrayIndexOutOfBoundsException.
        return units[(int) ((j & 0xff00000000L) >>> 32)].packedValue;
    }

    public static String describe(long j) {
        long unitOf = unitOf(j);
        if (hsr.isSameValue(unitOf, 0L)) {
            return "Unspecified";
        }
        if (hsr.isSameValue(unitOf, 4294967296L)) {
            // For the same example, the low bits 0x3F800000 decode to 1.0, so describe returns
            // "1.0.sp".
            return valueOf(j) + ".sp";
        }
        if (hsr.isSameValue(unitOf, 8589934592L)) {
            return valueOf(j) + ".em";
        }
        return "Invalid";
    }

    public static final float valueOf(long j) {
        return Float.intBitsToFloat((int) (j & 4294967295L));
    }

    public final boolean equals(Object obj) {
        return (obj instanceof PackedUnitValue) && this.packed == ((PackedUnitValue) obj).packed;
    }

    public final int hashCode() {
        return Long.hashCode(this.packed);
    }

    public final String toString() {
        return describe(this.packed);
    }
}
