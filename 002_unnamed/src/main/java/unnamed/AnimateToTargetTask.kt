/*
 * Moves a float animatable to the target unless it is already there. It snaps when animate is
 * false, and otherwise animates with a start spec chosen from the current value.
 */
package unnamed

class AnimateToTargetTask(
    val v: AnimatableState,
    val target: Float,
    val animate: Boolean,
    val spec: SpecConfig,
    val easing: AnimSpec
) {
    suspend operator fun invoke() {
        val current = ((v.valueState as ValueState).value as FloatValue).value
        if (!FloatValue.areEqual(current, target)) {
            if (!animate) {
                v.snapTo(FloatValue(target))
            } else {
                val start = ((v.valueState as ValueState).value as FloatValue).value
                // A start value of 0 picks a zero-duration timed spec and a value of 1 picks the
                // default spec; any other value leaves the spec null.
                var startSpec: AnimSpec? = null
                if (FloatValue.areEqual(start, 0.0f)) {
                    startSpec = TimedAnimSpec(0L)
                } else if (FloatValue.areEqual(start, 1.0f)) {
                    startSpec = DefaultAnimSpec()
                } else if (FloatValue.areEqual(start, 0.0f)) {
                    startSpec = FallbackAnimSpec()
                }
                AnimatableExt.animateTo(v, target, startSpec, easing)
            }
        }
    }
}
