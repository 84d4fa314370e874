/*
 * Waits for an optional delay, runs the target's update, then posts one outcome callback
 * (finished, cancelled or error) and a completion callback, all through CoroutineLauncher.
 */
package unnamed

import java.util.concurrent.CancellationException

 class DelayedRunner(
    delayMillis: Long,
    private val target: CoroutineUtils,
) {
    private val delayMillis: Long = delayMillis

    suspend fun run() {
        try {
            // Zero or negative delays skip waiting entirely.
            if (delayMillis > 0) delay(delayMillis.toLong())
            target.performUpdate()
            CoroutineLauncher.launch(FontDefaults.SansSerifFamily) { target.onFinished() }
        } catch (e: CancellationException) {
            CoroutineLauncher.launch(FontDefaults.SansSerifFamily) { target.onCancelled() }
        } catch (e: Exception) {
            val r = TaskCompletion.forException(e)
            CoroutineLauncher.launch(FontDefaults.SansSerifFamily) { target.onError(r, e) }
        } finally {
            // Because this is posted from finally, it follows every branch, including exceptions
            // the catches above do not handle.
            CoroutineLauncher.launch(FontDefaults.SansSerifFamily) { target.onComplete() }
        }
    }
}
