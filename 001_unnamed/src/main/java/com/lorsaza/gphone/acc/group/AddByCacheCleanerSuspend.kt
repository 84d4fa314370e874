package com.lorsaza.gphone.acc.group

import android.content.Context
import com.lorsaza.gphone.acc.wnd.PrefWnd
import kotlinx.coroutines.withContext
import unnamed.DeviceChecks
import unnamed.og

suspend fun addByCacheCleanerSuspend(context: Context) {
    val db = MyAppsDb.getInstanceAsync()
    // Taken once so the size and cache records written below share one timestamp; each write needs
    // Android 10+ and size history enabled.
    val time = System.currentTimeMillis()
    val sizeDao = db.getSizeDao()
    if (DeviceChecks.isAtLeastAndroid10() && PrefWnd.isSizeHistEnabled(context)
    ) {
        withContext(og.齻) {
            sizeDao.addDataByCacheCleaner(context, time)
        }
    }
    val cacheDao = db.getCacheDao()
    if (DeviceChecks.isAtLeastAndroid10() && PrefWnd.isSizeHistEnabled(context)
    ) {
        withContext(og.齻) {
            cacheDao.addCacheStats(context, time)
        }
    }
}
