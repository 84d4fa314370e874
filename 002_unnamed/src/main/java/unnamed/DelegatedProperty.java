/*
 * Property whose value lives in an AnimatedState. Reading it first pushes a target derived from
 * the owner's current PairMatcher, then returns the state's current value.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DelegatedProperty implements ValueSource2 {
    public Function1 keyFactory;
    public final StateCache owner;
    public final AnimatedState storage;
    public Function1 valueFactory;

    public DelegatedProperty(StateCache stateCache, AnimatedState animatedState, Function1 objectFunction, Function1 objectFunction2) {
        this.owner = stateCache;
        this.storage = animatedState;
        this.keyFactory = objectFunction;
        this.valueFactory = objectFunction2;
    }

    @Override // unnamed.ValueSource2
    public final Object getValue() {
        PairMatcher matcher = this.owner.scope.getMatcher();
        // Reads pass null for both extra animation arguments.
        putValue(matcher, null, null);
        return ((MutableStateValue) this.storage.currentValue).getValue();
    }

    public final void putValue(PairMatcher matcher, Object obj, boc animationVector) {
        // valueFactory maps the matcher's second element to the target value.
        Object invoke = this.valueFactory.invoke(matcher.getSecond());
        boolean isActive = this.owner.scope.isActive();
        AnimatedState animatedState = this.storage;
        // While the owner's scope is active, the state receives both endpoints through
        // updateTarget. Otherwise animateTo heads for the target with the given extra arguments.
        if (isActive) {
            animatedState.updateTarget(this.valueFactory.invoke(matcher.getFirst()), invoke, (TransitionSpec) this.keyFactory.invoke(matcher));
        } else {
            animatedState.animateTo(invoke, (TransitionSpec) this.keyFactory.invoke(matcher), obj, animationVector);
        }
    }
}
