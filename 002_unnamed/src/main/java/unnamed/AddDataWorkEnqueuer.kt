/*
 * Schedules a one-time SizeHistoryUpdateWorker run through WorkManager after a delay. The request
 * carries a fixed tag and is submitted as unique work under that same string, after any work
 * already carrying the tag is cancelled.
 */
package unnamed

import android.content.Context
import androidx.concurrent.futures.await
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import com.lorsaza.gphone.acc.group.SizeHistoryUpdateWorker
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class AddDataWorkEnqueuer : suspend (CoroutineScope) -> Unit {
    /**
     * The same string serves as both the work tag and the unique work name, so cancelling by tag
     * and enqueueing unique work affect the same requests.
     */
    private val id: String = "AddDataWhenRefreshWorker"
    private val delayMillis: Short
    private val initialDelayMillis: Long
    private val context: Context

    /** Callers hand a null completion, as to the compiled lambda; the coroutine builder supplies one. */
    constructor(delayMillis: Long, context: Context, completion: Continuation<*>?) {
        this.delayMillis = delayMillis.toShort()
        this.initialDelayMillis = delayMillis
        this.context = context
    }

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val constraints = Constraints.Builder().build()
            val request = OneTimeWorkRequest.Builder(SizeHistoryUpdateWorker::class.java)
                .addTag(id)
                .setConstraints(constraints)
                .setInitialDelay(
                    initialDelayMillis,
                    TimeUnit.MILLISECONDS)
                .build()

            val manager = WorkManagerHelper.getWorkManager(context)
            val list = manager.getWorkInfosByTag(id).await()
            if(!list.isNullOrEmpty()){
                // a failed cancellation does not stop the new request
                try {
                    manager.cancelAllWorkByTag(id)
                } catch (t: Throwable) {
                }
            }

            // With APPEND_OR_REPLACE, the request is appended to an existing chain of this name,
            // or replaces that chain if it has failed or been cancelled.
            WorkManagerHelper.enqueueUniqueWork(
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
