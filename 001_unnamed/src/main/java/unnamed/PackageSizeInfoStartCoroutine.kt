/*
 * Tells calc.owner the run started, works out a result, then reports progress with it; sizes are
 * computed on Dispatchers.Default.
 */
package unnamed

import android.content.pm.PackageStats
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun startPackageSizeInfo(calc: CacheSizeCalculator, userHandle: Int) {
    calc.owner.onStart(userHandle)
    val userStats = calc.statsManager
    val result = if (userStats == null) {
        // no StorageStatsManager: report empty stats for every package
        calc.packageNames.forEach {
            calc.owner.onStatsReady(PackageStats(it), false)
        }
        // Without a stats manager, userHandle itself is reported as the result.
        userHandle
    } else {
        withContext(Dispatchers.Default) {
            calc.computeAllSizes(userStats)
        }
    }
    calc.owner.onProgress(userHandle, result)
}
