package unnamed

import kotlinx.coroutines.delay

/**
 * Suspends, checking [condition] every [intervalMs] ms, until it holds or [timeoutMs] ms have
 * passed. Returns whether it held.
 */
suspend fun waitUntil(intervalMs: Long, timeoutMs: Long, condition: () -> Boolean): Boolean {
    var waited = 0L
    while (!condition()) {
        if (waited >= timeoutMs) {
            return false
        }
        delay(intervalMs)
        waited += intervalMs
    }
    return true
}
