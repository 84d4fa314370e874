/*
 * Runs an automatic cache clear as a chain of one-time WorkManager jobs, each run scheduling the
 * next. The worker stamps "last_auto_clear_time", starts the clear while the interval setting is
 * positive, then calls the companion scheduler. The scheduler works out the next run from that
 * stamp, either on a fixed hour of the day or as plain hours after the last run. It leaves an
 * already queued job alone when that job's tag holds the same time and mode, and otherwise
 * enqueues unique work named "AutoClearWorker".
 */
package com.lorsaza.gphone.acc.main

import android.content.Context

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import com.lorsaza.gphone.acc.wnd.PrefWnd
import com.lorsaza.gphone.base.work.WorkDataBuilder
import unnamed.WorkManagerHelper
import com.lorsaza.gphone.base.work.blBaseCoroutineWorker

import java.util.Calendar
import java.util.concurrent.TimeUnit

import org.json.JSONObject

import unnamed.LogFacade
import unnamed.RunLogHelper
import unnamed.PrefsCommit

class AutoClearWorker(context: Context, parameters: WorkerParameters) :
    blBaseCoroutineWorker(context, parameters) {

    /**
     * The stamp is written before the setting is checked, so the next schedule counts from this
     * run. Scheduling with replace false uses APPEND_OR_REPLACE, so the job that is still running
     * is not cancelled.
     */
    override suspend fun DoWork(): Result {
        val context = applicationContext
        val now = System.currentTimeMillis()
        val editor = PrefWnd.SettingsFragment.getPrefs(context).edit()
        editor.putLong("last_auto_clear_time", now)
        PrefsCommit.commit(editor)
        if (PrefWnd.getAutoClear(context) > 0) {
            // Only the history flag comes from settings, and it defaults to true when
            // "auto_clear_history" is unset.
            AutoClearCacheSrvc.startClear(
                context, true, false,
                true, PrefWnd.SettingsFragment.getPrefs(context).getBoolean("auto_clear_history", true),
                false, null, false
            )
            AutoClearScheduler.schedule(context, false)
        }
        return Result.success()
    }

    companion object AutoClearScheduler {
        suspend fun schedule(context: Context, replace: Boolean) {
            val workManager = WorkManagerHelper.getWorkManager(context)
            val workInfo = WorkManagerHelper.getWorkInfoForUniqueWork(workManager, "AutoClearWorker")
            val autoClearInterval = PrefWnd.getAutoClear(context)
            // An interval of zero or less means the option is off, so any queued work is cancelled
            // and a failed cancel is ignored.
            if (autoClearInterval <= 0) {
                if (workInfo != null) {
                    LogFacade.isAllowed(context, "AutoClearWorker cancel work as option is unchecked")
                    kotlin.runCatching {
                        workManager.cancelUniqueWork("AutoClearWorker")
                    }
                }
                return
            }
            val now = System.currentTimeMillis()
            var nextTime: Long
            var lastTime = PrefWnd.SettingsFragment.getPrefs(context)
                .getLong("last_auto_clear_time", 0L)
            //init
            if (lastTime == 0L) {
                lastTime = now
                val editor = PrefWnd.SettingsFragment.getPrefs(context).edit()
                editor.putLong("last_auto_clear_time", now)
                PrefsCommit.commit(editor)
            }
            // at specified hour
            val logType = if (autoClearInterval % 24 == 0) {
                val during =
                    Integer.parseInt(
                        PrefWnd.SettingsFragment.getPrefs(context).getString("auto_clear_during", Integer.toString(0))
                    )
                val cal = Calendar.getInstance()
                cal.timeInMillis = lastTime
                cal.set(Calendar.HOUR_OF_DAY, during);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                cal.set(Calendar.MILLISECOND, 0);
                nextTime = cal.timeInMillis
                while (nextTime < now) {
                    cal.add(Calendar.HOUR_OF_DAY, autoClearInterval);
                    nextTime = cal.timeInMillis
                }
                4
            } else {
                // For example, interval 5 with the last run at 10:00 gives 15:00. If now is 16:00,
                // the stamp moves to now and the next run is 21:00, so missed runs are not caught
                // up.
                nextTime = lastTime + 1_000L * 60 * 60 * autoClearInterval
                if (nextTime < now) {
                    val editor = PrefWnd.SettingsFragment.getPrefs(context).edit()
                    editor.putLong("last_auto_clear_time", now)
                    PrefsCommit.commit(editor)
                    nextTime = now + 1_000L * 60 * 60 * autoClearInterval
                }
                1
            }

            if (workInfo != null) {
                // check; keep it same
                val keyIndWork = ":ind:"
                // A missing tag or bad JSON gives an empty object, so "nt" reads 0 and the job is
                // queued again.
                val jsRoot = kotlin.runCatching {
                    workInfo.tags.firstOrNull { it.startsWith(keyIndWork) }
                        ?.let { JSONObject(it.substring(keyIndWork.length)) }
                }.getOrNull() ?: JSONObject()
                val findNextTime = jsRoot.optLong("nt", 0L)
                val logTypeMatch = jsRoot.optInt("lt", 1)

                // A match within one minute in the same mode keeps the existing delay, so repeated
                // calls do not push the run back.
                if (Math.abs(nextTime - findNextTime) < 60_000 && logTypeMatch == logType) {
                    return
                }
            }

            RunLogHelper.logTime(context, "AutoClearWorker schedule work ${logType}h", nextTime)

            val inputDatas = workDataOf(
                "nt" to nextTime, "lt" to logType
            )
            // Both branches leave nextTime at or after now, so the initial delay is never
            // negative.
            val request: OneTimeWorkRequest = OneTimeWorkRequestBuilder<AutoClearWorker>()
                .addTag("AutoClearWorker")
                .addTag(WorkDataBuilder.build(inputDatas))
                .setInitialDelay(nextTime - now, TimeUnit.MILLISECONDS)
                .setInputData(inputDatas)
                .setConstraints(Constraints.Builder().build())
                .setBackoffForSystemInterruptions()
                .build()
            WorkManagerHelper.enqueueUniqueWork(
                workManager, "AutoClearWorker",
                if (replace) ExistingWorkPolicy.REPLACE else ExistingWorkPolicy.APPEND_OR_REPLACE,
                request
            )
        }
    }
}
