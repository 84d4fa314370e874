/*
 * Records size-history data for the cleaner as a WorkManager coroutine worker, choosing its action
 * from the worker's tags as reduced to a set by BaseSelector.getSet. A "HistoryUpdateWorker" tag
 * gets the MyAppsDb, takes one scan time and launches a cache-cleaner task and a size-calculator
 * task with it on the IO dispatcher. An "AddDataWhenRefreshWorker" tag launches a different pair
 * of tasks that take no time value. Both paths act only while ApiLevelChecker.isAtLeastBaseline()
 * and CleanerSettings.isSizeHistEnabled() both hold, and every path reports Result.success().
 */
package com.lorsaza.gphone.acc.group

import android.content.Context
import androidx.work.WorkerParameters
import com.lorsaza.gphone.base.work.blBaseCoroutineWorker
import unnamed.ApiLevelChecker
import unnamed.BaseSelector
import unnamed.CacheCleanerUpdate
import unnamed.CacheSizeTimedUpdate
import unnamed.CacheSizeUpdate
import unnamed.CleanerSettings
import unnamed.CoroutineDispatchers
import unnamed.CoroutineLauncher
import unnamed.StartupCoroutine
import unnamed.WidgetCacheUpdater
import unnamed.WidgetRefreshTask2
import unnamed.WorkerSchedulerHelper

class SizeHistoryUpdateWorker(ctx: Context, param: WorkerParameters) :
    blBaseCoroutineWorker(ctx, param) {

    companion object {
        @JvmField
        val config = WidgetCacheUpdater(16.toByte())
    }

    override suspend fun performWork() : Result {
        val action = BaseSelector.getSet(tags)
        val ctx = applicationContext
        // The branches are tested in order, so a worker tagged with both names runs only the
        // history branch.
        when {
            action.contains("HistoryUpdateWorker") -> {
                if (ApiLevelChecker.isAtLeastBaseline()) {
                    if (CleanerSettings.isSizeHistEnabled()) {
                        // The value returned by CoroutineLauncher.launch on the IO dispatcher for
                        // StartupCoroutine is cast straight to MyAppsDb, so anything else there
                        // throws ClassCastException.
                        val db = CoroutineLauncher.launch(CoroutineDispatchers.ioDispatcher, StartupCoroutine(2, null, 3.toByte())) as MyAppsDb
                        // One timestamp is read here and passed to both launches below, so the
                        // cleaner record and the size record of a run carry the same scan time.
                        val scanTime = System.currentTimeMillis()
                        val cleaner = db.getCacheCleaner()
                        if (ApiLevelChecker.isAtLeastBaseline()) {
                            // Both conditions are read again before each launch, so each task
                            // depends on the settings at the moment it is started.
                            if (CleanerSettings.isSizeHistEnabled()) {
                                CoroutineLauncher.launch(CoroutineDispatchers.ioDispatcher, WidgetRefreshTask2(cleaner, ctx, scanTime, null, 2.toByte()))
                            }
                        }
                        val calculator = db.getCacheSizeCalculator()
                        if (ApiLevelChecker.isAtLeastBaseline()) {
                            if (CleanerSettings.isSizeHistEnabled()) {
                                CoroutineLauncher.launch(CoroutineDispatchers.ioDispatcher, CacheSizeTimedUpdate(calculator, ctx, scanTime, null))
                            }
                        }
                        return Result.success()
                    }
                }
                // size history is off: drop the scheduled history work
                WorkerSchedulerHelper.cancelWorkByName(WorkerSchedulerHelper.getWorkManager(ctx), "HistoryUpdateWorker")
                // Success is still returned after cancelling, so WorkManager does not retry a run
                // that had nothing to do.
                return Result.success()
            }
            action.contains("AddDataWhenRefreshWorker") -> {
                if (ApiLevelChecker.isAtLeastBaseline()) {
                    if (CleanerSettings.isSizeHistEnabled()) {
                        val db = CoroutineLauncher.launch(CoroutineDispatchers.ioDispatcher, StartupCoroutine(2, null, 3.toByte())) as MyAppsDb
                        val cleaner = db.getCacheCleaner()
                        if (ApiLevelChecker.isAtLeastBaseline()) {
                            if (CleanerSettings.isSizeHistEnabled()) {
                                CoroutineLauncher.launch(CoroutineDispatchers.ioDispatcher, CacheCleanerUpdate(cleaner, ctx, null, 0.toByte()))
                            }
                        }
                        val calculator = db.getCacheSizeCalculator()
                        if (ApiLevelChecker.isAtLeastBaseline()) {
                            if (CleanerSettings.isSizeHistEnabled()) {
                                CoroutineLauncher.launch(CoroutineDispatchers.ioDispatcher, CacheSizeUpdate(calculator, ctx, null, 29.toByte()))
                            }
                        }
                        return Result.success()
                    }
                }
            }
            else -> {
                return Result.success()
            }
        }
        // Only reached when the "AddDataWhenRefreshWorker" branch finds size history off or the
        // API level too low; unlike the history branch, it cancels nothing.
        return Result.success()
    }
}
