/*
 * Suspending loops on a ChoreographerClock that wait on stage passes. retryWhileActive repeats an
 * action for as long as a job stays active. trackEvents brackets a held press between tracker
 * callbacks. resolveStatus watches event passes until it can store a final status in the holder.
 */
package unnamed

import java.util.concurrent.CancellationException

class RetryingCollector {
    suspend fun ChoreographerClock.retryWhileActive(
        job: CancellableJob,
        action: BinaryFunction
    ) {
        while (JobState.isActive(job)) {
            try {
                action.invoke(this)
                ArrayChecks.awaitPass(this@retryWhileActive, StartupStage.Final)
            } catch (e: CancellationException) {
                if (JobState.isActive(job)) {
                    ArrayChecks.awaitPass(this@retryWhileActive, StartupStage.Final)
                } else {
                    throw e
                }
            }
        }
    }

    suspend fun ChoreographerClock.trackEvents(tracker: Tracker) {
        val down = CoroutineHelpers.waitForLock(this, 2)
        tracker.onPressStart()
        // Wait until the pressed change is no longer held in the main pass.
        while (true) {
            val event = awaitMode(StartupStage.Main)
            val matched = event.events.any {
                it.id == down.id && it.isHeld
            }
            if (!matched) break
        }
        // This runs only when the loop breaks, so if awaitMode throws, onPressEnd is not called.
        tracker.onPressEnd()
    }

    suspend fun ChoreographerClock.resolveStatus(
        holder: ErrorHolder2,
        startup: StartupStage
    ) {
        while (true) {
            val event = awaitMode(startup)
            val list = event.events
            // The checks run in order, so all-released wins over classification 2, which in turn
            // wins over consumed or outside events.
            if (list.all { AdSdkInitializer.isReleased(it) }) {
                holder.status = FailedStatus(list[0])
                return
            }
            if (event.classification == 2) {
                holder.status = DefaultInstance
                return
            }
            if (list.any { it.isConsumed() || AdSdkInitializer.isOutside(it, clock.frameTime, centerOffset) }) {
                holder.status = PendingStatus
                return
            }
            val finalEvent = awaitMode(StartupStage.Final)
            if (finalEvent.events.any { it.isConsumed() }) {
                holder.status = PendingStatus
                return
            }
        }
    }
}
