/*
 * Runs a subclass's DoWork on the default dispatcher within WorkManager's doWork, logging any
 * thrown failure and turning it into Result.failure. Around each run it launches a WorkerUuidTask
 * in CoroutineHolder, kind 0 before the work and kind 1 afterwards.
 */
package com.lorsaza.gphone.base.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BaseApplication
import unnamed.CoroutineDispatchers
import unnamed.CoroutineHolder
import unnamed.LogFacade
import unnamed.WorkTagUtils
import unnamed.WorkerUuidTask

abstract class blBaseCoroutineWorker(context: Context, parameters: WorkerParameters): CoroutineWorker(context, parameters) {
    abstract suspend fun DoWork(): Result
    final override suspend fun doWork(): Result {
        val context = applicationContext
        val workerId = id
        val workerLogName = WorkTagUtils.joinTags("", tags).ifEmpty { javaClass.simpleName }
        // runAttemptCount is zero on the first run, so only reruns are logged.
        if (runAttemptCount != 0)
            LogFacade.isAllowed(context, "worker $workerLogName(#$workerId) $runAttemptCount run attempt")
        val started = CoroutineHolder.INSTANCE.launch(CoroutineDispatchers.defaultDispatcher) { WorkerUuidTask(workerLogName, this@blBaseCoroutineWorker, 0).run() }
        return try {
            withContext(CoroutineDispatchers.defaultDispatcher) {
                DoWork()
            }
        } catch (e: Throwable) {
            // Cancellation is logged as an event, not as an error, and the worker still returns
            // failure.
            if (e is CancellationException) {
                LogFacade.isAllowed(context, "worker $workerLogName(#$workerId) cancelled")
            } else if (e !is IOException) {
                // I/O failures are expected and not reported
                BaseApplication.AppHolder.reportError("worker $workerLogName(#$workerId) error", e)
            }
            Result.failure()
        } finally {
            // Running this in finally, once kind 0 has run, means kind 1 follows kind 0 whether the
            // work returned or threw.
            CoroutineHolder.INSTANCE.launch(CoroutineDispatchers.defaultDispatcher) { started.join(); WorkerUuidTask(workerLogName, this@blBaseCoroutineWorker, 1).run() }
        }
    }
}
