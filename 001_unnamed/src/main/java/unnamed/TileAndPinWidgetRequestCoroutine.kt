/*
 * Waits via poll until the application allows foreground requests, then either asks to add the
 * clear-cache quick settings tile or refreshes a home-screen widget. Below Android 13 it always
 * refreshes a widget. On 13 and later it requests the tile only when stored preferences show no
 * earlier request, and refreshes a widget otherwise. The widget provider is the clear-cache one in
 * debug mode with shortcut support, and the circle one otherwise.
 */
package unnamed

import android.content.Context
import com.lorsaza.gphone.acc.QsTiles.ClearCacheTileSrvc
import com.lorsaza.gphone.acc.R
import com.lorsaza.gphone.acc.main.CoreApp
import com.lorsaza.gphone.acc.widget.ClearCache.WidgetClearCacheProvider
import com.lorsaza.gphone.acc.widget.circle.WidgetCircleProvider
import kotlinx.coroutines.withContext

/**
 * QS tile and traditional widget requester
 * Add tile to quick setting panel or provide traditional widget
 * @param context The context to operator
 */
private suspend fun TileAndPinWidgetRequestCoroutine(context: Context) {
    val app = BaseApplication.getInstance()
    poll(200L, 3000L) {
        app.allowedToRequestForeground
    }
    if (!DeviceChecks.isAtLeastAndroid13()) {
        WidgetUtils.refreshWidgets(context,
            if (CoreApp.getInstance().isDebugMode() &&
                context.resources.getBoolean(R.bool.support_shortcut)) {
                WidgetClearCacheProvider::class.java
            } else {
                WidgetCircleProvider::class.java
            }
        )
    } else {
        val isRequested = withContext(CoroutineDispatchers.ioDispatcher) {
            var returnStatus = false

            if (DeviceChecks.isAtLeastAndroid13()) {
                val requestTime = PrefStoreCache.getInstance(
                    context, "tile_clear_cache"
                ).getLong(0, "t")
                // The tile is requested only when the "ct" flag is false and the "t" time is 0 in
                // the "tile_clear_cache" store, and these preferences are read on the IO
                // dispatcher.
                if (!PrefStoreCache.getInstance(context, "tile_clear_cache")
                        .getBoolean("ct", false)
                    && requestTime == 0L) {
                    ClearCacheTileSrvc.addTileService(context)
                    returnStatus = true
                }
            }
            returnStatus
        }

        // A tile request ends the call here, so no widget refresh follows it.
        if (isRequested) return

        WidgetUtils.refreshWidgets(context,
            if (CoreApp.getInstance().isDebugMode() &&
                context.resources.getBoolean(R.bool.support_shortcut)
            ) {
                WidgetClearCacheProvider::class.java
            } else {
                WidgetCircleProvider::class.java
            }
        )
    }
}
