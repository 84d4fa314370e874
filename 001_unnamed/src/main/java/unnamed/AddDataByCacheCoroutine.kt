package unnamed

import android.content.Context

suspend fun CacheStatsCollector.addDataByCacheCoroutine(ctx: Context, timeMs: Long) {
    // Delegates to addData with the fixed second argument 2.
    addData(ctx, 2, timeMs)
}
