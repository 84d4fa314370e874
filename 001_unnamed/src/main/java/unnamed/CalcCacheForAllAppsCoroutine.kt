package unnamed

import android.content.Context

suspend fun calcCacheForAllApps(
    context: Context,
    forceCalc: Boolean,
    adhoc: Boolean,
): Boolean {
    // When isAtLeastO holds and usage-stats access is missing, no events are posted and false
    // returns.
    if (PermissionUtils.isAtLeastO() && !PermissionUtils.hasUsageStatsAccess(context)) {
        return false
    }
    // Waits for a running calculation to end, starts one if needed, then waits for it to end.
    poll { !CacheSizeTask.isCalculating() }
    val res1 = CacheSizeTask.startCalcIfNeeded(context, forceCalc, adhoc)
    poll { !CacheSizeTask.isCalculating() }
    return res1
}
