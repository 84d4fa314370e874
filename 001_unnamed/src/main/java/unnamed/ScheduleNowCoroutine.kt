/*
 * Schedules a CalcPkgSizeWorker run right away. It first cancels every blocked work item with that
 * tag and runs WorkByIdBlock on each item's id. It then builds an unconstrained one-time request
 * and stores its JSON input through BigInputSet under the new request id. Finally it enqueues the
 * request as unique work with APPEND_OR_REPLACE, so it joins any unfinished chain under the same
 * name or replaces a failed or cancelled one.
 */
package unnamed

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkQuery
import com.lorsaza.gphone.acc.widget.CalcPkgSizeWorker
import com.lorsaza.gphone.base.work.BigInputSet
import com.lorsaza.gphone.base.work.WorkByIdBlock
import org.json.JSONArray
import org.json.JSONObject

object ScheduleNowCoroutine {

    @JvmStatic
    suspend fun scheduleNowCoroutine(context: Context, packages: Set<String>?) {
        var pendingFound = false
        val ctx = context
        val workManager = WorkManagerHelper.getWorkManager(ctx)
        val tags: List<String> = listOf("CalcPkgSizeWorker")
        val stateTypes = listOf(WorkInfo.State.BLOCKED)
        val query = WorkQuery.Builder.fromTags(tags).addStates(stateTypes).build()

        val blockedWorkInfoList = WorkManagerHelper.queryWorkInfos(workManager, query)
        // A null result and an empty list are treated the same, and both skip the cleanup loop.
        val list = if (blockedWorkInfoList?.isNotEmpty() == true) blockedWorkInfoList else null
        if (list != null) {
            for (workInfo in list) {
                pendingFound = true
                try {
                    // A failed cancel is ignored so that WorkByIdBlock still runs for that id.
                    workManager.cancelWorkById(workInfo.id)
                } catch (e: Throwable) {
                    // Intentionally ignored
                }
                WorkByIdBlock(workInfo.id)()
            }
        }

        val constraints = Constraints.Builder().build()
        val workerClass: Class<out ListenableWorker> = CalcPkgSizeWorker::class.java
        val workRequest = OneTimeWorkRequest.Builder(workerClass)
            .addTag("CalcPkgSizeWorker")
            .setConstraints(constraints)
            .build()

        val data = JSONObject()
        // Example: with no blocked work and packages {"a","b"}, pkgs becomes ["a","b"]. If blocked
        // work was found, or packages is null, pkgs becomes null.
        val pkgsArray: Array<String>? = if (!pendingFound && packages != null)
            packages.toTypedArray() else null
        try {
            if (pkgsArray == null) {
                // Putting a null value with org.json removes the key, so the stored input then has
                // no "pkgs" entry at all.
                data.put("pkgs", null as Any?)
            } else {
                data.put("pkgs", JSONArray(pkgsArray))
            }
        } catch (e: Exception) {
            BaseApplication.AppHolder.reportError("failed to put string array to Json, key=pkgs", e)
        }
        val wkId = workRequest.id
        // The input is stored before the request is enqueued, keyed by the same id the worker will
        // run under.
        BigInputSet(wkId, data)()

        val policy = ExistingWorkPolicy.APPEND_OR_REPLACE
        WorkManagerHelper.enqueueUniqueWork(workManager, "CalcPkgSizeWorker", policy, workRequest)
    }

}
