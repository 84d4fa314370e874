package unnamed

import android.content.Context

suspend fun CacheStatsCollector.addDataByCacheCoroutine(ctx: Context, timeMs: Long) {
    // Delegates to collectCacheStats with the fixed second argument 2.
    collectCacheStats(ctx, 2, timeMs)
}
