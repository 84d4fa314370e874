/*
 * Schedules a one-time SizeHistoryUpdateWorker run through WorkManager after a delay. The request
 * carries a fixed tag and is submitted as unique work under that same string, after any work
 * already carrying the tag is cancelled.
 */
package unnamed

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import com.lorsaza.gphone.acc.group.SizeHistoryUpdateWorker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope

class AddDataWorkEnqueuer {
    /**
     * The same string serves as both the work tag and the unique work name, so cancelling by tag
     * and enqueueing unique work affect the same requests.
     */
    private val id: String = "AddDataWhenRefreshWorker"
    private val delayMillis: Short
    private val context: Context

    constructor(delayMillis: Long, context: Context) {
        this.delayMillis = delayMillis.toShort()
        this.context = context
    }

    suspend fun CoroutineScope.enqueue(){
        try {
            val constraints = Constraints.Builder().build()
            val request = OneTimeWorkRequest.Builder(SizeHistoryUpdateWorker::class.java)
                .addTag(id)
                .setConstraints(constraints)
                .setInitialDelay(
                    delayMillis.toLong(),
                    TimeUnit.MILLISECONDS)
                .build()

            val manager = WorkUtils.getInstance(context)
            val list = WorkUtils.getWorkInfosByTag(manager, id)
            if(!list.isNullOrEmpty()){
                // a failed cancellation does not stop the new request
                try {
                    manager.cancelAllWorkByTag(id)
                } catch (t: Throwable) {
                }
            }

            // With APPEND_OR_REPLACE, the request is appended to an existing chain of this name,
            // or replaces that chain if it has failed or been cancelled.
            WorkUtils.enqueueUniqueWork(
                manager,
                id,
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                request)
        }catch(t: Throwable){
            // Any error while building, cancelling or enqueueing is swallowed, so callers never
            // see a failure from this method.
            Unit
        }
    }
}
