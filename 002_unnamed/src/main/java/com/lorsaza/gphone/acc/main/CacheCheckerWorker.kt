/*
 * Runs the cache checker behind the notification icon, either as regular scheduled work or as a
 * one-off run when the input flag "ot" is true. It stamps "last_noty_icon_time", stops if the icon
 * setting is off, and reschedules itself only on regular runs. The shared NotificationHelper.flag
 * serves as both a busy marker and a monitor, so only one checker task runs at a time. Regular
 * runs at or above the baseline API level then launch a cleaner task and a cleanup task that share
 * one scan time.
 */
package com.lorsaza.gphone.acc.main

import android.content.Context
import androidx.work.WorkerParameters
import com.lorsaza.gphone.acc.group.MyAppsDb
import com.lorsaza.gphone.base.work.blBaseCoroutineWorker
import unnamed.ApiLevelChecker
import unnamed.AppsDbCleanupTask
import unnamed.CacheCheckerScheduler
import unnamed.CleanerSettings
import unnamed.CoroutineDispatchers
import unnamed.CoroutineLauncher
import unnamed.Logger3
import unnamed.NotificationHelper
import unnamed.SharedPrefs
import unnamed.StartupCoroutine
import unnamed.WidgetRefreshTask2

class CacheCheckerWorker(ctx: Context, param: WorkerParameters) :
    blBaseCoroutineWorker(ctx, param) {

    init {
        val i = 0x27af0000 xor 0x3bc6ba47
    }

    companion object {
        @JvmField
        val checker = CacheCheckerScheduler()
    }

    override suspend fun performWork() : Result {
        // The "ot" input decides the log name and whether later steps run; regular runs use
        // "CacheCheckerWorker".
        val rootMode = inputData.getBoolean("ot", false)
        val name = if (rootMode) {
            "CacheCheckerWorker_Now"
        } else {
            "CacheCheckerWorker"
        }
        val ctx = applicationContext
        val workId = id
        Logger3.log(ctx, "$name do work, #$workId")
        val currentTime = System.currentTimeMillis()
        SharedPrefs.write(currentTime, "last_noty_icon_time")
        if (!CleanerSettings.isNotyIconEnabled()) {
            return Result.success()
        }
        if (!rootMode) {
            // Only regular runs reschedule the next check; a one-off run leaves the schedule
            // unchanged.
            checker.schedule(ctx, false)
        }
        val checkerLock = NotificationHelper.flag
        // If another task already holds the flag, this run only logs and goes on to the
        // size-history step below.
        if (synchronized(checkerLock) { checkerLock.get().also { if (!it) checkerLock.set(true) } }) {
            Logger3.log(ctx, "cache checker task: ignore as it's running!")
        } else {
            val notyHelper = NotificationHelper(ctx)
            // The flag is claimed before the job's state is checked, and every path that does not
            // wait clears it again.
            checkerLock.set(true)
            if (notyHelper.job.isCancelled) {
                checkerLock.set(false)
            } else {
                Logger3.log(ctx, "cache checker task: start")
                synchronized(checkerLock) {
                    val cancelled = notyHelper.job.cancelNotification(null)
                    // The worker waits only when cancelNotification(null) returns true; otherwise the
                    // flag is freed at once.
                    if (cancelled) {
                        // block until the running task notifies the lock
                        // This blocks the worker's thread until notify is called on the same flag
                        // object; an interrupt ends the wait silently and falls through to
                        // clearing the flag.
                        try {
                            (checkerLock as Object).wait()
                        } catch (e: InterruptedException) {
                        }
                        NotificationHelper.flag.set(false)
                    } else {
                        checkerLock.set(false)
                    }
                }
            }
        }
        // One-off runs and API levels below the baseline stop here, so only regular runs record
        // size history.
        if (!ApiLevelChecker.isAtLeastBaseline() || rootMode) {
            return Result.success()
        }
        val db = CoroutineLauncher.launch(CoroutineDispatchers.ioDispatcher, StartupCoroutine(2, null, 3.toByte())) as MyAppsDb
        // One timestamp is shared by both launches so their records match in time.
        val scanTime = System.currentTimeMillis()
        val taskProvider = db.getCacheCleaner()
        if (ApiLevelChecker.isAtLeastBaseline()) {
            if (CleanerSettings.isSizeHistEnabled()) {
                CoroutineLauncher.launch(CoroutineDispatchers.ioDispatcher, WidgetRefreshTask2(taskProvider, ctx, scanTime, null, 0.toByte()))
            }
        }
        val taskProvider2 = db.getCacheSizeCalculator()
        if (ApiLevelChecker.isAtLeastBaseline()) {
            if (CleanerSettings.isSizeHistEnabled()) {
                CoroutineLauncher.launch(CoroutineDispatchers.ioDispatcher, AppsDbCleanupTask(taskProvider2, ctx, scanTime, null, 0.toByte()))
            }
        }
        return Result.success()
    }
}
