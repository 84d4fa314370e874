/*
 * Runs one of two coroutine jobs on receiver, chosen by kind: kind 0 tracks active
 * ChoreographerClock entries into Options, and any other kind passes a CacheQuery offset to a
 * callback. runView yields the receiver view and its descendants.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

 class ViewTreeScanner(
    private val kind: Byte,
    private val receiver: Any,
) {
    suspend fun run(scope: ChoreographerClock) {
        when (kind) {
            0.toByte() -> runOptions(scope, receiver as Options)
            else -> runDelay(scope, receiver as (ResultProducer) -> Unit)
        }
    }

    // Follows the tracked entry, falling back to the first active one, until none is active.
    private suspend fun runOptions(scope: ChoreographerClock, options: Options) {
        // The first await sets the tracked grant and offset before the loop starts.
        val first = AwaitFrame.await(scope, 2)
        options.targetBounds = first.grant
        options.lastProgress = first.offset
        while (true) {
            val entries = scope.awaitMode(StartupStage.Main).entries
            val active = entries.filter { it.active }
            // If the active grants are [7, 3] and 3 is tracked, 3 stays; if 3 is gone, 7 becomes
            // the target.
            val next = active.firstOrNull { it.grant == options.targetBounds } ?: active.firstOrNull()
            if (next != null) {
                options.targetBounds = next.grant
                options.lastProgress = next.offset
            }
            // lastProgress keeps its last offset, while -1 in targetBounds marks that nothing is
            // tracked.
            if (active.isEmpty()) {
                options.targetBounds = -1L
                break
            }
        }
    }

    private suspend fun runDelay(scope: ChoreographerClock, callback: (ResultProducer) -> Unit) {
        val r = CacheQuery.query(scope)
        // Only the offset is passed on, after the result is released.
        r.release()
        callback(ResultProducer(r.offset))
        AwaitFrame.awaitFinalChange(scope, StartupStage.Main)?.release()
    }

    // Yields the view itself, then everything below it when it is a group.
    suspend fun SequenceScope<View>.runView() {
        val view = receiver as View
        yield(view)
        if (view is ViewGroup) yieldAll(NestedViewIterator(ChildViews(view, 2)))
    }
}
