/*
 * A coroutine worker whose DoWork calls ensureScheduled, which enqueues a one-time run of this
 * same worker under the tag "TestWorker". It enqueues only when WorkManagerUtil finds no work for
 * that tag. The new run has a 15-minute initial delay and no constraints.
 */
package com.lorsaza.gphone.acc.main

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import com.lorsaza.gphone.base.work.WorkManagerUtil
import com.lorsaza.gphone.base.work.blBaseCoroutineWorker
import java.util.concurrent.TimeUnit

class TestWorker(context: Context, parameters: WorkerParameters) : blBaseCoroutineWorker(
    context, parameters
) {
    /**
     * Returns success once ensureScheduled completes, whether or not anything was enqueued.
     */
    override suspend fun DoWork(): Result {
        ensureScheduled(applicationContext)
        return Result.success()
    }

    companion object {
        // Enqueues this worker under its tag unless work with that tag is already known.
        suspend fun ensureScheduled(context: Context) {
            val wm = WorkManagerUtil.getWorkManagerImpl(context)
            val tag = "TestWorker"
            val scheduled = WorkManagerUtil.isWorkScheduled(wm, tag)
            // Any non-null result counts as already scheduled, and the existing work is left
            // untouched.
            if (scheduled != null) {
                return
            }
            val unit = TimeUnit.MINUTES
            val work = OneTimeWorkRequestBuilder<TestWorker>().addTag(tag)
                    .setInitialDelay(15L, unit)
                    .setConstraints(Constraints.Builder().build()).戇(unit).build()
            // The tag doubles as the unique work name. Under APPEND_OR_REPLACE, an existing chain
            // under that name gets this request appended, and a failed or cancelled chain is
            // replaced.
            WorkManagerUtil.enqueueUniqueWork(wm, tag, ExistingWorkPolicy.APPEND_OR_REPLACE, work)
        }
    }
}
