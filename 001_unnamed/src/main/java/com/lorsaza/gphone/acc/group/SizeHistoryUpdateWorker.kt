/*
 * Runs size-history collection through WorkManager and picks the job by the worker's tags. Work
 * tagged HistoryUpdateWorker stores size and cache data under one timestamp, while work tagged
 * AddDataWhenRefreshWorker stores data for a refresh. Both return failure below Android 10 or when
 * the size-history preference is off, and the periodic job also cancels itself in that case.
 * scheduleHistoryUpdate enqueues the hourly unique work. If an hourly job already exists, it only
 * requests a refresh through scheduleRefreshAfterDelay.
 */
package com.lorsaza.gphone.acc.group

import android.content.Context
import android.text.format.DateUtils
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkerParameters
import com.lorsaza.gphone.acc.main.CoreApp
import com.lorsaza.gphone.acc.wnd.PrefWnd
import com.lorsaza.gphone.base.work.blBaseCoroutineWorker
import unnamed.WorkManagerHelper
import com.lorsaza.gphone.base.work.WorkDataBuilder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.BaseApplication.AppHolder
import unnamed.RunLogHelper
import unnamed.CoroutineHolder
import unnamed.DeviceChecks
import unnamed.addSizeData

class SizeHistoryUpdateWorker(
    context: Context,
    workerParams: WorkerParameters
) : blBaseCoroutineWorker(context, workerParams) {

    override suspend fun DoWork(): Result {
        val context = applicationContext
        val tagSet = tags
        if (tagSet.contains("HistoryUpdateWorker")) {
            if (!DeviceChecks.isAtLeastAndroid10() || !PrefWnd.isSizeHistEnabled(context)) {
                // Cancelling the unique work stops later hourly runs. runCatching keeps a failed
                // cancel from throwing out of doWork before failure is returned.
                runCatching { WorkManagerHelper.getWorkManager(context).cancelUniqueWork("HistoryUpdateWorker") }
                return Result.failure()
            }
            val db = MyAppsDb.getInstanceAsync()
            // One timestamp is passed to both writes, so the size and cache entries of a run share
            // the same upt_time.
            val upTime = System.currentTimeMillis()
            db.sizeDao.addByUpdateWorkerSuspend(context, upTime)
            db.cacheDao.collectCacheStats(context, 3, upTime)
        } else if (tagSet.contains("AddDataWhenRefreshWorker")) {
            if (!DeviceChecks.isAtLeastAndroid10() || !PrefWnd.isSizeHistEnabled(context)) {
                return Result.failure()
            }
            val db = MyAppsDb.getInstanceAsync()
            db.sizeDao.addByRefreshSuspend(context)
            db.cacheDao.addSizeData(context)
        } else {
            // Work with neither tag does nothing and fails.
            return Result.failure()
        }
        return Result.success()
    }

    companion object {
        suspend fun scheduleHistoryUpdate(context: CoreApp): Boolean {
            val wm = WorkManagerHelper.getWorkManager(context)
            val runningInfo = WorkManagerHelper.getWorkInfoForUniqueWork(wm, "HistoryUpdateWorker")
            if (runningInfo != null) {
                val jobOpt = runCatching {
                    // The options of the existing job are kept in a tag of the form ":ind:" plus
                    // JSON, and substring(5) removes that five-character prefix. Missing or
                    // unparsable JSON gives an empty object, so itv reads 0 and the work is
                    // enqueued again.
                    val optStr = runningInfo.tags.firstOrNull {
                        it.startsWith(":ind:")
                    }
                    if (optStr != null) {
                        JSONObject(optStr.substring(5))
                    } else JSONObject()
                }.getOrElse { JSONObject() }
                // An existing hourly job is kept. With option 6, the test 6 and 2 is nonzero, so
                // the refresh starts with no delay and the method returns false.
                if (jobOpt.optLong("itv", 0)
                    == DateUtils.HOUR_IN_MILLIS) {
                    scheduleRefreshAfterDelay(context, 6)
                    return false
                }
            }
            RunLogHelper.logDebug(context, "HistoryUpdateWorker scheduled(1h)")
            val data = Data.Builder()
                .putLong("itv", DateUtils.HOUR_IN_MILLIS)
                .build()
            val batteryConstraints: Constraints = Constraints.Builder()
                .setRequiresBatteryNotLow(false)
                .build()
            val work = PeriodicWorkRequestBuilder<SizeHistoryUpdateWorker>(DateUtils.HOUR_IN_MILLIS, TimeUnit.MILLISECONDS)
                .addTag("HistoryUpdateWorker")
                .addTag(WorkDataBuilder.build(data))
                .setInputData(data)
                .setConstraints(batteryConstraints)
                .build()
            try {
                // The cancel runs before enqueueing with REPLACE. Any throw is only reported, so
                // the method still returns true.
                WorkManagerHelper.cancelWorkByName(wm, "HistoryUpdateWorker")
                wm.enqueueUniquePeriodicWork("HistoryUpdateWorker", ExistingPeriodicWorkPolicy.REPLACE, work)
            } catch (err: Throwable) {
                AppHolder.reportError("failed to enqueue unique periodic work, HistoryUpdateWorker", err)
            }
            return true
        }

        fun scheduleRefreshAfterDelay(context: Context, refreshOpt: Int) {
            // Bit 2 picks the delay: refreshOpt 6 gives 0 ms, and refreshOpt 1 gives 2 * 1000 =
            // 2000 ms.
            val delayMs = if (0 != (refreshOpt and 2)) {
                0L
            } else {
                DateUtils.SECOND_IN_MILLIS * 2
            }
            // The delay is worked out first, but nothing is launched when the device or preference
            // check fails.
            if (!DeviceChecks.isAtLeastAndroid10() || !PrefWnd.isSizeHistEnabled(context)) {
                return
            }
            // Launched in the CoroutineHolder scope on Default, so the caller returns without
            // waiting for the delay or the refresh.
            CoroutineHolder.INSTANCE.launch(Dispatchers.Default) {
                ScheduleRefreshJob(delayMs, context).run()
            }
        }
    }
}
