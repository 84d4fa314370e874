/*
 * Records a run of the named work, using the worker's id: mode 0 records its start and any other
 * value its finish, in the work's ":w" list of WorkDataStore (read by GetHistoricalDoWorkTimes).
 */
package unnamed

import com.lorsaza.gphone.base.work.WorkDataStore
import com.lorsaza.gphone.base.work.blBaseCoroutineWorker
import org.json.JSONArray
import org.json.JSONObject
import kotlinx.coroutines.sync.withLock

class WorkerUuidTask(
    private val name: String,
    private val worker: blBaseCoroutineWorker,
    private val mode: Byte,
) {
    suspend fun run() = WorkDataStore.ExtraInfoEntry.lock.withLock {
        val uuid = worker.id

        val json = WorkDataStore.ExtraInfoEntry.get(name)
        val runs = json.optJSONArray(":w") ?: JSONArray()
        if (mode == 0.toByte()) {
            // newest first, at most 5 runs
            val kept = JSONArray().put(JSONObject().put("i", uuid.toString()).put("s", System.currentTimeMillis()))
            for (i in 0 until minOf(4, runs.length())) kept.put(runs.get(i))
            json.put(":w", kept)
        } else {
            for (i in 0 until runs.length()) {
                val run = runs.optJSONObject(i) ?: continue
                if (run.optString("i") == uuid.toString()) {
                    run.put("f", System.currentTimeMillis())
                    break
                }
            }
        }
        WorkDataStore.ExtraInfoEntry.put(name, json)
    }
}
