package com.lorsaza.gphone.acc.group

import android.content.Context

suspend fun AppSizeHistoryDao.addByCacheCheckerSuspend(context: Context, time: Long) {
    val db = MyAppsDb.getInstanceAsync()
    // Wait until DB inited
    AppSizeHistoryDao.awaitDbReady(this@addByCacheCheckerSuspend, db)

    // Stops when checkUsageStats rejects; checkAndRefresh's result is ignored here.
    if (!checkUsageStats(context, 300000L)) {
        return
    }

    AppSizeHistoryDao.checkAndRefresh(this, context)
    refreshPackageSizes(context, 2, time)
}
