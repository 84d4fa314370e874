/*
 * TimedBase subclass that carries a long; copyFrom takes only the value, and withKey makes a copy
 * under a new timestamp.
 */
package unnamed;

public final class TimedLong extends TimedBase {
    public long value;

    public TimedLong(long timestamp, long value) {
        super(timestamp);
        this.value = value;
    }

    @Override
    public final void copyFrom(TimedBase source) {
        // The source must be a TimedLong, or the cast throws ClassCastException; this object's own
        // timestamp is left unchanged.
        this.value = ((TimedLong) source).value;
    }

    @Override
    public final TimedBase withKey(long timestamp) {
        return new TimedLong(timestamp, this.value);
    }
}
