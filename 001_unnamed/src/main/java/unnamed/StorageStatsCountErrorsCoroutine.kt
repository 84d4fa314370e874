package unnamed

import android.app.usage.StorageStatsManager

suspend fun StorageStatsManager.countErrors(calc: CacheSizeCalculator): Int {
    // The value from computeAllSizes2 is passed through unchanged.
    val calcResult = calc.computeAllSizes2(this)
    return calcResult
}
