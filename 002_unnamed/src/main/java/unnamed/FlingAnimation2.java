/*
 * Packs a two-float offset into one long, with x in the high 32 bits and y in the low 32.
 * computeFling adds the new delta to the stored offset. Below the threshold it returns a sentinel;
 * above it, it returns the offset adjusted by minVelocity.
 */
package unnamed;

public final class FlingAnimation2 {
    public Orientation orientation;
    public long offset;

    public FlingAnimation2(long offset, Orientation orientation) {
        this.orientation = orientation;
        this.offset = offset;
    }

    public FlingAnimation2(Orientation orientation) {
        this(0L, orientation);
    }

    public static long computeFling(FlingAnimation2 animation, long offset, float minVelocity) {
        long updated = FloatPair.add(animation.offset, offset);
        // The stored offset is updated before the threshold test, so deltas keep adding up even on
        // calls that return the sentinel.
        animation.offset = updated;
        float velocity = animation.orientation == null
            ? FloatPair.length(updated)
            : Math.abs(animation.getVelocity(updated));
        // The negated form also treats a NaN velocity as below the threshold, and a zero velocity
        // never passes.
        if (!(velocity > 0.0f && velocity >= minVelocity)) {
            // Sentinel returned while the threshold is not reached
            return 9205357640488583168L;
        }
        // With no orientation, the full offset is combined with minVelocity times its unit vector,
        // found by dividing each component by the length.
        if (animation.orientation == null) {
            float length = FloatPair.length(updated);
            float x = Float.intBitsToFloat((int) (updated >> 32)) / length;
            float y = Float.intBitsToFloat((int) (updated & 0xffffffffL)) / length;
            long velocityPair = (((long) Float.floatToRawIntBits(x)) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
            return FloatPair.plus(updated, FloatPair.scale(-minVelocity, velocityPair));
        }
        // The axis component moves toward zero by minVelocity, and the other component is kept.
        // For example, Horizontal with x=10, y=3 and min=4 gives 10 - 1*4 = 6, so the result is
        // (6, 3).
        float newVelocity = animation.getVelocity(updated) - Math.signum(animation.getVelocity(updated)) * minVelocity;
        Orientation orientation = animation.orientation;
        int index = orientation == Orientation.Horizontal ? 0 : 1;
        long currentOffset = animation.offset;
        float other = Float.intBitsToFloat((int) (index == 0 ? currentOffset & 0xffffffffL : currentOffset >> 32));
        if (orientation == Orientation.Horizontal) {
            return (((long) Float.floatToRawIntBits(newVelocity)) << 32)
                | (Float.floatToRawIntBits(other) & 0xffffffffL);
        }
        return (((long) Float.floatToRawIntBits(other)) << 32)
            | (Float.floatToRawIntBits(newVelocity) & 0xffffffffL);
    }

    public final float getVelocity(long value) {
        // Horizontal reads the high half (x); any other orientation reads the low half (y).
        return Float.intBitsToFloat((int) (this.orientation == Orientation.Horizontal ? value >> 32 : value & 0xffffffffL));
    }
}
