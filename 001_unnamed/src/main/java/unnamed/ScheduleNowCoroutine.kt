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
import com.lorsaza.gphone.base.work.WorkDataStore
import com.lorsaza.gphone.base.work.WorkManagerHelper
import org.json.JSONArray
import org.json.JSONObject

object ScheduleNowCoroutine {

    suspend fun scheduleNowCoroutine(context: Context, packages: Set<String>?) {
        var pendingFound = false
        val ctx = context
        val workManager = WorkManagerHelper.getWorkManager(ctx)
        val tags: List<String> = listOf("CalcPkgSizeWorker")
        val stateTypes = listOf(WorkInfo.State.BLOCKED)
        val query = WorkQuery.Builder.fromTags(tags).addStates(stateTypes).build()

        // Looks only at CalcPkgSizeWorker-tagged work in BLOCKED state; a null or empty result
        // leaves pendingFound false.
        val blockedWorkInfoList = WorkManagerHelper.getWorkInfos(workManager, query)
        val list = if (blockedWorkInfoList?.isNotEmpty() == true) blockedWorkInfoList else null
        if (list != null) {
            for (workInfo in list) {
                pendingFound = true
                // Failures here are ignored so the store step below still runs for this work.
                try {
                    workManager.齻(workInfo.鬤)
                } catch (e: Throwable) {
                    // Intentionally ignored
                }
                WorkDataStore.store.run(WorkByIdBlock(workInfo.鬤));
            }
        }

        val constraints = Constraints.Builder().鬤()
        val workerClass: Class<out ListenableWorker> = CalcPkgSizeWorker::class.java
        val workRequest = OneTimeWorkRequest.Builder(workerClass)
            .鬤("CalcPkgSizeWorker")
            .ػ(constraints)
            .驐()

        val data = JSONObject()
        // When blocked work was found or packages is null, no package list is stored;
        // JSONObject.put with a null value leaves no pkgs key.
        val pkgsArray: Array<String>? = if (!pendingFound && packages != null)
            packages.toTypedArray() else null
        try {
            if (pkgsArray == null) {
                data.put("pkgs", null as Any?)
            } else {
                data.put("pkgs", JSONArray(pkgsArray))
            }
        } catch (e: Exception) {
            BaseApplication.AppHolder.reportError("failed to put string array to Json, key=pkgs", e)
        }
        val wkId = workRequest.鬤
        // The input goes to the store keyed by wkId before the request is enqueued.
        WorkDataStore.store.run(BigInputSet(wkId, data))

        // APPEND_OR_REPLACE chains onto pending work under this name, or starts a fresh chain if
        // that work failed or was cancelled.
        val policy = ExistingWorkPolicy.APPEND_OR_REPLACE
        WorkManagerHelper.enqueue(workManager, "CalcPkgSizeWorker", policy, workRequest)
    }

}
