package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * Queries the size of one package; on failure or timeout the failure counter is
 * increased and empty stats are reported.
 */
internal suspend fun LegacyPackageSizeLoader.runPackageSizeJob(packageName: String, packageNo: IntValue) {
    counter.getAndIncrement()
    val success = try {
        // A timeout throws a CancellationException subtype, which is caught below and treated as
        // failure.
        withTimeout(timeoutMillis) {
            fetchStats(packageName)
        }
    } catch (e: CancellationException) {
        false
    }
    // The decrement follows the catch, so a timed-out job still leaves the running count.
    counter.getAndDecrement()
    if (!success) {
        packageNo.value += 1
        // The listener is always called on the main dispatcher.
        withContext(CoroutineDispatchers.mainDispatcher) {
            reportStats(packageName)
        }
    }
}
