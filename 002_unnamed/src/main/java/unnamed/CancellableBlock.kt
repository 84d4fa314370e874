/*
 * Runs one animation on the holder. It seeds the velocity and target and marks the holder running,
 * then drives frames into a copied state. It returns that state with a status, and the holder is
 * finished on success and on cancellation alike.
 */
package unnamed

import java.util.concurrent.CancellationException

class CancellableBlock(
    private val holder: AnimatedValue,
    private val initialVelocity: Any?,
    private val animation: TargetAnimation,
    private val startTime: Long,
    private val block: ((AnimatedValue) -> Unit)?
) : suspend () -> AnimationOutcome {

    override suspend fun invoke(): AnimationOutcome {
        try {
            holder.state.velocity = holder.converter.toVector(initialVelocity)
            holder.targetState.value = animation.targetValue
            holder.runningState.value = true

            val endState = FrameStates.copy(holder.state, null, 23)
            var boundReached = false

            // Each frame is applied to the holder, and the optional block sees the updated holder.
            // One frame hitting a bound is enough to make the result 1.
            FrameRunner.animate(endState, animation, startTime) {
                if (holder.applyFrame(endState)) {
                    boundReached = true
                }
                block?.invoke(holder)
            }

            // 1 when the run stopped at a bound, 2 when it finished normally.
            val status = if (!boundReached) 2 else 1

            holder.finish()
            return AnimationOutcome(endState, status)
        } catch (e: CancellationException) {
            holder.finish()
            throw e
        }
    }
}
