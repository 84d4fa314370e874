/*
 * Runs a BroadcastReceiver's goAsync block and then finishes its pending result. Cancellation
 * finishes the result before the exception is rethrown, while any other failure is reported and
 * the result is finished afterward.
 */
package unnamed

import android.content.BroadcastReceiver
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.goAsyncInvoker(
  tag: String,
  block: suspend CoroutineScope.() -> Unit,
  pendingResult: BroadcastReceiver.PendingResult?,
) {
  try {
    block()
  } catch (ex: CancellationException) {
    finishPendingResult(tag, pendingResult)
    throw ex
  } catch (t: Throwable) {
    // failures other than cancellation are reported, not rethrown; the pending result is still finished below
    BaseApplication.AppHolder.reportError("goAsync block error for BroadcastReceiver, $tag", t)
  }
  finishPendingResult(tag, pendingResult)
}

private fun finishPendingResult(
  tag: String,
  pendingResult: BroadcastReceiver.PendingResult?,
) {
  // A null pending result leaves nothing to finish.
  pendingResult?.let {
    try {
      it.finish()
    } catch (t: Throwable) {
      // Errors thrown by finish() are swallowed, and they are reported only when
      // DeviceChecks.isVivo() is false.
      if (!DeviceChecks.isVivo()) {
        BaseApplication.AppHolder.reportError("PendingResult.finish() error for BroadcastReceiver, $tag", t)
      }
    }
  }
}
