/*
 * Starts a scanner refresh, or waits for one already pending, and then returns two flags. When a
 * refresh is already pending, the result is always (true, true), because that refresh's own
 * results are never read here.
 */
package unnamed

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean

public suspend fun buildAppList(scanner: AppCacheScanner, context: Context): Pair<Boolean, Boolean> {
    val flag = scanner.refreshPending
    return if (!flag) {
        val finished = AtomicBoolean(false)
        val firstFlag = AtomicBoolean(false)
        val secondFlag = AtomicBoolean(false)
        val callback = ToggleStateCallback(firstFlag, secondFlag, finished)
        scanner.refresh(context, callback)

        // Waits until the callback marks the refresh as finished.
        val supplier: () -> Boolean = finished::get
        poll(0, 0, supplier)

        // These are read only after the wait, so they hold whatever the callback set before it
        // marked the refresh finished.
        val first = firstFlag.get()
        val second = secondFlag.get()

        Pair(first, second)
    } else {
        poll { !scanner.refreshPending }
        Pair(first = true, second = true)
    }
}
