/*
 * TimedState holding a mutable float. assignFrom copies only the value from another FloatState,
 * and copyWithTime returns a new instance, leaving this one unchanged.
 */
package unnamed;

public final class FloatState extends TimedState {
    public float value;

    public FloatState(float value, long timestamp) {
        super(timestamp);
        this.value = value;
    }

    @Override
    public final void assignFrom(TimedState other) {
        FloatState floatState = (FloatState) other;
        value = floatState.value;
    }

    @Override
    public final TimedState copyWithTime(long newTimestamp) {
        return new FloatState(value, newTimestamp);
    }
}
