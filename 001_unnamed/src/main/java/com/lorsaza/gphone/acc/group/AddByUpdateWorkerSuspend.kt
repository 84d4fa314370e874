/*
 * Waits for the database and returns if checkUsageStats rejects; otherwise it refreshes package
 * sizes with 3 at the given time, then clears history before local midnight 30 days back.
 */
package com.lorsaza.gphone.acc.group

import android.content.Context
import java.util.Calendar

suspend fun AppSizeHistoryDao.addByUpdateWorkerSuspend(context: Context, time: Long) {
    val db = MyAppsDb.getInstanceAsync()
    // Wait until DB inited
    AppSizeHistoryDao.awaitDbReady(this@addByUpdateWorkerSuspend, db)

    if (!checkUsageStats(context, 300000L)) {
        return
    }

    AppSizeHistoryDao.checkAndRefresh(this, context)
    refreshPackageSizes(context, 3, time)

    // keep 30 days history
    val cal = Calendar.getInstance()
    // Run on the 31st at 15:00, the bound becomes midnight of the 1st, minus 1 ms.
    cal.add(Calendar.DAY_OF_YEAR, -30)
    cal.set(Calendar.HOUR_OF_DAY, 0)
    cal.set(Calendar.MINUTE, 0)
    cal.set(Calendar.SECOND, 0)
    cal.set(Calendar.MILLISECOND, 0)
    clearOlderThan(cal.timeInMillis - 1)
}
