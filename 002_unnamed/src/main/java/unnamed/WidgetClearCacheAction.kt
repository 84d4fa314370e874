/*
 * Refreshes every clear-cache widget instance on the Default dispatcher while the provider's
 * working flag is raised.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context

import com.lorsaza.gphone.acc.widget.ClearCache.WidgetClearCacheProvider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshAllWidgets(context: Context, force: Boolean) {
    try {
        WidgetClearCacheProvider.working = true

        withContext(Dispatchers.Default) {
            val updater = WidgetClearCacheProvider.updater
            val ids = getAppWidgetIds(context, WidgetClearCacheProvider::class.java)
            // When no ids are returned, no update runs.
            if (ids != null) {
                val widgetManager = AppWidgetManager.getInstance(context)
                updater.refreshAllWidgets(context, widgetManager, ids, force)
            }
        }
    } finally {
        // Runs even after an exception or cancellation, so the flag never stays raised.
        WidgetClearCacheProvider.working = false
    }
}
