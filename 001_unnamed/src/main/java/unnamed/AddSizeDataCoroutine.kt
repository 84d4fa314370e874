/*
 * Runs collectCacheStats for the context, passing zero for both numbers.
 */
package unnamed

import android.content.Context

internal suspend fun CacheStatsCollector.addSizeData(context: Context) {
    collectCacheStats(context, 0, 0L)
}
