package unnamed

import android.content.pm.PackageStats
import kotlinx.coroutines.withContext

suspend fun PackageSizeLoader.start(total: Int) {
    val stats = listener
    // A nonzero stop flag reports every package with empty PackageStats and full progress,
    // skipping collection.
    if (stopFlag.get() != 0) {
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
        collectErrors(dispatcher)
    }
    stats.onProgress(total, nError)

}
