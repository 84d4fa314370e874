/*
 * Runs one package-size calculation as background work. It resets the calculator's shared static
 * fields, reads this work's JSON input by its id, and takes an optional package list from it. It
 * then runs a ForegroundTask on WorkDispatcher's dispatcher. The task shares a FlagHolder with
 * this method, and finishCalc runs on exit unless that flag has been set.
 */
package com.lorsaza.gphone.acc.widget

import android.content.Context
import androidx.work.WorkerParameters
import com.lorsaza.gphone.base.work.blBaseCoroutineWorker
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.FlagHolder
import unnamed.ForegroundTask
import unnamed.MultiStepContinuation
import unnamed.PackageSizeCalculator2
import unnamed.TaskBlock
import unnamed.WorkDispatcher
import unnamed.WorkInputStore

class CalcPkgSizeWorker(appContext: Context, params: WorkerParameters)
    : blBaseCoroutineWorker(appContext, params) {
    override suspend fun performWork(): Result {
        val ctx = applicationContext
        val finished = FlagHolder()
        try {
            // Both static fields are reset before a new calculator is built, so state left from an
            // earlier run is cleared.
            PackageSizeCalculator2.cancelled = true
            PackageSizeCalculator2.lastStartTime = 0L
            val id = workerParameters.id
            val json = WorkInputStore.WORK_DATA_TYPE.fetch(MultiStepContinuation(id, null)) as JSONObject
            val pkgsArr = json.optJSONArray("pkgs")
            // pkgs stays null when the input has no "pkgs" array, and the task then receives null.
            val pkgs = pkgsArr?.let {
                Array(pkgsArr.length()) { pkgsArr.optString(it) }
            }
            val calculator = PackageSizeCalculator2(ctx)
            val task = ForegroundTask(calculator, ctx, pkgs, finished)
            withContext(WorkDispatcher.dispatcher, TaskBlock(task, null, 18.toByte())) as Boolean
        } finally {
            // Because this check is in finally, it also runs on an exception or on cancellation.
            if (!finished.flag) {
                PackageSizeCalculator2.finishCalc(ctx)
            }
        }
        // The task's Boolean result is not checked, so success is reported whenever no exception
        // escapes.
        return Result.success()
    }

    companion object {
        @JvmField
        val running = AtomicBoolean(false)
    }
}
