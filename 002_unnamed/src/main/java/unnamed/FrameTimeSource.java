/*
 * Resolves a packed value from the timer's reading. When the reading is unset it falls back to the
 * last value seen. It then combines the layout origin, the scaled time and a layer offset from the
 * delegate.
 */
package unnamed;

public final class FrameTimeSource implements SegmentResolver {
    public final LongCombiner delegate;
    public final Channel2 timer;
    /**
     * Starts at 0, so a missing first reading resolves as time 0.
     */
    public long lastValue;

    public FrameTimeSource(LongCombiner delegate, Channel2 timer) {
        this.delegate = delegate;
        this.timer = timer;
        this.lastValue = 0L;
    }

    @Override
    public final long resolve(long constraints, long layoutSize, fhm layoutDirection, AppStorage density) {
        long frameTimeNanos = this.timer.read();
        // Both packed float halves are NaN: no value available, reuse the previous one
        if ((0x7fffffff7fffffffL & frameTimeNanos) == 9205357640488583168L) {
            frameTimeNanos = this.lastValue;
        }
        // Stored on every call, so a fallback keeps repeating the same value until a real reading
        // arrives.
        this.lastValue = frameTimeNanos;
        // constraints is not used; only the layout size and density feed the offset.
        long layerOffset = this.delegate.combine(layoutSize, 0L, density);
        long origin = layoutDirection.packedTopLeft();
        long time = ChangeTracker.toScale(frameTimeNanos);
        long shifted = CachedResult.combine(origin, time);
        return CachedResult.combine(shifted, layerOffset);
    }
}
