/*
 * Wraps WorkManagerImpl calls. Lookups build a WorkQuery by unique name and state and pass it to
 * queryWorkInfos, which turns errors and empty results into null; pickBestWorkInfo then prefers
 * ENQUEUED, then BLOCKED. The enqueue methods launch a SetLastEnqueueTime call before enqueueing
 * and report failures through BaseApplication.AppHolder instead of throwing. getWorkManager
 * initializes WorkManager on demand with buildConfiguration, which first clears WorkManager's
 * JobScheduler jobs when more than 20 are pending; the same cancelSystemJobs also runs if
 * initialization throws.
 */
package unnamed

import android.app.job.JobScheduler
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.concurrent.futures.await
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.SystemClock
import androidx.work.WorkInfo
import androidx.work.WorkQuery
import androidx.work.WorkRequest
import androidx.work.impl.WorkManagerImpl
import com.lorsaza.gphone.base.work.SetLastEnqueueTime
import kotlinx.coroutines.launch
import java.io.IOException
import java.util.UUID

/**
 * WorkManager calls of the base library: the manager (initialized on demand), unique and plain
 * enqueueing that records each enqueue time, and lookups of a unique work's WorkInfo.
 */
class WorkManagerHelper {
  companion object {

    /**
     * Only ENQUEUED and BLOCKED entries are queried, so RUNNING or finished work of that name
     * yields null; with several matches an ENQUEUED one wins.
     */
    @JvmStatic
    suspend fun getWorkInfoForUniqueWork(workManagerImpl: WorkManagerImpl, uniqueWorkName: String): WorkInfo? {
        val infos = queryEnqueuedWork(workManagerImpl, uniqueWorkName)
        return pickBestWorkInfo(infos)
    }

    /**
     * ENQUEUED work of the name stays queued; the method cancels only BLOCKED entries and returns
     * null when no ENQUEUED entry exists or the query fails.
     */
    @JvmStatic
    suspend fun cancelUniqueWork(workManagerImpl: WorkManagerImpl, uniqueWorkName: String): WorkInfo? {
        var candidate: WorkInfo? = null
        val infos = queryEnqueuedWork(workManagerImpl, uniqueWorkName)

        if (infos != null) {
            for (info in infos) {
                // ENQUEUED entries are kept, and the first one becomes the return value.
                // BLOCKED entries are cancelled by id and never returned.
                when (info.state) {
                    WorkInfo.State.ENQUEUED -> {
                        if (candidate == null) {
                            candidate = info
                        }
                    }
                    WorkInfo.State.BLOCKED -> {
                        val id = info.id
                        try {
                            // The returned Operation is not awaited, so the cancel may still be in
                            // progress when the method returns.
                            workManagerImpl.cancelWorkById(id)
                        } catch (_: Throwable) {
                        }
                    }
                    else -> {}
                }
            }
        }

        return candidate
    }

    /*
     * Left out (README): the window-metrics members of androidx.window's calculator, merged into this
     * class; WindowMetricsSource, ActivityWindowSource and WindowMetricsResult stand nowhere.
     *
     * override fun getWindowMetrics(context: Context, source: WindowMetricsSource): WindowMetricsResult {
     *     // Non-UI contexts get the WindowManager through the application context instead. The
     *     // source argument is not used here.
     *     val wm = if (context.isUiContext) {
     *         context.getSystemService(WindowManager::class.java)
     *     } else {
     *         context.applicationContext.getSystemService(WindowManager::class.java)
     *     }
     *     val metrics = wm.currentWindowMetrics
     *     return WindowMetricsResult(metrics.bounds, metrics.density)
     * }
     *
     * override fun getDensity(context: Context): Float {
     *     val wm = context.getSystemService(WindowManager::class.java)
     *     return wm.currentWindowMetrics.density
     * }
     *
     * override fun getActivityWindowMetrics(activity: Activity, source: WindowMetricsSource): WindowMetricsResult {
     *     val bounds = selectVersionSpecificHelper().getWindowBounds(activity)
     *     val boundsWrapper = WindowBoundsWrapper(bounds)
     *     val density = source.getDensity(activity)
     *     return WindowMetricsResult(boundsWrapper, density)
     * }
     *
     * override fun getActivityMaxWindowMetrics(activity: Activity, source: WindowMetricsSource): WindowMetricsResult {
     *     val bounds = selectVersionSpecificHelper().getMaxWindowBounds(activity)
     *     val boundsWrapper = WindowBoundsWrapper(bounds)
     *     val density = source.getDensity(activity)
     *     return WindowMetricsResult(boundsWrapper, density)
     * }
     */

    @JvmStatic
    suspend fun getWorkInfoForUniqueName(workManagerImpl: WorkManagerImpl, uniqueWorkName: String): WorkInfo? {
        // Unlike queryEnqueuedWork this also matches RUNNING work; since pickBestWorkInfo prefers
        // ENQUEUED and then BLOCKED, a RUNNING entry comes back only when no such entry exists, as
        // the first item or the sole match.
        val names = listOf(uniqueWorkName)
        val ids = mutableListOf<UUID>()
        val uniqueNames = mutableListOf<String>()
        val tags = mutableListOf<String>()
        val states = mutableListOf<WorkInfo.State>()

        uniqueNames.addAll(names)

        val statuses = listOf(WorkInfo.State.ENQUEUED, WorkInfo.State.BLOCKED, WorkInfo.State.RUNNING)
        states.addAll(statuses)

        // uniqueNames holds the one given name, so this guard does not fire for calls made through
        // this method.
        if (ids.isEmpty() && uniqueNames.isEmpty() && tags.isEmpty() && states.isEmpty()) {
            androidx.work.Logger.get().warning("WorkManagerHelper", "Must specify ids, uniqueNames, tags or states when building a WorkQuery")
            return null
        }

        // WorkQuery matches work that meets every non-empty list, any value within a list, so
        // here: this unique name and one of the listed states; the empty ids and tags add no
        // condition.
        val query = WorkQuery.Builder.fromUniqueWorkNames(uniqueNames).addIds(ids).addTags(tags).addStates(states).build()
        val infos = queryWorkInfos(workManagerImpl, query)
        return pickBestWorkInfo(infos)
    }

    @JvmStatic
    suspend fun queryWorkInfos(workManagerImpl: WorkManagerImpl, query: WorkQuery): List<WorkInfo>? {
        // Awaits the ListenableFuture from getWorkInfos; an exception while querying or awaiting
        // becomes null, and an empty list becomes null too, so callers see the same null for
        // nothing found and for failure.
        return try {
            val future = workManagerImpl.getWorkInfos(query)
            val result = future.await()
            result as? List<WorkInfo>
        } catch (_: Exception) {
            null
        }?.ifEmpty { null }
    }

    @JvmStatic
    suspend fun queryEnqueuedWork(workManagerImpl: WorkManagerImpl, uniqueWorkName: String): List<WorkInfo>? {
        // The states are limited to ENQUEUED and BLOCKED, the two that cancelUniqueWork and
        // pickBestWorkInfo act on.
        val names = listOf(uniqueWorkName)
        val ids = mutableListOf<UUID>()
        val uniqueNames = mutableListOf<String>()
        val tags = mutableListOf<String>()
        val states = mutableListOf<WorkInfo.State>()

        uniqueNames.addAll(names)

        val statuses = listOf(WorkInfo.State.ENQUEUED, WorkInfo.State.BLOCKED)
        states.addAll(statuses)

        if (ids.isEmpty() && uniqueNames.isEmpty() && tags.isEmpty() && states.isEmpty()) {
            androidx.work.Logger.get().warning("WorkManagerHelper", "Must specify ids, uniqueNames, tags or states when building a WorkQuery")
            return null
        }

        val query = WorkQuery.Builder.fromUniqueWorkNames(uniqueNames).addIds(ids).addTags(tags).addStates(states).build()
        return queryWorkInfos(workManagerImpl, query)
    }

        @JvmStatic
        fun enqueueUniqueWork(
            workManagerImpl: WorkManagerImpl,
            uniqueWorkName: String,
            existingWorkPolicy: ExistingWorkPolicy,
            work: OneTimeWorkRequest,
        ): Operation? {
            try {
                // The enqueue time is written in a coroutine launched on CoroutineHolder.INSTANCE
                // and not awaited, so it may land before or after the enqueue below. These catches
                // only see what launch itself throws: IOException is ignored, while any other
                // throwable is reported and skips the enqueue.
                CoroutineHolder.INSTANCE.launch(CoroutineDispatchers.defaultDispatcher) { SetLastEnqueueTime(uniqueWorkName, System.currentTimeMillis())() }
            } catch (_: IOException) {
            } catch (e: Throwable) {
                BaseApplication.AppHolder.reportError("failed to enqueue unique work, $uniqueWorkName", e)
                return null
            }

            try {
                // ExistingWorkPolicy decides what happens to work already queued under this name;
                // a throw is reported and yields null instead of an Operation.
                return workManagerImpl.enqueueUniqueWork(uniqueWorkName, existingWorkPolicy, listOf(work))
            } catch (e: Throwable) {
                BaseApplication.AppHolder.reportError("failed to enqueue unique work, $uniqueWorkName", e)
                return null
            }
        }

        @JvmStatic
        fun enqueueRequest(workManagerImpl: WorkManagerImpl, request: WorkRequest) {
            val tags = request.tags
            try {
                // The string from WorkTagUtils.joinTags serves as the key for SetLastEnqueueTime;
                // when it is empty no time is recorded, but the request is still enqueued.
                val message = WorkTagUtils.joinTags("", tags)
                if (message.length > 0) {
                    try {
                        CoroutineHolder.INSTANCE.launch(CoroutineDispatchers.defaultDispatcher) { SetLastEnqueueTime(message, System.currentTimeMillis())() }
                    } catch (_: IOException) {
                    }
                }

                // The Operation is dropped and errors are reported with the tags rather than
                // rethrown, so callers cannot tell whether the request was queued.
                workManagerImpl.enqueue(request)
            } catch (e: Throwable) {
                BaseApplication.AppHolder.reportError("failed to enqueue work, $tags", e)
            }
        }

        @JvmStatic
        fun cancelSystemJobs(context: Context) {
            try {
                // Cancels JobScheduler jobs owned by WorkManager's SystemJobService. A failed
                // cancel of a single job is swallowed and the loop goes on, while an error in
                // reaching the scheduler or listing its jobs ends the method quietly.
                val svc = context.getSystemService("jobscheduler")
                val scheduler = svc as? JobScheduler
                if (scheduler != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        try {
                            // forNamespace exists only from API 34, hence the version check; jobs
                            // in this namespace do not show up in the default scheduler's
                            // allPendingJobs below.
                            val ns = scheduler.forNamespace("androidx.work.systemjobscheduler")
                            ns.cancelAll()
                        } catch (_: Throwable) {
                        }
                    }

                    val pending = scheduler.allPendingJobs

                    for (job in pending) {
                        val className = job.service.className
                        val targetClass = "androidx.work.impl.background.systemjob.SystemJobService"
                        if (className == targetClass) {
                            try {
                                scheduler.cancel(job.id)
                            } catch (_: Throwable) {
                            }
                        }
                    }
                }
            } catch (_: Throwable) {
            }
        }

        @JvmStatic
        fun buildConfiguration(context: Context): Configuration {
            try {
                // Counts WorkManager's pending system jobs before WorkManager starts. The API 34+
                // namespace count is used when non-zero, otherwise default-scheduler jobs are
                // counted by SystemJobService class name. A total of 21 or more triggers
                // cancelSystemJobs; exactly 20 leaves them.
                val scheduler = try {
                    val svc = context.getSystemService("jobscheduler")
                    svc as? JobScheduler
                } catch (_: Throwable) {
                    null
                }

                if (scheduler != null) {
                    var existing = 0
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        try {
                            val namespaced = scheduler.forNamespace("androidx.work.systemjobscheduler")
                            existing = namespaced.allPendingJobs.size
                        } catch (_: Throwable) {
                        }
                    }

                    // Zero also covers a failed namespace lookup or an API below 34, so the
                    // default scheduler is counted in those cases too.
                    if (existing == 0) {
                        val targetClass = "androidx.work.impl.background.systemjob.SystemJobService"
                        var count = 0
                        for (job in scheduler.allPendingJobs) {
                            if (job.service.className == targetClass) {
                                count += 1
                            }
                        }
                        existing = count
                    }

                    if (existing > 20) {
                        cancelSystemJobs(context)
                    }
                }
            } catch (_: Throwable) {
            }

            // The configuration is built whatever the job check did: only warnings and above are
            // logged, an initialization exception is handed to cancelSystemJobs, and
            // androidx.work.SystemClock supplies the time.
            val settings = Configuration.Builder().setMinimumLoggingLevel(Log.WARN)
            settings.setInitializationExceptionHandler { cancelSystemJobs(context) }
            settings.setClock(SystemClock())
            return settings.build()
        }

        @JvmStatic
        fun getWorkManager(context: Context): WorkManagerImpl {
            try {
                // getInstance throws IllegalStateException when WorkManager is not yet initialized
                // and cannot initialize itself; this path then initializes it with
                // buildConfiguration and fetches the instance again.
                return WorkManagerImpl.getInstance(context)
            } catch (_: IllegalStateException) {
                val cfg = buildConfiguration(context)
                WorkManagerImpl.initialize(context, cfg)
                return WorkManagerImpl.getInstance(context)
            }
        }

        @JvmStatic
        fun cancelWorkByName(workManagerImpl: WorkManagerImpl, name: String) {
            try {
                // The Operation is not awaited and errors are swallowed, so an unknown name or a
                // failed cancel goes unnoticed.
                workManagerImpl.cancelUniqueWork(name)
            } catch (_: Throwable) {
            }
        }

        @JvmStatic
        fun pickBestWorkInfo(infos: List<WorkInfo>?): WorkInfo? {
            // Example: [RUNNING, BLOCKED, ENQUEUED] gives the ENQUEUED entry, [RUNNING, BLOCKED]
            // the BLOCKED one, and [RUNNING, SUCCEEDED] the RUNNING one at index 0. A single entry
            // is returned whatever its state.
            if (infos == null || infos.isEmpty()) return null

            if (infos.size > 1) {
                for (info in infos) {
                    if (info.state == WorkInfo.State.ENQUEUED) {
                        return info
                    }
                }

                for (info in infos) {
                    if (info.state == WorkInfo.State.BLOCKED) {
                        return info
                    }
                }
            }

            return infos[0]
        }
    }
}
