/*
 * Adds the bounds' top-left corner, the rounded time value and the source's interpolated offset
 * into one packed offset, remembering the last time value.
 */
package unnamed;

public final class InterpolatedTransform implements LongCombiner {
    public final TransformSource source;
    public final FloatBits timeSource;
    public long lastValue;

    public InterpolatedTransform(TransformSource transformSource, FloatBits floatBits) {
        this.source = transformSource;
        this.timeSource = floatBits;
        this.lastValue = 0L;
    }

    @Override
    public final long apply(long windowSize, long contentSize, IntRect bounds, Density3 density) {
        // The mask below clears the top bit of each 32-bit half, so the check ignores both halves'
        // sign bits.
        long timeValue = this.timeSource.toBits();
        // an unspecified (NaN-packed) value falls back to the last known one
        if ((0x7fffffff7fffffffL & timeValue) == 9205357640488583168L) {
            timeValue = this.lastValue;
        }
        // lastValue starts at 0, so an unspecified value on the first call contributes 0.
        this.lastValue = timeValue;
        long interpolated = this.source.interpolate(contentSize, 0L, density);
        return PackedMath.add(PackedMath.add(bounds.getTopLeftPacked(), OffsetRounding.round(timeValue)), interpolated);
    }
}
