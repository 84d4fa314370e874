/*
 * Replaces package-size work: it cancels any BLOCKED works under the unique name
 * "CalcPkgSizeWorker", then builds a new one-time request. Its package list is saved in
 * WorkDataStore under the request id before the unique work is enqueued. If enqueueing does not go
 * through, the finally block cancels that request and clears PackageStatsReader with the reason.
 */
package unnamed

import android.content.Context
import android.os.Build
import androidx.work.Constraints
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.WorkQuery
import com.lorsaza.gphone.acc.widget.CalcPkgSizeWorker
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

suspend fun Context.cancelCalcPkgSize(pkgs: Set<String>?, reason: Long) {
	var workId: UUID? = null
	var enqueued = false
	try{
		val workManager = WorkSchedulerHelper.getWorkManager(this)
		val query = WorkQuery.Builder.fromUniqueWorkNames(listOf("CalcPkgSizeWorker"))
			.addStates(listOf(WorkInfo.State.BLOCKED))
			.build()
		// set when blocked works were cancelled; the new work then gets no package list
		var cancelledBlocked = false
		val workInfos = WorkSchedulerHelper.getWorkInfosKt(workManager, query)
		if (!workInfos.isNullOrEmpty()) {
			for(workInfo in workInfos){
				try {
					workManager.cancelWorkById(workInfo.id)
				}catch(t: Throwable){
				}
				// A failing cancelWorkById is ignored, so the cached entry is still cancelled.
				WorkCache.execute(CancelCachedWork(workInfo.id, null))
			}
			cancelledBlocked = true
		}
		val builder = OneTimeWorkRequest.Builder(CalcPkgSizeWorker::class.java)
			.addTag("CalcPkgSizeWorker")
			.setConstraints(Constraints.Builder().build())
		if (Build.VERSION.SDK_INT >= 31) {
			// From API 31 the request is expedited and falls back to normal work when the
			// expedited quota is used up.
			builder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
		}
		val request = builder.build()
		val data = JSONObject()
		val pkgArray = if (!cancelledBlocked && pkgs != null) pkgs.toTypedArray() else null
		try {
			if (pkgArray == null) {
				// With org.json, putting null removes the key, so the saved data has no "pkgs"
				// entry.
				data.put("pkgs", null)
			} else {
				data.put("pkgs", JSONArray(pkgArray))
			}
		}catch(e: Exception){
			Logger3.error("failed to put string array to Json, key=pkgs", e)
		}
		WorkDataStore.save(request.id, data)
		// workId is set only after the data is saved, so a failed save leaves nothing for the
		// finally block to cancel.
		workId = request.id
		val operation = WorkSchedulerHelper.enqueueUniqueWork(workManager, "CalcPkgSizeWorker", 4, request)
		if (operation != null) {
			withTimeoutOrNull(10000L, OperationWaiter(operation, null, 11))
			// This counts as enqueued once an operation exists, even if the 10 s timeout expires.
			enqueued = true
		}
	}catch(t: Throwable){
	}finally{
		// a work that was not enqueued is cancelled again
		if (!enqueued) {
			try {
				val id = workId
				if (id != null) {
					val manager = WorkSchedulerHelper.getWorkManager(this)
					try {
						manager.cancelWorkById(id)
					}catch(t: Throwable){
					}
					WorkCache.execute(CancelCachedWork(id, null))
				}
			}catch(t: Throwable){
			}
			// This also runs when no request was ever built, for example when the query throws.
			PackageStatsReader.clear(this, reason)
		}
	}
}
