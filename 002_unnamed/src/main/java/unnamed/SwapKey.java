/*
 * A key that builds and rebinds SwapState objects. It holds four references and compares them by
 * identity. createState makes a new SwapState from them. setState moves an existing state onto
 * this key's outer dialog and updates the links on both sides.
 */
package unnamed;

final class SwapKey extends StateFactory {
    public final DialogBuilder2 outer;
    public final CacheSdkTask mode;
    public final StateMachineLambda state;
    public final StateSource source;

    public SwapKey(DialogBuilder2 outer, CacheSdkTask mode, StateMachineLambda state, StateSource source) {
        this.outer = outer;
        this.mode = mode;
        this.state = state;
        this.source = source;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SwapKey) {
            SwapKey listener = (SwapKey) obj;
            // The fields are compared with ==, so two keys are equal only when they share the same
            // four instances.
            if (outer == listener.outer && mode == listener.mode && state == listener.state && source == listener.source) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash chains the four field hashes in the order outer, mode, state, source with
        // multiplier 31.
        return this.source.hashCode() + ((this.state.hashCode() + ((this.mode.hashCode() + (this.outer.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public BaseEvent createState() {
        return new SwapState(this.outer, this.mode, this.state, this.source);
    }

    @Override
    public void setState(BaseEvent event) {
        SwapState swapState = (SwapState) event;
        // The back-link on the previously bound dialog is cleared first, so that dialog no longer
        // points at the moved state.
        swapState.dialog.data = null;
        swapState.dialog = this.outer;
        this.outer.data = swapState;
        // count becomes 3 for a finished state and 2 otherwise.
        this.outer.count = swapState.finished ? 3 : 2;
        swapState.mode = this.mode;
        swapState.state = this.state;
        swapState.source = this.source;
    }
}
