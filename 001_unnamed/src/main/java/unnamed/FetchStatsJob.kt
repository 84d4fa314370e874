package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Resumes with false when the reflective call is unavailable or fails;
 * otherwise the observer resumes the continuation.
 */
internal suspend fun LegacyPackageSizeLoader.fetchStats(packageName: String): Boolean {
    return suspendCancellableCoroutine { cont ->
        val statsObserver = StatsObserver(this, cont)
        var success = false
        if (LegacyPackageSizeLoader.getPackageSizeInfoMethod != null) {
            try {
                LegacyPackageSizeLoader.getPackageSizeInfoMethod!!.invoke(
                    packageManager,
                    packageName,
                    statsObserver
                )
                // Once invoke succeeds, only the observer resumes the continuation, because
                // resuming it here as well would resume it twice.
                success = true
            } catch (ignore: Throwable) {
            }
        }
        if (!success) {
            cont.resume(false)
        }
    }
}
