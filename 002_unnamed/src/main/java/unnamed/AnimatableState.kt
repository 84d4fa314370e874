/*
 * Holds a value that can be animated or snapped, kept as a Value and converted to and from an
 * AnimationVector through converter's first and second functions. animateTo builds a
 * TargetAnimation from the current value, the target and a start velocity. It then runs the
 * animation on internalState inside mutatorMutex, with isRunningState true until stop() runs in
 * its finally block. snapTo stops any motion and writes the value, clamped to the bounds, into
 * both internalState and valueState. Clamping only happens once lowerBound or upperBound differ
 * from the per-dimension defaults captured at construction.
 */
package unnamed

class AnimatableState<Value>(
    initialValue: Value,
    converter: FunctionPair<Value, AnimationVector>,
    visibilityThreshold: Value? = null,
    label: String = "Animatable",
) {

    val converter: FunctionPair<Value, AnimationVector> = converter
    val internalState: AnimationState2<Value, AnimationVector> =
        AnimationState2(converter, initialValue)
    val isRunningState = androidx.compose.runtime.mutableStateOf(false)
    val valueState = androidx.compose.runtime.mutableStateOf(initialValue)
    val mutatorMutex = MutatorMutex()
    val velocityVector = VelocityVector(visibilityThreshold)

    val visibilityThreshold: Value? = visibilityThreshold
    val label: String = label

    val isRunning: Boolean get() = isRunningState.value
    val value: Value get() = internalState.value

    // The default bounds depend on the dimension of the velocity vector.
    var lowerBound: AnimationVector = when (internalState.velocityVector) {
        is Vector1D -> defaultLowerBound1D
        is Vector2D -> defaultLowerBound2D
        is Vector3D -> defaultLowerBound3D
        else -> defaultLowerBound4D
    }
    var upperBound: AnimationVector = when (internalState.velocityVector) {
        is Vector1D -> defaultUpperBound1D
        is Vector2D -> defaultUpperBound2D
        is Vector3D -> defaultUpperBound3D
        else -> defaultUpperBound4D
    }

    /**
     * Declared after lowerBound so it captures that initial default. hasBounds compares against it
     * to tell whether the bounds were changed.
     */
    val defaultLowerBound: AnimationVector = lowerBound
    val defaultUpperBound: AnimationVector = upperBound


    suspend fun animateTo(
        targetValue: Value,
        animationSpec: Resolver<Value> = velocityVector,
        startVelocity: Value = converter.second(internalState.velocityVector),
        block: Granularity<Value>? = null,
    ): AnimationResult<Value> {
        // startVelocity defaults to internalState's current velocity, so retargeting keeps the
        // existing motion instead of starting from rest.
        val animation = TargetAnimation(
            animationSpec,
            converter,
            value,
            targetValue,
            converter.first(startVelocity),
        )
        // Read before entering the mutex, so the frame time of an animation that is still running
        // is taken before a stop() call resets it to Long.MIN_VALUE.
        val startTime = internalState.lastFrameTimeNanos
        return mutatorMutex.mutate {
            isRunningState.value = true
            try {
                internalState.runAnimation(animation, startTime, block)
            } finally {
                stop()
            }
        }
    }

    suspend fun snapTo(value: Value) {
        mutatorMutex.mutate {
            stop()
            val clampedValue = coerceInBounds(value)
            internalState.value = clampedValue
            valueState.value = clampedValue
        }
    }

    fun stop() {
        internalState.velocityVector.reset()
        internalState.lastFrameTimeNanos = Long.MIN_VALUE
        isRunningState.value = false
    }

    fun coerceInBounds(value: Value): Value {
        return if (!hasBounds) {
            value
        } else {
            val valueVector = converter.first(value)
            var isOutOfBounds = false
            // Example: a value vector (5, -2) with bounds 0..3 on each component becomes (3, 0)
            // and is converted back to a Value. A value already in range is returned as the same
            // object, without conversion.
            for (i in 0 until valueVector.size()) {
                val valueComponent = valueVector[i]
                val lowerBound = lowerBound[i]
                val upperBound = upperBound[i]
                if (valueComponent < lowerBound || valueComponent > upperBound) {
                    isOutOfBounds = true
                    valueVector[i] = valueComponent.coerceIn(lowerBound, upperBound)
                }
            }
            if (isOutOfBounds) {
                converter.second(valueVector)
            } else {
                value
            }
        }
    }

    private val hasBounds: Boolean
        get() = lowerBound != defaultLowerBound ||
                upperBound != defaultUpperBound
}
