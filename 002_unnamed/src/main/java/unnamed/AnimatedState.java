/*
 * Drives one animated value inside a clock-owned group of animations, keeping the target, spec,
 * current value, finished flag and run in observable state holders so readers see each change. A
 * caller sets a target with animateTo or updateTarget; runAnimation then builds a new AnimationRun
 * from the current velocity and the chosen spec, delaying it by the clock's play time when the
 * clock is already playing. The progress value doubles as a mode flag: -1 means no seek is
 * pending, a value of 0 or more is a fraction of the run's duration to sample, and -3 makes
 * animateTo jump straight to the target and mark it finished. When the clock reports a changed
 * target, every animation in its snapshot is reset and restarted together.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpec;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

public final class AnimatedState implements ValueSource2 {
    /**
     * Shared clock: its play time sets the start delay and its animation list is restarted as a
     * group.
     */
    public final TransitionNode clock;
    public final MutableState currentValue;
    public final androidx.compose.runtime.MutableFloatState progress;
    public final MutableLongState playTime;
    /**
     * The converter maps values to vectors through first and vectors back to values through
     * second.
     */
    public final FunctionPair typeConverter;
    /**
     * Updated from the run at time zero in startAnimation, and copied before it seeds a run for a
     * null target.
     */
    public AnimationVector velocity;
    public final MutableState isFinished;
    /**
     * Despite its name, this holds the default spring spec built at the end of the constructor and
     * is used as the fallback spec in runAnimation.
     */
    public final VelocityVector initialVelocity;
    public final MutableState animationSpecState;
    public final MutableState targetState;
    public final MutableState specState;
    /**
     * Set when the target became null and the run only holds the initial value in place.
     */
    public boolean isWaiting;
    public boolean started;

    public AnimatedState(TransitionNode animationSource, Object initialValue, AnimationVector initialVelocity, FunctionPair typeConverter) {
        clock = animationSource;
        this.typeConverter = typeConverter;
        targetState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(initialValue, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        // The mask 7 leaves all three spring arguments at their defaults.
        specState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(ComposeEffects.createSpringSpec$default(0.0f, 0.0f, null, 7), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        // The first run goes from the initial value to the current target, which is also the
        // initial value, so it starts at rest.
        animationSpecState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new AnimationRun((AnimationSpec) ((MutableState) specState).getValue(), typeConverter, initialValue, ((MutableState) targetState).getValue(), initialVelocity), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        isFinished = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.TRUE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        progress = androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(-1.0f);
        currentValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(initialValue, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        velocity = initialVelocity;
        playTime = androidx.compose.runtime.SnapshotLongStateKt.mutableLongStateOf(getAnimation().getDuration());
        // Per-converter threshold for the default spring; null when the converter is not known
        Float epsilon = null;
        if (typeConverter == CommonUtils3.backgroundPair || typeConverter == CommonUtils3.tertiaryPair || typeConverter == CommonUtils3.secondaryPair) {
            epsilon = 1.0f;
        } else if (typeConverter == CommonUtils3.surfacePair) {
            epsilon = 0.01f;
        } else if (typeConverter == CommonUtils3.outlinePair || typeConverter == CommonUtils3.primaryPair || typeConverter == CommonUtils3.onPrimaryPair) {
            epsilon = 1.0f;
        } else if (typeConverter == CommonUtils3.onSurfacePair || typeConverter == CommonUtils3.errorPair) {
            epsilon = 0.4f;
        }
        Object velocityVector = null;
        if (epsilon != null) {
            float eps = epsilon.floatValue();
            // The vector built from the initial value is reused as scratch space; each component
            // is overwritten, e.g. a two-component converter with 0.01 yields [0.01, 0.01].
            AnimationVector zeroVector = (AnimationVector) typeConverter.first.invoke(initialValue);
            int size = zeroVector.getSize$animation_core();
            for (int i = 0; i < size; i++) {
                zeroVector.set$animation_core(i, eps);
            }
            // Converts the filled vector back to a value; with an unknown converter this stays
            // null.
            velocityVector = typeConverter.second.invoke(zeroVector);
        }
        // The mask 3 leaves the first two spring arguments at their defaults and passes only the
        // third, the converted threshold or null.
        this.initialVelocity = ComposeEffects.createSpringSpec$default(0.0f, 0.0f, velocityVector, 3);
    }

    @Override
    public final Object getValue() {
        return ((MutableState) currentValue).getValue();
    }

    @Override
    public final String toString() {
        Object current = ((MutableState) currentValue).getValue();
        Object target = ((MutableState) targetState).getValue();
        AnimationSpec spec = (AnimationSpec) ((MutableState) specState).getValue();
        return "current value: " + current + ", target: " + target + ", spec: " + spec;
    }

    /**
     * Runs only when no seek is pending; it moves the current value to the run's start, and when
     * start and end differ it also takes the velocity at time zero.
     */
    public final void startAnimation() {
        if (progress.getValue() == -1.0f) {
            started = true;
            if (kotlin.jvm.internal.Intrinsics.areEqual(getAnimation().startValue, getAnimation().endValue)) {
                setCurrentValue(getAnimation().startValue);
            } else {
                setCurrentValue(getAnimation().getValueAt(0L));
                velocity = getAnimation().getVelocityAt(0L);
            }
        }
    }

    public final void setCurrentValue(Object newValue) {
        ((MutableState) currentValue).setValue(newValue);
    }

    /**
     * Skips rebuilding when the current run already starts at value and ends at targetValue;
     * otherwise it starts a run from value with no delay handling.
     */
    public final void updateTarget(Object value, Object targetValue, AnimationSpec animationSpec) {
        ((MutableState) targetState).setValue(targetValue);
        ((MutableState) specState).setValue(animationSpec);
        if (kotlin.jvm.internal.Intrinsics.areEqual(getAnimation().startValue, value) && kotlin.jvm.internal.Intrinsics.areEqual(getAnimation().endValue, targetValue)) {
            return;
        }
        runAnimation(value, false);
    }

    public final void animateTo(Object targetValue, AnimationSpec animationSpec, Object startValue, AnimationVector startVelocity) {
        // A waiting state ignores repeated requests for a null target.
        if (isWaiting && kotlin.jvm.internal.Intrinsics.areEqual(targetValue, null)) {
            return;
        }
        // With no seek pending and an unchanged target, nothing restarts unless a start value is
        // given that differs from the run's start.
        if (kotlin.jvm.internal.Intrinsics.areEqual(((MutableState) targetState).getValue(), targetValue) && progress.getValue() == -1.0f) {
            if (startValue == null) {
                return;
            }
            if (startValue.equals(getAnimation().startValue)) {
                return;
            }
        }
        ((MutableState) targetState).setValue(targetValue);
        ((MutableState) specState).setValue(animationSpec);
        Object clampedStartTime = startValue;
        if (startValue == null) {
            // Without an explicit start, a -3 progress starts from the target itself, otherwise
            // from the current value.
            clampedStartTime = progress.getValue() == -3.0f ? targetValue : ((MutableState) currentValue).getValue();
        }
        if (startValue != null) {
            setCurrentValue(clampedStartTime);
            if (startVelocity != null) {
                velocity = startVelocity;
            }
        }
        MutableState finished = isFinished;
        // The delay path is used only when the previous run has not finished and no explicit start
        // was given.
        runAnimation(clampedStartTime, !(Boolean) ((MutableState) finished).getValue() && startValue == null);
        ((MutableState) finished).setValue(progress.getValue() == -3.0f);
        double value = progress.getValue();
        // A seek fraction is sampled on the new run, e.g. progress 0.5 on a 300-unit run reads the
        // value at 150.
        if (value >= 0.0d) {
            setCurrentValue(getAnimation().getValueAt((long) (progress.getValue() * getAnimation().getDuration())));
        } else {
            if (progress.getValue() == -3.0f) {
                setCurrentValue(targetValue);
            }
        }
        isWaiting = false;
        // Clearing the wait flag and resetting progress to -1 ends any seek, so the next call sees
        // the normal state.
        progress.setFloatValue(-1.0f);
    }

    /**
     * Every read of the current run goes through here, so callers always see the latest run stored
     * by runAnimation.
     */
    public final AnimationRun getAnimation() {
        return (AnimationRun) ((MutableState) animationSpecState).getValue();
    }

    public final void runAnimation(Object initialValue, boolean withDelay) {
        MutableState ts = (MutableState) targetState;
        // A null target cannot be animated toward, so the value is held in place with a
        // zero-length run from initialValue to itself.
        if (kotlin.jvm.internal.Intrinsics.areEqual(null, ts.getValue())) {
            AnimationVector initialVel = velocity.copy();
            AnimationRun initialRun = new AnimationRun(initialVelocity, typeConverter, initialValue, initialValue, initialVel);
            ((MutableState) animationSpecState).setValue(initialRun);
            isWaiting = true;
            playTime.setLongValue(getAnimation().getDuration());
            return;
        }
        AnimationSpec spec = initialVelocity;
        // On the delay path before startAnimation has run, the default spring is kept unless the
        // stored spec is a VelocityVector.
        if (withDelay && !started) {
            AnimationSpec specVal = (AnimationSpec) ((MutableState) specState).getValue();
            if (specVal instanceof VelocityVector) {
                spec = (AnimationSpec) ((MutableState) specState).getValue();
            }
        } else {
            spec = (AnimationSpec) ((MutableState) specState).getValue();
        }
        long currentPlay = clock.getPlayTime();
        MutableState updating = clock.isUpdating;
        AnimationSpecBase finalSpec;
        // A clock that is already playing shifts the new run by its current play time so it lines
        // up with the group.
        if (currentPlay > 0L) {
            finalSpec = new DelayedSpec(spec, clock.getPlayTime());
        } else {
            finalSpec = spec;
        }
        Object target = ts.getValue();
        AnimationVector vel = velocity;
        AnimationRun currentRun = new AnimationRun(finalSpec, typeConverter, initialValue, target, vel);
        ((MutableState) animationSpecState).setValue(currentRun);
        playTime.setLongValue(getAnimation().getDuration());
        isWaiting = false;
        ((MutableState) updating).setValue(Boolean.TRUE);
        if (clock.isTargetChanged()) {
            // Works on a snapshot, so restarting each animation cannot disturb the list being
            // walked.
            AnimationList list = clock.animations.snapshot();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                AnimatedState anim = (AnimatedState) list.get(i);
                anim.playTime.reset();
                anim.startAnimation();
            }
            ((MutableState) updating).setValue(Boolean.FALSE);
        }
    }
}
