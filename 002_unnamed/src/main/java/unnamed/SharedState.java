/*
 * Process-wide singleton that creates one StateHolder, wraps it in a ValueBox, and returns the
 * box's current value, cast back to StateHolder, on each get.
 */
package unnamed;

public final class SharedState implements ValueProvider6 {
    public static final SharedState INSTANCE = new SharedState();
    public final ValueBox holder;

    public SharedState() {
        StateHolder stateHolder = new StateHolder();
        this.holder = new ValueBox(stateHolder);
    }

    @Override // unnamed.ValueProvider6
    public final StateHolder get() {
        // Reads the box on every call, so get returns whatever the box holds at that moment.
        return (StateHolder) this.holder.value;
    }
}
