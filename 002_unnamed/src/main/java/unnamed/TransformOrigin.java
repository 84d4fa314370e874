/*
 * A value wrapper around a packed long; equality, hashing and text all use that raw long without
 * splitting it.
 */
package unnamed;

public final class TransformOrigin {
    public final long packedValue;

    public TransformOrigin(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final boolean packedEquals(long first, long second) {
        // A plain long comparison, matching what equals gives for two wrapped values.
        if (first == second) {
            return true;
        }
        return false;
    }

    public static String describe(long packedValue) {
        // Prints the raw long, so 5 gives TransformOrigin(packedValue=5).
        String text = "TransformOrigin(packedValue=" + packedValue;
        return text + ')';
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof TransformOrigin ? this.packedValue == ((TransformOrigin)other).packedValue : false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return describe(this.packedValue);
    }
}
