/*
 * A modifier element keyed on one LazyPrefetchState. Equality and hash both come from that state,
 * so two elements that wrap the same state compare equal. createState builds a fresh PrefetchState
 * node that carries the state. setState pushes the current state into an existing node instead of
 * creating a new one.
 */
package unnamed;

final class TraversablePrefetchStateModifierElement extends KeyBase {

    public final LazyPrefetchState prefetchState;

    public TraversablePrefetchStateModifierElement(LazyPrefetchState prefetchState) {
        this.prefetchState = prefetchState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TraversablePrefetchStateModifierElement)) {
            return false;
        }
        TraversablePrefetchStateModifierElement other = (TraversablePrefetchStateModifierElement) obj;
        if (!CommonUtils.equalsNullSafe(this.prefetchState, other.prefetchState)) {
            return false;
        }
        return true;
    }

    @Override // unnamed.KeyBase
    public final int hashCode() {
        // Unlike equals, this reads prefetchState directly, so it needs a non-null state.
        return this.prefetchState.hashCode();
    }

    @Override
    public final String toString() {
        return "TraversablePrefetchStateModifierElement(prefetchState=" + this.prefetchState + ")";
    }

    @Override // unnamed.KeyBase
    public final BaseEvent createState() {
        PrefetchState prefetchState = new PrefetchState();
        prefetchState.prefetchState = this.prefetchState;
        return prefetchState;
    }

    @Override // unnamed.KeyBase
    public final void setState(BaseEvent state) {
        // The cast assumes the node was produced by createState of this element type.
        PrefetchState prefetchState = (PrefetchState) state;
        prefetchState.prefetchState = this.prefetchState;
    }
}
