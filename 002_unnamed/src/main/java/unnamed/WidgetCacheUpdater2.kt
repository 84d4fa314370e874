/*
 * Runs one of three background jobs chosen by kind: 0 runs the app's startup tasks, 1 refreshes
 * the clear-cache widget when widget ids are found, and any other value updates size history. Only
 * the size-history path catches failures.
 */
package unnamed

import com.lorsaza.gphone.acc.group.SizeHistoryUpdateWorker
import com.lorsaza.gphone.acc.widget.ClearCache.WidgetClearCacheProvider
import com.lorsaza.gphone.acc.widget.ClearCache.WidgetClearCacheUpdateWorker
import kotlinx.coroutines.CoroutineScope

class WidgetCacheUpdater2(
    val context: AppBase,
    val kind: Byte
) {
    suspend fun CoroutineScope.run() {
        when (kind) {
            0.toByte() -> {
                context.runStartupTasks()
            }
            1.toByte() -> {
                if (CommonUtils2.getWidgetIds(context, WidgetClearCacheProvider::class.java) != null) {
                    val acquired = WidgetClearCacheUpdateWorker.lock.tryUpdate(context)
                    // When the worker lock cannot be acquired, the widget is refreshed directly
                    // instead.
                    if (!acquired) WidgetRefresh.refreshNow(context)
                }
            }
            else -> {
                try {
                    SizeHistoryUpdateWorker.lock.update(context)
                } catch (e: Throwable) {
                    // failures are ignored
                }
            }
        }
    }
}
