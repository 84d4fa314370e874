/*
 * Lazily creates one DelegatedProperty per cache and keeps it in a mutable state holder that
 * starts as null. The first getOrCreate call builds the animation state from the parent node's
 * current state and registers it in the parent's animation list. Every call then refreshes the
 * factories and pushes the new target for the parent's current segment.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

public final class StateCache {

    public final TransitionNode parent;

    public final FunctionPair animationFactory;

    public final MutableState stateHolder;

    public StateCache(TransitionNode parent, FunctionPair animationFactory, String name) {
        this.parent = parent;
        this.animationFactory = animationFactory;
        this.stateHolder = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    public final DelegatedProperty getOrCreate(Function1 keyFactory, Object targetState, AnimationVector targetVector, Function1 valueFactory) {
        MutableState holder = this.stateHolder;
        DelegatedProperty delegatedProperty = (DelegatedProperty) holder.getValue();
        TransitionNode parent = this.parent;
        // Only the first call, while the holder is still null, creates and registers an
        // AnimatedState, so the parent never gets duplicates from this cache.
        if (delegatedProperty == null) {
            Object currentState = valueFactory.invoke(parent.getCurrentState());
            Object targetState2 = valueFactory.invoke(parent.getCurrentState());
            FunctionPair animationFactory = this.animationFactory;
            // The vector comes from applying the first function of animationFactory to the mapped
            // current state, and it is reset before use.
            AnimationVector vector = (AnimationVector) animationFactory.first.invoke(targetState2);
            vector.reset$animation_core();
            AnimatedState animationState = new AnimatedState(parent, currentState, vector, animationFactory);
            DelegatedProperty initialState = new DelegatedProperty(this, animationState, keyFactory, valueFactory);
            holder.setValue(initialState);
            parent.animations.add(animationState);
            delegatedProperty = initialState;
        }
        // The factories are replaced on every call, so later updates use the latest caller's
        // functions.
        delegatedProperty.valueFactory = valueFactory;
        delegatedProperty.keyFactory = keyFactory;
        delegatedProperty.putValue(parent.getSegment(), targetState, targetVector);
        return delegatedProperty;
    }
}
