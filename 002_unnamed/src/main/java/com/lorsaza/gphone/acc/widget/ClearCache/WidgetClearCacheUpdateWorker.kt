/*
 * A WorkManager worker reads the "cc" boolean from its input, defaulting to false. It logs its
 * start and runs ClearWidgetCacheAction with that flag and the application context on the default
 * dispatcher. It then logs its finish and reports success.
 */
package com.lorsaza.gphone.acc.widget.ClearCache

import android.content.Context
import androidx.work.WorkerParameters
import com.lorsaza.gphone.base.work.blBaseCoroutineWorker
import kotlinx.coroutines.withContext
import unnamed.ClearWidgetCacheAction
import unnamed.CoroutineDispatchers
import unnamed.Logger6
import unnamed.blWakeLock

class WidgetClearCacheUpdateWorker(ctx: Context, params: WorkerParameters)
    : blBaseCoroutineWorker(ctx, params) {

    override suspend fun performWork(): Result {
        val params = workerParameters
        val id = params.id
        val ctx = applicationContext
        val calcCache = params.inputData.getBoolean("cc", false)
        Logger6.log(ctx, "worker WidgetClearCacheUpdateWorker(#$id) start, calc cache=$calcCache")
        // performWork suspends until the action completes, so the finish log follows only a
        // completed action. An exception skips that log and escapes performWork.
        withContext(CoroutineDispatchers.defaultDispatcher, ClearWidgetCacheAction(calcCache, ctx, null))
        Logger6.log(ctx, "worker WidgetClearCacheUpdateWorker(#$id) finished, calc cache=$calcCache")
        return Result.success()
    }

    companion object {
        @JvmField
        val lock = blWakeLock(22.toByte())
    }
}
