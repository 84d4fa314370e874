/*
 * Checks cache state on a repeating WorkManager schedule and, on Android 10 or later, records size
 * and cache history. The companion starts the scheduler on GlobalScope. DoWork stamps
 * "last_noty_icon_time", queues the next run for scheduled calls, runs the CacheNotifier task
 * under the shared CacheNotifier.isRunning flag, then writes database records. The scheduler
 * follows the same timing rules as the auto-clear schedule, using the "noty_icon" keys. It
 * compares only the queued time when deciding whether to keep an existing job.
 */
package com.lorsaza.gphone.acc.main

import android.content.Context

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import com.lorsaza.gphone.acc.group.addByCacheCheckerSuspend
import com.lorsaza.gphone.acc.group.MyAppsDb
import com.lorsaza.gphone.acc.wnd.PrefWnd
import com.lorsaza.gphone.base.work.WorkDataBuilder
import com.lorsaza.gphone.base.work.blBaseCoroutineWorker

import java.util.Calendar
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

import unnamed.addDataByCacheCoroutine
import unnamed.BaseApplication.AppHolder
import unnamed.CacheNotifier
import unnamed.DeviceChecks
import unnamed.LogFacade
import unnamed.PrefsCommit
import unnamed.RunLogHelper
import unnamed.WorkManagerHelper

class CacheCheckerWorker(context: Context, parameters: WorkerParameters) :
    blBaseCoroutineWorker(context, parameters) {

    companion object {
        /**
         * The call returns before scheduling finishes. Failures go to AppHolder.reportError and
         * are not thrown to the caller. replace is true, so any pending job is swapped for a fresh
         * one.
         */
        @JvmStatic
        fun schedule(context: Context) {
            GlobalScope.launch(Dispatchers.Default) {
                kotlin.runCatching {
                    CacheCheckerScheduler.schedule(context, true)
                }.onFailure {
                    AppHolder.reportError("CacheCheckerWorker schedule err", it)
                }
            }
        }
    }

    override suspend fun DoWork(): Result {
        // "ot" true marks a run-now request. Those runs neither reschedule nor write history, and
        // they log with a "_Now" suffix. The scheduler always sets "ot" to false.
        val isManual: Boolean = inputData.getBoolean("ot", false)
        val logTag = "CacheCheckerWorker" + (if (isManual) "_Now" else "")
        val context = applicationContext
        LogFacade.isAllowed(context, "$logTag do work, #$id")
        val now = System.currentTimeMillis()
        val editor = PrefWnd.SettingsFragment.getPrefs(context).edit()
        editor.putLong("last_noty_icon_time", now)
        PrefsCommit.commit(editor)
        // The stamp is written even when the option is off, and in that case the run ends without
        // scheduling.
        if (!PrefWnd.isNotyIconEnabled(context)) {
            return Result.success()
        }
        // The next run is queued before the possibly long wait below.
        if (!isManual) {
            // schedule next first
            CacheCheckerScheduler.schedule(context, false)
        }
        val runningMark = CacheNotifier.isRunning
        // compareAndSet lets only one checker hold the flag. A run that finds it held skips the
        // check but still goes on to the history writes.
        if (!runningMark.compareAndSet(false, true)) {
            LogFacade.isAllowed(context, "cache checker task: ignore as it's running!")
        } else {
            val cacheNotifier = CacheNotifier(context)
            runningMark.set(true)
            if (cacheNotifier.cacheTask.hasExternal) {
                runningMark.set(false)
            } else {
                LogFacade.isAllowed(context, "cache checker task: start")
                // A false result means no refresh was started, so the flag is released at once.
                if (!cacheNotifier.cacheTask.refresh(null)) {
                    runningMark.set(false)
                } else {
                    // wait until the task reports completion
                    synchronized(runningMark) {
                        try {
                            while (runningMark.get()) {
                                @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
                                (runningMark as java.lang.Object).wait()
                            }
                        } catch (ex: InterruptedException) {
                        }
                    }
                    // Clears the flag in case the wait ended by interrupt while it was still set.
                    CacheNotifier.isRunning.set(false)
                }
            }
        }
        // Scheduled runs on Android 10 or later share one timestamp, getAt, across both inserts.
        // Each insert runs on the IO dispatcher only while size history is enabled.
        if (DeviceChecks.isAtLeastAndroid10() && !isManual) {
            val myDb = MyAppsDb.getInstanceAsync()
            val getAt = System.currentTimeMillis()
            val daoSize = myDb.sizeDao
            if (DeviceChecks.isAtLeastAndroid10() && PrefWnd.isSizeHistEnabled(context)) {
                withContext(Dispatchers.IO) { daoSize.addByCacheCheckerSuspend(context, getAt) }
            }
            val daoCache = myDb.cacheDao
            if (DeviceChecks.isAtLeastAndroid10() && PrefWnd.isSizeHistEnabled(context)) {
                withContext(Dispatchers.IO) { daoCache.addDataByCacheCoroutine(context, getAt) }
            }
        }
        return Result.success()
    }

    object CacheCheckerScheduler {
        suspend fun schedule(context: Context, replace: Boolean) {
            val workManager = WorkManagerHelper.getWorkManager(context)
            val workInfo = WorkManagerHelper.getWorkInfoForUniqueWork(workManager, "CacheCheckerWorker")
            // When the option is off, any queued work is cancelled and a failed cancel is ignored.
            if (!PrefWnd.isNotyIconEnabled(context)) {
                if (workInfo != null) {
                    LogFacade.isAllowed(context, "CacheCheckerWorker cancel work as option is unchecked")
                    kotlin.runCatching {
                        workManager.cancelUniqueWork("CacheCheckerWorker")
                    }
                }
                return
            }
            val now = System.currentTimeMillis()
            var nextTime: Long
            var preTime = PrefWnd.SettingsFragment.getPrefs(context).getLong("last_noty_icon_time", 0L)
            if (preTime == 0L) {
                preTime = now
                val editor = PrefWnd.SettingsFragment.getPrefs(context).edit()
                editor.putLong("last_noty_icon_time", now)
                PrefsCommit.commit(editor)
            }
            val notyIcon = PrefWnd.getNotyIconInterval(context)
            // at specified hour
            if (notyIcon > 0 && notyIcon % 24 == 0) {
                val during =
                    Integer.parseInt(
                        PrefWnd.SettingsFragment.getPrefs(context).getString("noty_icon_during", Integer.toString(0))
                    )
                val cal = Calendar.getInstance()
                cal.timeInMillis = preTime
                cal.set(Calendar.HOUR_OF_DAY, during);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                cal.set(Calendar.MILLISECOND, 0);
                nextTime = cal.timeInMillis
                while (nextTime < now) {
                    cal.add(Calendar.HOUR_OF_DAY, notyIcon);
                    nextTime = cal.timeInMillis
                }
            } else {
                // Other intervals add whole hours to the last run. If that time is past, counting
                // restarts from now.
                nextTime = preTime + 1_000L * 60 * 60 * notyIcon
                if (nextTime < now) {
                    val editor = PrefWnd.SettingsFragment.getPrefs(context).edit()
                    editor.putLong("last_noty_icon_time", now)
                    PrefsCommit.commit(editor)
                    nextTime = now + 1_000L * 60 * 60 * notyIcon
                }
            }

            if (workInfo != null) {
                // check; keep it same
                val keyIndWork = ":ind:"
                val jsRoot = kotlin.runCatching {
                    workInfo.tags.firstOrNull { it.startsWith(keyIndWork) }
                        ?.let { JSONObject(it.substring(keyIndWork.length)) }
                }.getOrNull() ?: JSONObject()
                val findNextTime = jsRoot.optLong("nt", 0L)
                // Only the queued time is compared here, within one minute. A mode change that
                // gives the same time keeps the old job.
                if (Math.abs(nextTime - findNextTime) < 60_000) {
                    return
                }
            }
            RunLogHelper.logTime(context, "CacheCheckerWorker schedule work", nextTime)
            // "ot" false makes the queued run take the scheduled path that reschedules itself.
            val inputDatas = workDataOf("nt" to nextTime, "ot" to false)
            val request: OneTimeWorkRequest = OneTimeWorkRequestBuilder<CacheCheckerWorker>()
                .addTag("CacheCheckerWorker")
                .addTag(WorkDataBuilder.build(inputDatas))
                .setInitialDelay(nextTime - now, TimeUnit.MILLISECONDS)
                .setInputData(inputDatas)
                .setConstraints(Constraints.Builder().build())
                .setBackoffForSystemInterruptions()
                .build()
            // REPLACE cancels a pending job. APPEND_OR_REPLACE, used from inside a running job,
            // chains after it.
            WorkManagerHelper.enqueueUniqueWork(
                workManager, "CacheCheckerWorker",
                if (replace) ExistingWorkPolicy.REPLACE else ExistingWorkPolicy.APPEND_OR_REPLACE,
                request
            )
        }
    }
}
