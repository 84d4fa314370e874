/*
 * Wraps a float value. Ordering treats any NaN as tied with everything, equality and hashing use
 * Float's bit-level comparison, and text output prints NaN as Dp.Unspecified.
 */
package unnamed;

public final class Dimension implements Comparable {
    public final float value;

    public Dimension(float value) {
        this.value = value;
    }

    /**
     * Returns 0 whenever either argument is NaN, so compareFloats(NaN, 5f) is 0; otherwise it uses
     * Float.compare, so compareFloats(1f, 2f) is -1.
     */
    public static int compareFloats(float f, float f2) {
        int compare;
        if (!Float.isNaN(f) && !Float.isNaN(f2)) {
            compare = Float.compare(f, f2);
            return compare;
        } else {
            return 0;
        }
    }

    public static final boolean areEqual(float f, float f2) {
        // Float.compare separates 0.0f from -0.0f and counts NaN as equal to NaN.
        return Float.compare(f, f2) == 0;
    }

    public static String toDisplayString(float f) {
        if (Float.isNaN(f)) {
            return "Dp.Unspecified";
        } else {
            return f + "";
        }
    }

    @Override
    public final int compareTo(Object obj) {
        return Dimension.compareFloats(this.value, ((Dimension) obj).value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Dimension) {
            float f = ((Dimension) obj).value;
            if (Float.compare(value, f) == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = 2027760026 - -1914192959;
        return Float.hashCode(value);
    }

    @Override
    public final String toString() {
        return Dimension.toDisplayString(value);
    }
}
