/*
 * Moves a scroll toward a target that can change during the loop. Each pass reads the animated
 * value and measures the distance still left. If that distance is under one step, the whole
 * remainder is dispatched at once. Otherwise one step is dispatched and a tween runs over the
 * rest. The shared again flag decides whether another pass runs, so the loop repeats while
 * animateFling or the step callback asks for it.
 */
package unnamed

class FlingLoopTask(
    val controller: ScrollFlingController2,
    val stateRef: ErrorHolder2,
    val targetRef: Collector,
    val specRef: ErrorHolder2,
    val stepSize: Float,
    val pixelsPerMs: Float
) {
    suspend operator fun invoke(scope: FlingScope) {
        val again = BoolHolder()
        again.value = true
        // The flag is cleared at the start of each pass, so the loop ends unless a later call in
        // the same pass sets it again.
        while (again.value) {
            again.value = false
            val value = ((stateRef.value as AnimHolder).state as ValueState).value
            val math = controller.math
            val start = math.fromValue(value)
            val remaining = math.subtract(targetRef.value, start)
            val distance = math.length(remaining)
            if (distance < stepSize) {
                // Close enough: scroll the rest at once
                val delta = math.toScrollDelta(remaining)
                val dispatcher = scope.dispatcher
                math.applyConsumed(dispatcher.dispatch(dispatcher.source, delta, 1))
                again.value = ScrollFlingController2.animateFling(controller, specRef, targetRef, stateRef, 50L)
            } else {
                // Move one step towards the target and animate the remaining distance
                val step = math.scale(stepSize, math.direction(remaining))
                val delta = math.toScrollDelta(step)
                val dispatcher = scope.dispatcher
                math.applyConsumed(dispatcher.dispatch(dispatcher.source, delta, 1))
                val next = math.add(start, step)
                stateRef.value = SharedUtil.copyState(stateRef.value as AnimHolder, math.toValue(next), 30)
                // The tween length is the remaining distance divided by pixelsPerMs, rounded and
                // capped at 100; for example, 450 px at 3 px/ms gives 150, which is capped to 100.
                val rounded = Rounding.roundToInt(math.length(math.subtract(targetRef.value, next)) / pixelsPerMs)
                val duration = if (rounded > 100) 100 else rounded
                val anim = stateRef.value as AnimHolder
                val target = targetRef.value
                val onStep = FlingStep(controller, specRef, targetRef, again, 8.toByte())
                val current = Collector()
                current.value = next
                Animations.animateTo(
                    anim, math.toValue(target), AnimSpecs.tween(duration, 2, Easings.linear),
                    FlingStep(controller, current, scope, onStep, 7.toByte())
                )
                // If the tween did not ask for another pass, animateFling gets what is left of the
                // 50 ms budget; for example, a 30 ms tween leaves 20.
                if (!again.value) {
                    again.value = ScrollFlingController2.animateFling(controller, specRef, targetRef, stateRef, 50L - duration)
                }
            }
        }
    }
}
