/*
 * Runs two database writes, the AddDataByCacheCleaner call on sizeDao and collectCacheStats on
 * cacheDao, each on the IO dispatcher and only on Android 10 or newer with the size-history
 * preference on.
 */
package com.lorsaza.gphone.acc.group

import android.content.Context
import com.lorsaza.gphone.acc.wnd.PrefWnd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.DeviceChecks

suspend fun addByCacheCleanerSuspend(context: Context) {
    val db = MyAppsDb.getInstanceAsync()
    // Taken once, so both writes share one timestamp.
    val time = System.currentTimeMillis()
    val sizeDao = db.sizeDao
    if (DeviceChecks.isAtLeastAndroid10() && PrefWnd.isSizeHistEnabled(context)
    ) {
        withContext(Dispatchers.IO) {
            AddDataByCacheCleaner(sizeDao, context, time)()
        }
    }
    val cacheDao = db.cacheDao
    if (DeviceChecks.isAtLeastAndroid10() && PrefWnd.isSizeHistEnabled(context)
    ) {
        withContext(Dispatchers.IO) {
            cacheDao.collectCacheStats(context, 1, time)
        }
    }
}
