/*
 * Waits for the database, checks usage stats, then refreshes package sizes using the given time.
 */
package com.lorsaza.gphone.acc.group

import android.content.Context

class AddDataByCacheCleaner(
    private val dao: AppSizeHistoryDao,
    private val context: Context,
    private val time: Long
) {
    suspend operator fun invoke() {
        val db = MyAppsDb.getInstanceAsync()
        AppSizeHistoryDao.awaitDbReady(dao, db)
        // A false check ends the call before any refresh runs.
        if (!dao.checkUsageStats(context, 300_000L)) {
            return
        }
        AppSizeHistoryDao.checkAndRefresh(dao, context)
        dao.refreshPackageSizes(context, 1, time)
    }
}
