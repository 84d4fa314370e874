/*
 * Wraps another VectorSpec and shifts its timeline later by offsetNanos. Before the offset it
 * reports the initial value and velocity. Afterwards it forwards each call with the play time
 * reduced by the offset. Duration grows by the offset, while isInfinite and the other arguments
 * pass through unchanged.
 */
package unnamed;

/**
 * Offsets an animation's start by a fixed number of nanoseconds. The original animation only
 * starts running after the offset.
 */
public final class OffsetSource implements VectorSpec {
    public final VectorSpec delegate;
    public final long offsetNanos;

    public OffsetSource(VectorSpec delegate, long offsetNanos) {
        this.delegate = delegate;
        this.offsetNanos = offsetNanos;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof OffsetSource)) {
            return false;
        }
        OffsetSource other = (OffsetSource) o;
        return other.offsetNanos == offsetNanos && ObjectUtils.areEqual(other.delegate, delegate);
    }

    @Override
    public final int hashCode() {
        // Combines the two fields that equals compares as 31 * delegate hash + offset hash; a null
        // delegate throws here.
        int i = delegate.hashCode() * 31;
        return Long.hashCode(offsetNanos) + i;
    }

    @Override
    public final VectorValue valueAt(long playTimeNanos, VectorValue initialValue, VectorValue targetValue,
            VectorValue initialVelocity) {
        long offsetNanos = this.offsetNanos;
        if (playTimeNanos < offsetNanos) {
            return initialValue;
        }
        // Example: an offset of 100 ms and a play time of 250 ms give the delegate 150 ms; a play
        // time of exactly 100 ms gives it zero.
        return delegate.valueAt(playTimeNanos - offsetNanos, initialValue, targetValue, initialVelocity);
    }

    @Override
    public final VectorValue velocityAt(long playTimeNanos, VectorValue initialValue, VectorValue targetValue,
            VectorValue initialVelocity) {
        long offsetNanos = this.offsetNanos;
        if (playTimeNanos < offsetNanos) {
            return initialVelocity;
        }
        return delegate.velocityAt(playTimeNanos - offsetNanos, initialValue, targetValue, initialVelocity);
    }

    @Override
    public final boolean isInfinite() {
        return delegate.isInfinite();
    }

    @Override
    public final long getDurationNanos(VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity) {
        // Example: a delegate lasting 300 ms with a 100 ms offset reports 400 ms.
        return delegate.getDurationNanos(initialValue, targetValue, initialVelocity) + offsetNanos;
    }
}
