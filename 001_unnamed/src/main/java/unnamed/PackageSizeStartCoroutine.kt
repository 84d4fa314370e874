package unnamed

import android.content.pm.PackageStats
import kotlinx.coroutines.withContext

suspend fun LegacyPackageSizeLoader.start(total: Int) {
    val stats = observer
    // Without getPackageSizeInfo every package is reported with empty PackageStats and full
    // progress, skipping collection.
    if (LegacyPackageSizeLoader.getPackageSizeInfoMethod == null) {
        stats.onStart(total)
        for (pkg in packages) {
            stats.onStatsReady(PackageStats(pkg), false)
        }
        stats.onProgress(total, total)
        return
    }

    stats.onStart(total)
    val dispatcher = CoroutineDispatchers.ioDispatcher
    val nError = withContext(dispatcher) {
        collectSizes(dispatcher)
    }
    stats.onProgress(total, nError)

}
