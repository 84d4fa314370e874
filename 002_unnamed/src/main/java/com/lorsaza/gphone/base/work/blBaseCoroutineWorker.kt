/*
 * Runs a subclass's performWork on the default dispatcher within WorkManager's doWork, logging any
 * thrown failure and turning it into Result.failure. Around each run it launches a WorkerUuidTask
 * in BackgroundScope, kind 0 before the work and kind 1 afterwards.
 */
package com.lorsaza.gphone.base.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BackgroundScope
import unnamed.BaseSelector
import unnamed.CoroutineDispatchers
import unnamed.ErrorLog
import unnamed.EventLog
import unnamed.WorkerUuidTask

abstract class blBaseCoroutineWorker(context: Context, parameters: WorkerParameters): CoroutineWorker(context, parameters) {
    abstract suspend fun performWork(): Result
    final override suspend fun doWork(): Result {
        val context = applicationContext
        val workerId = id
        val workerLogName = BaseSelector.select(javaClass.simpleName, tags)
        // runAttemptCount is zero on the first run, so only reruns are logged.
        if (runAttemptCount != 0)
            EventLog.logEvent(context, "worker $workerLogName(#$workerId) $runAttemptCount run attempt")
        return try {
            BackgroundScope.launch(CoroutineDispatchers.defaultDispatcher, block = WorkerUuidTask(workerLogName, this, null, 0))
            withContext(CoroutineDispatchers.defaultDispatcher) {
                performWork()
            }
        } catch (e: Throwable) {
            // Cancellation is logged as an event, not as an error, and the worker still returns
            // failure.
            if (e is CancellationException) {
                EventLog.logEvent(context, "worker $workerLogName(#$workerId) cancelled")
            } else if (e !is IOException) {
                // I/O failures are expected and not reported
                ErrorLog.logError("worker $workerLogName(#$workerId) error", e)
            }
            Result.failure()
        } finally {
            // Running this in finally means kind 1 follows kind 0 whether the work returned or
            // threw.
            BackgroundScope.launch(CoroutineDispatchers.defaultDispatcher, block = WorkerUuidTask(workerLogName, this, null, 1))
        }
    }
}
