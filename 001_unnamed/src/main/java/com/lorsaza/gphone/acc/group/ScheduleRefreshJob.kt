/*
 * Schedules a one-time SizeHistoryUpdateWorker run after `delay` milliseconds, under a fixed
 * label. Work already enqueued with that tag is cancelled first, and the new request is then
 * enqueued as unique work. Everything runs inside runCatching, so failures are dropped and run
 * returns normally.
 */
package com.lorsaza.gphone.acc.group

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import unnamed.WorkManagerHelper
import java.util.concurrent.TimeUnit

class ScheduleRefreshJob(
    private val delay: Long,
    private val context: Context,
) {
    /**
     * The same string is used as both the tag and the unique work name, so the cancel and the
     * enqueue target the same work.
     */
    private val label = "AddDataWhenRefreshWorker"

    suspend fun run() {
        runCatching {
            val builder = Constraints.Builder()
            builder.setRequiresBatteryNotLow(false)
            val constraints = builder.build()
            val request = OneTimeWorkRequest.Builder(SizeHistoryUpdateWorker::class.java)
                .addTag(label)
                .setConstraints(constraints)
                .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                .build()

            val workManager: WorkManagerImpl = WorkManagerHelper.getWorkManager(context)
            // 已有同标签任务时先取消，再重新排队
            WorkManagerHelper.queryEnqueuedWork(workManager, label)?.let {
                // The cancel happens only when the query returns a non-empty list. A null result
                // skips it.
                if (0 < it.size) {
                    // The inner runCatching keeps a failed cancel from stopping the enqueue below.
                    runCatching {
                        workManager.cancelAllWorkByTag(label)
                    }
                }
            }
            WorkManagerHelper.enqueueUniqueWork(
                workManager,
                label,
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                request
            )
        }
    }
}
