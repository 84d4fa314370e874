/*
 * Runs one timed action chosen by mode, casting host to the type that mode needs. Mode 0 runs a
 * JobState, mode 1 fails a pending wait after the timeout, mode 2 polls forever at a fixed
 * interval, and any other mode makes one delayed refresh call.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.resumeWithException
import kotlin.time.Duration.Companion.milliseconds

class TimedPollTask(private val mode: Byte, private val timeoutMillis: Long, private val host: Any?) {
  suspend fun run(): Any? =
    when (mode.toInt()) {
      0 -> {
        val state = host as JobState
        state.run()
        // A timeout of -1 returns the jobs directly instead of running LoadBlock on the IO
        // context.
        if (timeoutMillis == -1L) {
          state.jobs
        } else {
          withContext(CoroutineContexts.ioContext, LoadBlock(state, timeoutMillis))
        }
      }

      1 -> {
        // The two delays add up to timeoutMillis, for example 92 ms plus 8 ms for 100.
        delay(timeoutMillis - 8)
        delay(8)
        val continuation = (host as PendingWait).continuation
        // With no continuation waiting, nothing is resumed and the result is Unit.
        if (continuation != null) {
          continuation.resumeWithException(WaitTimeoutException(timeoutMillis))
        }
      }

      2 -> {
        val poller = host as dramerex.d8
        val durationToTimeout = timeoutMillis.milliseconds
        // The first round also waits one full interval.
        delay(durationToTimeout)
        // Runs one poll round per interval until the coroutine is cancelled
        while (true) {
          val currentTimeMillis = System.currentTimeMillis()
          poller.a(currentTimeMillis)

          poller.c()

          val durationToTimeout = timeoutMillis.milliseconds
          delay(durationToTimeout)
        }
      }

      else -> {
        val refresher = host as dramerex.l6
        delay(timeoutMillis.milliseconds)
        refresher.a()
        Unit
      }
    }
}
