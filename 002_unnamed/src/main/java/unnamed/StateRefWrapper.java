package unnamed;

/**
 * State factory that hands out the state its `StateHolder` already holds instead of creating one.
 * Equality is identity only, while the hash comes from the held state. `setState` only casts its
 * argument to `FocusTargetNode2` and stores nothing.
 */
public final class StateRefWrapper extends StateFactory {
    public final StateHolder holder;

    public StateRefWrapper(StateHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this;
    }

    @Override
    public final int hashCode() {
        return holder.state.hashCode();
    }

    @Override // unnamed.StateFactory
    public final BaseEvent createState() {
        return holder.state;
    }

    @Override // unnamed.StateFactory
    public final void setState(BaseEvent state) {
        FocusTargetNode2 node = (FocusTargetNode2) state;
    }
}
