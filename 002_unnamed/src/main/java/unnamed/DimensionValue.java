/*
 * Float dimension with value equality. equals accepts only objects whose class is exactly
 * DimensionValue, so subclasses never match, and compares the two values through
 * Dimension.isEqualTo; hashCode hashes the raw float.
 */
package unnamed;

public final class DimensionValue extends Theme {
    public final float value;

    public DimensionValue(float f) {
        this.value = f;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        Class otherClass = other != null ? other.getClass() : null;
        if (DimensionValue.class.equals(otherClass)) {
            float value = ((DimensionValue) other).value;
            if (Dimension.isEqualTo(this.value, value)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.value);
    }
}
