/*
 * Refreshes every placed clear-cache widget on the default dispatcher. The provider's shared
 * statusUpdating flag stays true for the whole refresh.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import com.lorsaza.gphone.acc.widget.ClearCache.WidgetClearCacheProvider

class ClearWidgetCacheAction(private val context: Context, private val forceRefresh: Boolean) {
    private suspend fun update() {
        // When no widget ids come back, nothing is refreshed, but invoke still resets the flag.
        val ids = context.getAppWidgetIds(WidgetClearCacheProvider::class.java) ?: return
        // Get an instance of AppWidgetManager.
        val manager = AppWidgetManager.getInstance(context)
        // forceRefresh is passed through unchanged to the widget update.
        WidgetClearCacheProvider.clearCacheWorkSpec.updateWidgets(context, manager, ids, forceRefresh)
    }

    suspend operator fun invoke() {
        try {
            // Flags the widget as busy until the refresh has finished.
            WidgetClearCacheProvider.statusUpdating = true
            CoroutineLauncher.runOn(CoroutineDispatchers.defaultDispatcher) {
                update()
            }
        } finally {
            // This sits in finally, so a failed or cancelled refresh never leaves the widget
            // marked busy.
            WidgetClearCacheProvider.statusUpdating = false
        }
    }
}
