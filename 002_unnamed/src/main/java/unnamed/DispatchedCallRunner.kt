/*
 * Runs one request through the host's animation executor at default priority with the host marked
 * busy, then resumes every intercept in the chain. On success, cancellation or any other throwable
 * it clears the busy flag, cancels the chain and resets the initialized flag, rethrowing any
 * failure.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

class DispatchedCallRunner(
  private val requestHost: RequestHost,
  private val options: RunOptions,
  private val requestBody: RequestBody,
  private val delayMillis: Long,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    val interceptChain = requestHost.interceptChain
    val job = scope.coroutineContext.job
    try {
      requestHost.busyState = true

      requestHost.animation.execute(
        RunPriority.Default,
        RunBlock(options, requestHost, requestBody, delayMillis, job)
      )

      interceptChain.resumeAll()
    } catch (e: CancellationException) {
      requestHost.busyState = false
      // Only a cancellation passes its cause to the chain; other failures and normal completion
      // cancel it with null.
      interceptChain.cancelAll(e)
      requestHost.initializedState = false
      throw e
    } catch (t: Throwable) {
      requestHost.busyState = false
      interceptChain.cancelAll(null)
      requestHost.initializedState = false
      throw t
    }
    requestHost.busyState = false
    interceptChain.cancelAll(null)
    requestHost.initializedState = false
  }
}
