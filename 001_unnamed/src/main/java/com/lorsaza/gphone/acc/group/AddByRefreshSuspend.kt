/*
 * Waits for the database, stops if checkUsageStats rejects, and calls refreshPackageSizes with 0
 * only when checkAndRefresh returns false.
 */
package com.lorsaza.gphone.acc.group

import android.content.Context

suspend fun AppSizeHistoryDao.addByRefreshSuspend(context: Context) {
    val db = MyAppsDb.getInstanceAsync()
    // Wait until DB inited
    AppSizeHistoryDao.awaitDbReady(this@addByRefreshSuspend, db)

    if (!checkUsageStats(context, 300000L)) {
        return
    }

    if (!AppSizeHistoryDao.checkAndRefresh(this, context)) {
        refreshPackageSizes(context, 0)
    }
}
