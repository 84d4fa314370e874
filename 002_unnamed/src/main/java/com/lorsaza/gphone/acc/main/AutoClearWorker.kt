/*
 * Runs one scheduled automatic cache clear. It records the run time under "last_auto_clear_time"
 * before checking the delay, so even a run with a delay of 0 or less updates it. Only a positive
 * CleanerSettings.getAutoClearDelay() starts AutoClearCacheSrvc with the history-deletion setting
 * and calls config.clearDuring; the worker always reports success.
 */
package com.lorsaza.gphone.acc.main

import android.content.Context
import androidx.work.WorkerParameters
import com.lorsaza.gphone.base.work.blBaseCoroutineWorker
import unnamed.AppCacheScanner
import unnamed.CleanerSettings
import unnamed.SharedPrefs

class AutoClearWorker(ctx: Context, param: WorkerParameters) :
    blBaseCoroutineWorker(ctx, param) {

    companion object {
        @JvmField
        val config = AppCacheScanner(27.toByte())
    }

    override suspend fun performWork() : Result {
        val currentTime = System.currentTimeMillis()
        SharedPrefs.write(currentTime, "last_auto_clear_time")
        val delay = CleanerSettings.getAutoClearDelay()
        if (delay > 0) {
            val deleteHistory = CleanerSettings.isAutoClearHistory()
            val ctx = applicationContext
            AutoClearCacheSrvc.start(ctx, true, false, true, deleteHistory, false, null, false)
            config.clearDuring(ctx, false)
        }
        return Result.success()
    }
}
