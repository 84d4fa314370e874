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
    Coroutines.poll(CalcStartedEvent(0))
    val res1 = CacheSizeTask.startCalcIfNeeded(context, forceCalc, adhoc)
    Coroutines.poll(CalcFinishedEvent())
    return res1
}
