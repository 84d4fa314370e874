/*
 * Schedules and runs a one-time background job that refreshes every clear-cache widget. schedule
 * packs the calc-cache flag into input data, delays the job by one second unless runNow is set,
 * cancels unique work named by the tag and then hands the request to WorkManagerHelper. DoWork
 * reads the flag back and passes it to refreshWidgets together with all ids of that widget
 * provider. isPending only asks whether WorkManagerHelper has work info under NAME_PENDING.
 */
package com.lorsaza.gphone.acc.widget.ClearCache

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.lorsaza.gphone.base.work.blBaseCoroutineWorker
import unnamed.WorkManagerHelper
import java.util.concurrent.TimeUnit
import android.appwidget.AppWidgetManager
import unnamed.LogFacade
import unnamed.WidgetUtils

class WidgetClearCacheUpdateWorker(appContext: Context, params: WorkerParameters) :
    blBaseCoroutineWorker(appContext, params) {
    companion object {
        private const val TAG = "WidgetClearCacheUpdateWorker"
        private const val NAME_PENDING = "${TAG}_AlwaysPending"
        private const val ID_ARG_CALC_CACHE = "cc"

        fun schedule(c: Context, clacCache: Boolean, runNow: Boolean) {
            // The message is passed to LogFacade.isAllowed, and its return value is ignored.
            LogFacade.isAllowed(c, "worker $TAG schedule, calc cache=$clacCache" +
                ", run now=$runNow")

            val data = Data.Builder().putBoolean(
                ID_ARG_CALC_CACHE, clacCache).build()
            val constraints = Constraints
                .Builder()
                .setRequiresBatteryNotLow(false)
                .build()
            val workerReq = OneTimeWorkRequest
                .Builder(WidgetClearCacheUpdateWorker::class.java)
                .addTag(TAG)
                .setInputData(data)
                .setConstraints(constraints)
            // With runNow false, the job waits one second before it is eligible to run.
            if (!runNow) {
                workerReq.setInitialDelay(1, TimeUnit.SECONDS)
            }
            val wm = WorkManagerHelper.getWorkManager(c)
            try {
                // Any exception from the cancel is swallowed, so the new request is still
                // enqueued.
                wm.cancelUniqueWork(TAG)
            } catch (t: Throwable) { }
            WorkManagerHelper.enqueueRequest(wm, workerReq.build())
        }

        suspend fun isPending(cx: Context): Boolean {
            val wrkMgr = WorkManagerHelper.getWorkManager(cx)
            val res = WorkManagerHelper.getWorkInfoForUniqueWork(wrkMgr, NAME_PENDING)
            // True whenever any work info is returned, whatever state that work is in.
            return res != null
        }
    }

    override suspend fun DoWork(): Result {
        // Defaults to false when the request carries no flag.
        val calcCache = inputData.getBoolean(ID_ARG_CALC_CACHE, false)

        LogFacade.isAllowed(applicationContext,
            "worker $TAG(#$id) start, calc cache=$calcCache")
        val appContext = applicationContext
        // Refreshes every widget id of the provider in one call; with no widgets placed, the id
        // list comes from WidgetUtils unchanged.
        WidgetClearCacheProvider.refreshWidgets(appContext, AppWidgetManager.getInstance(appContext),
            WidgetUtils.getWidgetIds(appContext, WidgetClearCacheProvider::class.java), calcCache)
        LogFacade.isAllowed(applicationContext,
            "worker $TAG(#$id) finished, calc cache=$calcCache")
        return Result.Success()
    }
}
