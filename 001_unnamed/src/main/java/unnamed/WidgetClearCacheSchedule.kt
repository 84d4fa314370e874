/*
 * Makes sure a long-delayed WidgetClearCacheUpdateWorker request exists while clear-cache widgets
 * are placed. It returns early when getWidgetIds gives null, skips the work if it is already
 * pending, and otherwise enqueues a unique one-time request under a fixed name.
 */
package unnamed

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import com.lorsaza.gphone.acc.main.CoreApp
import com.lorsaza.gphone.acc.widget.ClearCache.WidgetClearCacheProvider
import com.lorsaza.gphone.acc.widget.ClearCache.WidgetClearCacheUpdateWorker
import java.util.concurrent.TimeUnit

class WidgetClearCacheSchedule(
    private val app: CoreApp
) {
    suspend operator fun invoke() {
        val anyId = WidgetUtils.getWidgetIds(app, WidgetClearCacheProvider::class.java) ?: return
        if (!WidgetClearCacheUpdateWorker.isPending(app)) {
            // Charging is explicitly not required, so no constraint holds the request back.
            val constraints = Constraints.Builder()
                .setRequiresCharging(false)
                .build()
            // the very long delay keeps this work pending
            val workRequest = OneTimeWorkRequest.Builder(WidgetClearCacheUpdateWorker::class.java)
                .addTag("WidgetClearCacheUpdateWorker_AlwaysPending")
                .setInitialDelay(5_000L, TimeUnit.DAYS)
                .setConstraints(constraints)
                .build()
            val manager = WorkManagerHelper.getWorkManager(app)
            // KEEP leaves any existing unique work with this name in place, so repeated calls do
            // not restart its delay.
            WorkManagerHelper.enqueueUniqueWork(manager, "WidgetClearCacheUpdateWorker_AlwaysPending", ExistingWorkPolicy.KEEP, workRequest)
        }
    }
}
