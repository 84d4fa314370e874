/*
 * Waits until the app database is ready and then, only when the dao's usage-stats check passes for
 * the value 300_000, recalculates caches for all apps and refreshes the stored sizes of the given
 * packages, stamped with the current time.
 */
package com.lorsaza.gphone.acc.group

import android.content.Context
import unnamed.calcCacheForAllApps

suspend fun AddDataByVersionChangedCoroutine(
    appSizeHistoryDao: AppSizeHistoryDao,
    context: Context,
    packageNames: Set<String>
)
{
    val db = MyAppsDb.getInstanceAsync()
    AppSizeHistoryDao.awaitDbReady(appSizeHistoryDao, db)

    if (appSizeHistoryDao.checkUsageStats(context, 300_000L)) {
        calcCacheForAllApps(context, true, true)
        val now = System.currentTimeMillis()
        appSizeHistoryDao.refreshPackageSizes(
            context = context,
            period = 32,
            eachTs = now,
            filter = packageNames
        )
    }
}
