/*
 * Schedules a one-time background job that recomputes package sizes; the coroutine scope passed to
 * invoke is not used. It first clears BLOCKED work under the shared unique name, then builds the
 * request, stores its JSON input keyed by the request id, and enqueues it, waiting up to ten
 * seconds for confirmation. The stored request id is shared with the rollback path, so a failure
 * after the input is stored removes both the work and its stored input.
 */
package unnamed

import android.content.Context
import android.os.Build
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.WorkQuery
import androidx.work.await
import androidx.work.impl.WorkManagerImpl
import com.lorsaza.gphone.base.work.BigInputSet
import com.lorsaza.gphone.base.work.WorkDataStore
import kotlin.coroutines.Continuation
import com.lorsaza.gphone.acc.widget.CalcPkgSizeWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

/**
 * 将计算应用包大小的任务交由 CalcPkgSizeWorker 异步执行。
 * 传入 packageNames 用于限定需要刷新的包名集合；若需全量刷新，可传 null。
 * 若取消了处于阻塞状态的同名任务，则改为全量刷新。
 * 调度失败时撤销已创建的任务并通知 CacheSizeCalc。
 */
class CalcPkgSizeEnqueuer(
    private val context: Context,
    private val packageNames: Set<String?>?,
    private val startTime: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
override suspend fun invoke(scope: CoroutineScope) {
    var enqueued: UUID? = null
    try {
        val workName = "CalcPkgSizeWorker"

        // Cancel blocked work of the same unique name
        val workManager: WorkManagerImpl =
            WorkManagerHelper.getWorkManager(context)
        val query: WorkQuery =
            WorkQuery.Builder
                .fromUniqueWorkNames(listOf(workName))
                .addStates(listOf(WorkInfo.State.BLOCKED))
                .build()
        val workIdHolders: List<WorkInfo>? =
            WorkManagerHelper.queryWorkInfos(workManager, query)
        var cancelledPrevious = false
        if (!workIdHolders.isNullOrEmpty()) {
            // Each matching work is cancelled and its stored input dropped; a failed cancel still
            // drops the input.
            for (wi in workIdHolders) {
                try {
                    workManager.cancelWorkById(wi.id)
                } catch (err: Throwable) {
                    // ignore
                }
                val id = wi.id
                WorkDataStore.BigInputEntry.remove(id)
            }
            cancelledPrevious = true
        }

        val builder = OneTimeWorkRequest.Builder(CalcPkgSizeWorker::class.java)
            .addTag(workName)
        builder.setConstraints(Constraints.Builder().build())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
        }
        val workRequest: OneTimeWorkRequest = builder.build()
        // 将目标包名通过输入传递给 Worker；为空则遍历全部包
        val json = JSONObject()
        var targetPkgs: Array<String?>? = null
        // Example: packageNames {a, b} with no blocked work gives pkgs [a, b]; if one blocked work
        // was cancelled, targetPkgs stays null and all packages are processed.
        if (!cancelledPrevious && packageNames != null) {
            targetPkgs = packageNames.toTypedArray<String?>()
        }
        try {
            if (targetPkgs == null) {
                // org.json removes the key when the value is null, so the worker receives no pkgs
                // entry at all.
                json.put("pkgs", null)
            } else {
                json.put("pkgs", JSONArray(targetPkgs))
            }
        } catch (e: Exception) {
            BaseApplication.AppHolder.reportError("failed to put string array to Json, key=pkgs", e)
        }
        BigInputSet(workRequest.id, json)()
        // Set after the input is stored, so the rollback below also clears that input if
        // enqueueing fails.
        enqueued = workRequest.id

        // APPEND_OR_REPLACE chains this request after unfinished work of the same name, or
        // replaces the chain if that work failed or was cancelled.
        val operation = WorkManagerHelper.enqueueUniqueWork(
            workManager, workName, ExistingWorkPolicy.APPEND_OR_REPLACE, workRequest
        )
        if (operation != null) {
            // A timeout throws and is caught below, triggering rollback; a null operation also
            // skips this return.
            withTimeout(10000L) { operation.await() }
            return
        }
    } catch (t: Throwable) {
        // fall through to the rollback below
    }
    // Scheduling failed: cancel the created work and report the failure
    try {
        val id = enqueued
        if (id != null) {
            val workManager: WorkManagerImpl =
                WorkManagerHelper.getWorkManager(context)
            try {
                workManager.cancelWorkById(id)
            } catch (err: Throwable) {
                // ignore
            }
            WorkDataStore.BigInputEntry.remove(id)
        }
    } catch (err: Throwable) {
        // ignore
    }
    // Reached only when the success return above was not hit.
    CacheSizeCalc.onScheduleFailed(context, startTime)
}
}
