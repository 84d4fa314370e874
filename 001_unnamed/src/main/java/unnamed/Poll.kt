package unnamed

import android.os.SystemClock
import kotlinx.coroutines.delay

/**
 * Suspends until the condition holds, checking it every 50 ms, or until timeoutMs has passed.
 * Gives whether the condition held.
 */
suspend fun poll(timeoutMs: Long, condition: () -> Boolean): Boolean {
    val end = SystemClock.elapsedRealtime() + timeoutMs
    while (!condition()) {
        if (SystemClock.elapsedRealtime() >= end) {
            return false
        }
        delay(50L)
    }
    return true
}
