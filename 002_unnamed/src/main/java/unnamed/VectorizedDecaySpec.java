/*
 * Precomputes a decay animation over a vector of components. The constructor converts the start
 * value to a vector, works out a resting target for each component and the longest decay time
 * among them, and stores a final velocity. After that, value and velocity are answered for any
 * play time. The ActionModeWrapper state keeps the DecayCalculator inside a ValueRef in primary,
 * plus lazily created scratch vectors in secondary, tertiary and quaternary that are overwritten
 * on each use. The converter's first function maps a value to a vector and its second maps a
 * vector back. Once isFinishedAt reports true, the stored target and final velocity are returned
 * instead of recomputing.
 */
package unnamed;

public final class VectorizedDecaySpec implements VectorizedAnimationSpec {
    /**
     * Start value in vector form, made by the converter's first function; its size fixes the size
     * of every scratch vector built with newZeroVector.
     */
    public final AnimationVector initialVector;
    /**
     * Start velocity as returned by SecurityUtils.copyList; both per-time queries read from this
     * field rather than from the constructor argument.
     */
    public final AnimationVector velocityCopy;
    /**
     * Longest decay time over all components, in nanoseconds, taken from the second loop of the
     * constructor.
     */
    public final long durationNanos;
    public final Object targetValue;
    public final AnimationVector velocityVector;

    public final FunctionPair converter;
    public final ActionModeWrapper state;
    public final Object initialValue;

    public VectorizedDecaySpec(final ValueHolder8 spec, final FunctionPair typeConverter, final Object initialValue, final AnimationVector initialVelocityVector) {
        final ActionModeWrapper state = new ActionModeWrapper(spec.delegate, (byte)25);
        this.state = state;
        this.converter = typeConverter;
        this.initialValue = initialValue;

        // Convert vectors
        this.initialVector = (AnimationVector)typeConverter.first.invoke(initialValue);
        this.velocityCopy = SecurityUtils.copyList(initialVelocityVector);

        // Calculate target value
        final ObjectFunction converterFunc = typeConverter.second;
        // The target scratch vector is created once and kept in state.tertiary, so every component
        // is written into the same vector that becomes targetValue below.
        AnimationVector targetVec = (AnimationVector)this.state.tertiary;
        if (targetVec == null) {
            targetVec = this.initialVector.newZeroVector();
            this.state.tertiary = targetVec;
        }
        final int targetSize = targetVec.getSize();
        for (int i0 = 0; i0 < targetSize; ++i0) {
            final Object currentTarget = this.state.tertiary;

            AnimationVector targetVector = (AnimationVector)currentTarget;
            if (currentTarget == null) {
                targetVector = null;
            }

            final ValueRef calculatorRef = (ValueRef)this.state.primary;
            final float initialValue0 = this.initialVector.get(i0);
            final float initialVelocity0 = initialVelocityVector.get(i0);
            final DecayCalculator spec0 = (DecayCalculator)calculatorRef.value;

            // The resting offset is exp(1.7362676463664735 * decayTime) times amplitude *
            // friction, signed by the velocity and added to the start. For example, a decay time
            // of 0 gives exp(0) = 1, so a component starting at 10 with negative velocity ends at
            // 10 - amplitude * friction. A zero velocity leaves the component at its start,
            // because signum(0) is 0.
            final double duration = spec0.computeDecayTime(initialVelocity0);
            final double amplitude = spec0.amplitude * spec0.friction;
            final float target = (float)(Math.exp(1.7362676463664735 * duration) * amplitude);

            targetVector.set(i0, Math.signum(initialVelocity0) * target + initialValue0);
        }
        this.targetValue = converterFunc.invoke(targetVec);
        // Only the size of this vector is used here; its entries are never written.
        AnimationVector durationVec = (AnimationVector)this.state.quaternary;
        if (durationVec == null) {
            durationVec = this.initialVector.newZeroVector();
            this.state.quaternary = durationVec;
        }
        final int i = durationVec.getSize();
        long maxDurationNanos = 0L;
        for (int i1 = 0; i1 < i; ++i1) {
            final ValueRef calculatorRef = (ValueRef)this.state.primary;
            final float initialVelocity1 = initialVelocityVector.get(i1);
            final double duration = ((DecayCalculator)calculatorRef.value).computeDecayTime(initialVelocity1);
            // Each decay time maps to exp(time / 1.3582017421722412), which is scaled by 1000,
            // truncated to a long and then multiplied by 1,000,000 to give nanoseconds; the
            // largest result wins. A decay time of 0 gives 1000 * 1,000,000 = 1,000,000,000 ns.
            // Because the maximum starts at 0, the duration is never negative.
            maxDurationNanos = Math.max(maxDurationNanos, (long)(Math.exp(duration / 1.3582017421722412) * 1000.0) * 1000000L);
        }
        this.durationNanos = maxDurationNanos;
        // The final velocity is evaluated at the full duration, then each component is passed
        // through coerceInFloatRange with bounds -0.0 and 0.0 and written back into the same
        // vector.
        this.velocityVector = SecurityUtils.copyList(this.state.getVelocity(this.durationNanos, this.initialVector, initialVelocityVector));

        final int velocitySize = this.velocityVector.getSize();
        for (int i2 = 0; i2 < velocitySize; ++i2) {
            final AnimationVector velocity = this.velocityVector;
            final float initialVelocity = velocity.get(i2);
            velocity.set(i2, CommonUtils2.coerceInFloatRange(initialVelocity, -0.0F, 0.0F));
        }
    }

    @Override
    public AnimationVector getVelocityFromNanos(final long playTimeNanos) {
        // Before the end, the velocity is recomputed from the start vector and the stored velocity
        // copy. From the end onward the precomputed final velocity is returned, and it is the same
        // instance on every call.
        if (!this.isFinishedAt(playTimeNanos)) {
            return this.state.getVelocity(playTimeNanos, this.initialVector, this.velocityCopy);
        }
        return this.velocityVector;
    }

    @Override
    public Object getTargetValue() {
        return this.targetValue;
    }

    @Override
    public boolean isInfinite() {
        // Always finite; the length is durationNanos.
        return false;
    }

    @Override
    public FunctionPair getTypeConverter() {
        return this.converter;
    }

    @Override
    public long getDurationNanos() {
        return this.durationNanos;
    }

    @Override
    public Object getValueFromNanos(final long playTimeNanos) {
        if (!this.isFinishedAt(playTimeNanos)) {
            final ObjectFunction converter = this.converter.second;
            // The value scratch vector lives in state.secondary and is overwritten on every call
            // before being converted.
            AnimationVector valueVec = (AnimationVector)this.state.secondary;
            if (valueVec == null) {
                valueVec = this.initialVector.newZeroVector();
                this.state.secondary = valueVec;
            }
            final int i = valueVec.getSize();
            for (int i0 = 0; i0 < i; ++i0) {
                final Object currentValue = this.state.secondary;

                AnimationVector valueVector = (AnimationVector)currentValue;
                if (currentValue == null) {
                    valueVector = null;
                }

                final ValueRef calculatorRef = (ValueRef)this.state.primary;
                final float initialValue = this.initialVector.get(i0);
                final float initialVelocity = this.velocityCopy.get(i0);
                final DecayCalculator spec = (DecayCalculator)calculatorRef.value;

                // Play time is truncated to whole milliseconds before it is divided by the period,
                // so 1,999,999 ns counts as 1 ms.
                final long playTimeMillis = playTimeNanos / 1000000L;
                final DecayState state = spec.computeState(initialVelocity);

                // Fraction of the decay period that has elapsed
                final float fraction = state.period > 0L ? (float)playTimeMillis / state.period : 1.0f;

                final float distance = state.distance;
                final float sign = Math.signum(state.value);
                final float mult = Easing.evaluateAt(fraction).value;

                // Each component moves from its start by distance times the eased multiplier, in
                // the direction of the sign of state.value; a zero sign keeps it at its start.
                valueVector.set(i0, sign * distance * mult + initialValue);
            }
            return converter.invoke(valueVec);
        }
        // From the end onward the value is the target computed in the constructor.
        return this.targetValue;
    }
}
