/*
 * Queues a batch cache-clear job. The command name goes into the request's input Data, and both
 * package lists go into a JSON object stored under the request id, which is then enqueued on the
 * owner's WorkManager.
 */
package unnamed

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf
import com.lorsaza.gphone.acc.root.BatchCmdWorker
import com.lorsaza.gphone.base.work.BigInputSet
import org.json.JSONObject

internal suspend fun clearCacheWorkCoroutine(
        owner: BatchCacheCleanWnd,
        clearedPkgs: List<String?>,
        pkgs: ArrayList<Any?>
) {
    val data: Data = workDataOf("a" to "ClearCacheOfPkgs")
    val work: OneTimeWorkRequest = OneTimeWorkRequestBuilder<BatchCmdWorker>().addTag("BatchCmdWorker")
            .setInputData(data).setConstraints(Constraints.Builder().build()).build()

    val jPkgs: JSONObject = JSONObject()
    ArrayUtils2.putList(jPkgs, "pkgs", clearedPkgs)
    ArrayUtils2.putList(jPkgs, "ans", pkgs)

    // The JSON is stored under the work id before the request is enqueued.
    BigInputSet(work.id, jPkgs)()

    WorkManagerHelper.enqueueRequest(WorkManagerHelper.getWorkManager(owner), work)
}
