package com.lorsaza.gphone.acc.group

import android.content.Context

suspend fun AppSizeHistoryDao.addByCacheCheckerSuspend(context: Context, time: Long) {
    val db = MyAppsDb.getInstanceAsync()
    // Wait until DB inited
    awaitDbReady(this@addByCacheCheckerSuspend, db)

    // Stops when shouldAddData rejects; checkAndRefresh's result is ignored here.
    if (!shouldAddData(context, 300000L)) {
        return
    }

    checkAndRefresh(context)
    refreshStats(context, 2, time)
}
