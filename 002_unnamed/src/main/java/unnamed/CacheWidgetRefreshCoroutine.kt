/*
 * Refresh entry points: a plain app refresh, a clear-cache widget update that runs only when such
 * widgets exist, and a size-history update whose failures are ignored.
 */
package unnamed

import com.lorsaza.gphone.acc.group.SizeHistoryUpdateWorker
import com.lorsaza.gphone.acc.widget.ClearCache.WidgetClearCacheProvider
import com.lorsaza.gphone.acc.widget.ClearCache.WidgetClearCacheUpdateWorker

suspend fun cacheWidgetRefreshCase0(app: App) {
    app.refresh()
}

suspend fun cacheWidgetRefreshCase1(app: App) {
    // Nothing to do when no clear-cache widget is placed
    if (WidgetUtils.getWidgetIds(app, WidgetClearCacheProvider::class.java) == null) {
        return
    }
    // When the immediate update is refused, the update is scheduled to run later.
    if (!WidgetClearCacheUpdateWorker.tryUpdate(app)) {
        WidgetUpdateScheduler.scheduleUpdate(app)
    }
}

suspend fun cacheWidgetRefreshDefault(app: App) {
    try {
        SizeHistoryUpdateWorker.update(app)
    } catch (_: Throwable) {
    }
}
