/*
 * Reads a value through two levels: a mutable snapshot state holds a value source, and the value
 * comes from that source. The state starts from an animatable holder built in the constructor.
 */
package unnamed;

public final class StateDelegate implements ValueSource2 {

    public final ResultProvider owner;

    public AnimatableState stateHolder;

    public CoroutineJob delegate;

    public final ResultCallback5 state;

    @Override
    public final Object getValue() {
        // The state must hold a ValueSource2, or this cast fails.
        ValueSource2 current = (ValueSource2)((MutableStateValue)state).getValue();
        return current.getValue();
    }

    public StateDelegate(Object initialValue, FunctionPair converter, Resolver resolver, String label, ResultProvider owner) {
        super();
        this.owner = owner;
        this.stateHolder = new AnimatableState(initialValue, converter, null, label);
        // Wraps the holder's internal state with OutputPrefixKind.policy, so getValue starts from
        // that internal state object.
        this.state = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(this.stateHolder.internalState, OutputPrefixKind.policy);
    }
}
