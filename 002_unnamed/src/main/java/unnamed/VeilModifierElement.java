/*
 * Describes a veil modifier as a value that compares and hashes by its transition, animation
 * cache, enter and exit states, and transform state. createState builds a fresh VeilState from
 * four of these fields. setState writes the same four fields into an existing VeilState instead of
 * creating a new one. transition takes part in equality and hashing but is never copied into the
 * state.
 */
package unnamed;

final class VeilModifierElement extends StateFactory {
    public final EnterState enter;
    public final ExitState exit;
    public final TransitionNode transition;
    public final GestureTransformState mutableTransformState;
    public final StateCache veilAnimation;

    public VeilModifierElement(TransitionNode transitionNode, StateCache stateCache, EnterState enterState, ExitState exitState, GestureTransformState mutableTransformState) {
        this.transition = transitionNode;
        this.veilAnimation = stateCache;
        this.enter = enterState;
        this.exit = exitState;
        this.mutableTransformState = mutableTransformState;
    }

    /**
     * Four fields use null-safe equality, while mutableTransformState must be the identical
     * instance.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VeilModifierElement)) {
            return false;
        }
        VeilModifierElement veilModifierElement = (VeilModifierElement) obj;
        if (!CommonUtils.equalsNullSafe(this.transition, veilModifierElement.transition)) {
            return false;
        }
        if (!CommonUtils.equalsNullSafe(this.veilAnimation, veilModifierElement.veilAnimation)) {
            return false;
        }
        if (!CommonUtils.equalsNullSafe(this.enter, veilModifierElement.enter)) {
            return false;
        }
        if (!CommonUtils.equalsNullSafe(this.exit, veilModifierElement.exit)) {
            return false;
        }
        return this.mutableTransformState == veilModifierElement.mutableTransformState;
    }

    /**
     * Combines the fields with the usual multiply-by-31 scheme, hashing enter.value and exit.value
     * rather than enter and exit themselves. Every field is dereferenced, so unlike equals this
     * needs them all non-null.
     */
    @Override
    public final int hashCode() {
        return (((((((this.transition.hashCode() * 31) + this.veilAnimation.hashCode()) * 31) + this.enter.value.hashCode()) * 31) + this.exit.value.hashCode()) * 31) + this.mutableTransformState.hashCode();
    }

    @Override
    public final String toString() {
        return "VeilModifierElement(transition=" + this.transition + ", veilAnimation=" + this.veilAnimation + ", enter=" + this.enter + ", exit=" + this.exit + ", mutableTransformState=" + this.mutableTransformState + ')';
    }

    @Override
    public final BaseEvent createState() {
        VeilState veilState = new VeilState();
        veilState.veilAnimation = this.veilAnimation;
        veilState.enter = this.enter;
        veilState.exit = this.exit;
        veilState.mutableTransformState = this.mutableTransformState;
        return veilState;
    }

    /**
     * node must be a VeilState, or the cast throws ClassCastException.
     */
    @Override
    public final void setState(BaseEvent node) {
        VeilState veilState = (VeilState) node;
        veilState.veilAnimation = this.veilAnimation;
        veilState.enter = this.enter;
        veilState.exit = this.exit;
        veilState.mutableTransformState = this.mutableTransformState;
    }
}
