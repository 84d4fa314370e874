/*
 * Moves offset to zero one frame at a time. The pace comes from the duration scale in the
 * coroutine context, or 1.0 if there is none. Any remainder is snapped to zero with one last
 * frame, and the finally block clears the timing state so the animator can be started again.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class ZeroAnimator(factory: VelocityVector) {
    var offset = 0f
    var isRunning = false
    val scope = factory.container(Coordination.animationKey)
    var startTime: Long = Long.MIN_VALUE
    var currentValue: FloatVector1D = ZERO

    suspend fun animateToZero(
        onFrame: FrameApplier,
        onComplete: SettleCallback
    ) {
        // A second call while the first is still running fails this check, because isRunning is
        // cleared only in the finally block.
        if (isRunning) ArgumentChecks.require("animateToZero called while previous animation is running")

        val user = coroutineContext[ConsentState.key] as DurationScale?
        val speedFactor = if (user != null) user.scaleFactor() else 1.0f

        isRunning = true
        try {
            while (true) {
                // An offset within 0.01 of zero counts as settled, and no decay frame runs for it.
                if (Math.abs(offset) < 0.01f) break
                FrameClocks.from(coroutineContext).runOnFrame(DecayStep(this, speedFactor, onFrame))

                onComplete.invoke()

                // A zero speed factor allows only a single decay frame.
                if (speedFactor == 0.0f) break
            }

            // This catches both a small leftover below the threshold and whatever remains after
            // the single frame allowed at scale zero.
            if (Math.abs(offset) != 0.0f) {
                FrameClocks.from(coroutineContext).runOnFrame(SnapStep(this, onFrame, 2))
                onComplete.invoke()
            }
        } finally {
            startTime = Long.MIN_VALUE
            currentValue = ZERO
            isRunning = false
        }
    }

    companion object {
        @JvmField
        val ZERO = FloatVector1D(0.0f)
    }
}
