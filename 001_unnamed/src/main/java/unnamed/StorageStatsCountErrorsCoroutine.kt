package unnamed

import android.app.usage.StorageStatsManager

suspend fun StorageStatsManager.countErrors(calc: CacheSizeCalculator): Int {
    // The value from computeAllSizes is passed through unchanged.
    val calcResult = calc.computeAllSizes(this)
    return calcResult
}
