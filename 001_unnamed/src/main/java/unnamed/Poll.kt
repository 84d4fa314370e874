package unnamed

import android.os.SystemClock
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield

/**
 * Suspends until the condition holds, checking it every intervalMs, or until timeoutMs has passed
 * (0: no time limit). An interval of 0 yields between checks, so the thread can deliver what the
 * condition waits for. Gives whether the condition held.
 */
suspend fun poll(intervalMs: Long = 50L, timeoutMs: Long = 0L, condition: () -> Boolean): Boolean {
    val end = SystemClock.elapsedRealtime() + timeoutMs
    while (!condition()) {
        if (timeoutMs > 0L && SystemClock.elapsedRealtime() >= end) {
            return false
        }
        if (intervalMs > 0L) delay(intervalMs) else yield()
    }
    return true
}
