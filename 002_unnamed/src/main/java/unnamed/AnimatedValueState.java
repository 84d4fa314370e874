/*
 * Drives one animated value inside a Transition, keeping the target, spec, running AnimationInfo,
 * current value and velocity in observable state holders. updateTarget and snapTo store a new
 * target and spec and call startAnimation, which builds a fresh AnimationInfo from a start value
 * to the target and writes its duration into playTime. The progress holder steers updateTarget:
 * zero or more seeks the current value to that fraction of the duration, -3 makes the target the
 * start value, and -1 is written back at the end. While the owning transition is running,
 * startAnimation also resets and restarts each child of that transition from time zero.
 */
package unnamed;

public final class AnimatedValueState implements PrefState {
    /**
     * Set by restartFromStart; while true, startAnimation takes its spec from specState and not
     * from the fallback spec.
     */
    public boolean isResetRequested;
    /**
     * Set when startAnimation ran with a null target; while true, updateTarget ignores a further
     * null target.
     */
    public boolean pendingTargetUpdate;
    public final Transition transition;
    public final TwoWayConverter converter;
    public final Channel2 valueState;
    public final Channel2 specState;
    public final Channel2 animationState;
    public final Channel2 isAnimating;
    public final MutableNumberState progress;
    public final Channel2 currentValue;
    /**
     * Velocity given to each new AnimationInfo; updateTarget replaces it when an initial velocity
     * is passed, and restartFromStart replaces it with the velocity at time zero.
     */
    public Chunk velocityVector;
    public final MutableNumberState playTime;
    /**
     * Fallback spec built in the constructor, used for null targets and for restarts whose spec is
     * not a VectorSpec.
     */
    public final VectorSpec outputState;

    public AnimatedValueState(Transition transition, Object obj, Chunk chunk, TwoWayConverter converter) {
        this.transition = transition;
        this.converter = converter;
        this.valueState = androidx.compose.runtime.cej.欗(obj);
        this.specState = androidx.compose.runtime.cej.欗(CommonUtils.createVector$default(0.0f, 0.0f, null, 7));
        this.animationState = androidx.compose.runtime.cej.欗(new AnimationInfo((AnimationSpec) ((MutableState) this.specState).getValue(), converter, obj, ((MutableState) this.valueState).getValue(), chunk));
        this.isAnimating = androidx.compose.runtime.cej.欗(Boolean.TRUE);
        this.progress = androidx.compose.runtime.cej.鸐(-1.0f);
        this.currentValue = androidx.compose.runtime.cej.欗(obj);
        this.velocityVector = chunk;
        this.playTime = androidx.compose.runtime.cej.鑢(getAnimationInfo().getDuration());
        Object convertFromVector = null;
        // Picks one float per known converter: 1.0 for the float, double, int, size, rect and
        // point converters, 0.01 for offset, 0.4 for the two dp converters, and null for any
        // other, which leaves the fallback spec's third argument null.
        Float valueOf = (converter == BaseJsCallback.FLOAT_TO_VECTOR || converter == BaseJsCallback.DOUBLE_TO_VECTOR || converter == BaseJsCallback.INT_TO_VECTOR) ? Float.valueOf(1.0f) : converter == BaseJsCallback.OFFSET_TO_VECTOR ? Float.valueOf(0.01f) : (converter == BaseJsCallback.SIZE_TO_VECTOR || converter == BaseJsCallback.RECT_TO_VECTOR || converter == BaseJsCallback.POINT_TO_VECTOR) ? Float.valueOf(1.0f) : (converter == BaseJsCallback.DP_TO_VECTOR || converter == BaseJsCallback.DP_SIZE_TO_VECTOR) ? Float.valueOf(0.4f) : null;
        if (valueOf != null) {
            float floatValue = valueOf.floatValue();
            Chunk vector = (Chunk) converter.vectorize.invoke(obj);
            int size = vector.getSize();
            // Writes that float into every component of the vectorized initial value, so a dp size
            // becomes (0.4, 0.4), then converts the vector back to the value type.
            for (int i = 0; i < size; i++) {
                vector.set(i, floatValue);
            }
            convertFromVector = converter.convertBack.invoke(vector);
        }
        this.outputState = CommonUtils.createVector$default(0.0f, 0.0f, convertFromVector, 3);
    }

    @Override
    public final Object getValue() {
        return ((MutableState) this.currentValue).getValue();
    }

    @Override
    public final String toString() {
        return "current value: " + ((MutableState) this.currentValue).getValue() + ", target: " + ((MutableState) this.valueState).getValue() + ", spec: " + ((AnimationSpec) ((MutableState) this.specState).getValue());
    }

    public final void updateTarget(Object targetValue, AnimationSpec spec, Object initialValue, Chunk initialVelocity) {
        if (this.pendingTargetUpdate && AppUtils4.equalsNullable(targetValue, null)) {
            return;
        }
        boolean sameTarget = AppUtils4.equalsNullable(((MutableState) this.valueState).getValue(), targetValue);
        MutableNumberState progressState = this.progress;
        // Nothing changes when the target is unchanged, progress holds -1, and no start value is
        // given or it equals the running animation's start.
        if (sameTarget && progressState.getFloatValue() == -1.0f && (initialValue == null || initialValue.equals(getAnimationInfo().initialValue))) {
            return;
        }
        ((MutableState) this.valueState).setValue(targetValue);
        ((MutableState) this.specState).setValue(spec);
        Object startValue;
        // Without an explicit start, progress -3 starts from the target itself; otherwise the
        // value currently shown is the start.
        if (initialValue == null) {
            startValue = progressState.getFloatValue() == -3.0f ? targetValue : ((MutableState) this.currentValue).getValue();
        } else {
            startValue = initialValue;
        }
        if (initialValue != null) {
            setCurrentValue(startValue);
            if (initialVelocity != null) {
                this.velocityVector = initialVelocity;
            }
        }
        // The fallback spec can be picked only when the value was not already animating and no
        // explicit start was given.
        startAnimation(startValue, !((Boolean) ((MutableState) this.isAnimating).getValue()) && initialValue == null);
        ((MutableState) this.isAnimating).setValue(Boolean.valueOf(progressState.getFloatValue() == -3.0f));
        // Seek example: progress 0.5 with duration 300 sets the current value to the animation's
        // value at 150.
        if (progressState.getFloatValue() >= 0.0f) {
            long duration = getAnimationInfo().getDuration();
            setCurrentValue(getAnimationInfo().valueAt((long) (progressState.getFloatValue() * duration)));
        } else if (progressState.getFloatValue() == -3.0f) {
            setCurrentValue(targetValue);
        }
        // Clearing the flag and writing -1 lets the next call with the same target return early at
        // the check above.
        this.pendingTargetUpdate = false;
        progressState.setFloatValue(-1.0f);
    }

    public final void snapTo(Object obj, Object obj2, AnimationSpec spec) {
        ((MutableState) this.valueState).setValue(obj2);
        ((MutableState) this.specState).setValue(spec);
        // A restart is skipped when the running animation already goes from obj to obj2, though
        // target and spec are still stored.
        if (AppUtils4.equalsNullable(getAnimationInfo().initialValue, obj) && AppUtils4.equalsNullable(getAnimationInfo().targetValue, obj2)) {
            return;
        }
        startAnimation(obj, false);
    }

    public final void restartFromStart() {
        // Acts only while progress holds -1.
        if (this.progress.getFloatValue() == -1.0f) {
            this.isResetRequested = true;
            // Equal endpoints are shown directly; otherwise value and velocity are sampled at time
            // zero.
            if (AppUtils4.equalsNullable(getAnimationInfo().targetValue, getAnimationInfo().initialValue)) {
                setCurrentValue(getAnimationInfo().targetValue);
            } else {
                setCurrentValue(getAnimationInfo().valueAt(0L));
                this.velocityVector = getAnimationInfo().velocityAt(0L);
            }
        }
    }

    public final void setCurrentValue(Object obj) {
        ((MutableState) this.currentValue).setValue(obj);
    }

    public final AnimationInfo getAnimationInfo() {
        return (AnimationInfo) ((MutableState) this.animationState).getValue();
    }

    public final void startAnimation(Object obj, boolean z) {
        AnimationSpec animationSpec;
        MutableState targetState = (MutableState) this.valueState;
        // A null target yields an animation from obj to obj on the fallback spec with a copy of
        // the velocity, and sets pendingTargetUpdate so updateTarget ignores the next null target.
        if (AppUtils4.equalsNullable(null, targetState.getValue())) {
            Chunk copy = this.velocityVector.copy();
            AnimationSpecBase animationSpec2 = this.outputState;
            ((MutableState) this.animationState).setValue(new AnimationInfo(animationSpec2, this.converter, obj, obj, copy));
            this.pendingTargetUpdate = true;
            this.playTime.setLongValue(getAnimationInfo().getDuration());
            return;
        }
        // Normal starts and reset restarts use the stored spec; otherwise the stored spec is kept
        // only if it is a VectorSpec, else the fallback spec is used.
        if (!z || this.isResetRequested) {
            animationSpec = (AnimationSpec) ((MutableState) this.specState).getValue();
        } else {
            animationSpec = ((MutableState) this.specState).getValue() instanceof VectorSpec ? (AnimationSpec) ((MutableState) this.specState).getValue() : this.outputState;
        }
        AnimationSpecBase animationSpec3 = animationSpec;
        Transition transition2 = this.transition;
        // A positive transition duration wraps the chosen spec in a DelayedSpec with that
        // duration, e.g. 100 gives DelayedSpec(spec, 100).
        if (transition2.getDuration() > 0) {
            long duration = transition2.getDuration();
            animationSpec3 = new DelayedSpec(animationSpec, duration);
        }
        ((MutableState) this.animationState).setValue(new AnimationInfo(animationSpec3, this.converter, obj, targetState.getValue(), this.velocityVector));
        this.playTime.setLongValue(getAnimationInfo().getDuration());
        this.pendingTargetUpdate = false;
        ((MutableState) transition2.transitionActive).setValue(Boolean.TRUE);
        // While the transition is running, each child gets its play time reset and restarts from
        // time zero, and transitionActive is then set back to false.
        if (transition2.isRunning()) {
            PersistentList items = transition2.childrenHolder.getItems();
            int size = items.getSize();
            for (int i = 0; i < size; i++) {
                AnimatedValueState child = (AnimatedValueState) items.get(i);
                child.playTime.reset();
                child.restartFromStart();
            }
            ((MutableState) transition2.transitionActive).setValue(Boolean.FALSE);
        }
    }
}
