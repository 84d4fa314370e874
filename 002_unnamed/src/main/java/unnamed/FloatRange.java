/*
 * Models the float range from 0 up to value, as toString shows. isNegative marks an empty range.
 * equals and hashCode both rely on it, so every empty range equals every other empty range and
 * hashes to -1.
 */
package unnamed;

public final class FloatRange {
    public final float value;

    public FloatRange(float start) {
        this.value = start;
    }

    /**
     * Compares two Comparables as floats. Each must be a Number, or the cast throws
     * ClassCastException.
     */
    public static boolean lessOrEqual(Comparable value, Comparable start) {
        return ((Number) ((Object) value)).floatValue() <= ((Number) ((Object) start)).floatValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof FloatRange)) {
            return false;
        }
        if (!this.isNegative() || !((FloatRange) other).isNegative()) {
            float localValue = ((FloatRange) other).value;
            if (this.value != localValue) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.isNegative() ? -1 : Float.valueOf(this.value).hashCode();
    }

    @Override
    public final String toString() {
        return "0.0.." + this.value;
    }

    // Also true for NaN, so the range 0..value is empty
    public final boolean isNegative() {
        return !(0.0f <= this.value);
    }
}
