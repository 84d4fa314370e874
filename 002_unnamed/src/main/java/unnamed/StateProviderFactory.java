package unnamed;

/**
 * Reads a transition's state on demand, either its stored value or a freshly computed one, by a
 * kind byte set at construction.
 */
public final class StateProviderFactory implements Producer {
    public final byte kind;
    public final TransitionImpl transition;

    public StateProviderFactory(TransitionImpl surgeonCallback, byte b2) {
        this.kind = b2;
        this.transition = surgeonCallback;
    }

    @Override
    public final Object invoke() {
        byte b2 = this.kind;
        Transition owner = this.transition;
        // Kinds 0, 2, 4 and 6 return the current value of stateValue; kinds 1, 3, 5 and every
        // other value call computeState.
        switch (b2) {
            case 0:
                return ((MutableState) owner.stateValue).getValue();
            case 1:
                return owner.computeState();
            case 2:
                return ((MutableState) owner.stateValue).getValue();
            case 3:
                return owner.computeState();
            case 4:
                return ((MutableState) owner.stateValue).getValue();
            case 5:
                return owner.computeState();
            case 6:
                return ((MutableState) owner.stateValue).getValue();
            default:
                return owner.computeState();
        }
    }
}
