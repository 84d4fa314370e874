/*
 * Releases a batch of motion events when they are ready and the current startup stage allows it. A
 * batch in which any event is already held is left untouched. The running flag selects the branch.
 * In the Initial stage, events are released while running. In the Main stage, they are released
 * when not running and canRun returns true.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

abstract class ConditionalDispatcher(
    val container: DispatchHelper,
    val runWithContinuationBlock:
        Function2<*, *, *>,
    var density: DensityScope
) {
    val slotHolder = SlotHolder(6)
    var running: Boolean = false

    // Evaluates the incoming events for the given stage and releases them
    // depending on the current running state.
    fun dispatch(events: MotionEventInfo, stage: StartupStage, time: Long) {
        val snapshot = events.events
        val originalArray = events.events
        // If any event is already held, bail out early
        for (ev in snapshot) {
            if (ev.isHeld()) return
        }

        val ready = isReady(events)
        if (ready && stage == StartupStage.Initial && running) {
            // The result is not used on this stage
            canRun(events)

            for (ev in originalArray.indices) {
                originalArray[ev].release()
            }
        }

        if (ready) {
            if (stage == StartupStage.Main && !running) {
                val launched = canRun(events)
                if (launched) {
                    for (ev in originalArray.indices) {
                        originalArray[ev].release()
                    }
                }
            }
        }
    }
    abstract fun canRun(events: MotionEventInfo): Boolean
    /**
     * By default a batch is ready only when its action type equals 6.
     */
    open fun isReady(events: MotionEventInfo): Boolean = events.actionType == 6

    suspend fun runWithContinuation(block: Function2<*, *, *>) {
        // running stays true for the whole coroutineScope, which waits for the block and any
        // children it starts.
        running = true
        @Suppress("UNCHECKED_CAST")
        coroutineScope(BlockRunnerTask(this, block, null, 17) as suspend CoroutineScope.() -> Any?)
        running = false
    }
}
