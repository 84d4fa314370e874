package unnamed

import android.app.Activity
import android.app.job.JobScheduler
import android.content.Context
import android.os.Build
import android.view.WindowManager
import kotlinx.coroutines.launch
import java.io.IOException
import java.util.UUID

/**
 * Three shared instances are exposed through the companion object; the window methods take their
 * source as a parameter rather than reading it from this instance.
 */
class WorkManagerHelper : WindowMetricsSource, ActivityWindowSource {

    /**
     * Looks only at ENQUEUED and BLOCKED entries. Returns null when the name matches nothing or
     * the query fails.
     */
    suspend fun getWorkInfoForUniqueWork(workManagerImpl: WorkManagerImpl, uniqueWorkName: String): WorkIdHolder? {
        val infos = queryEnqueuedWork(workManagerImpl, uniqueWorkName)
        return pickBestWorkInfo(infos)
    }

    suspend fun cancelUniqueWork(workManagerImpl: WorkManagerImpl, uniqueWorkName: String): WorkIdHolder? {
        val candidate = AdRef<WorkIdHolder?>()
        val infos = queryEnqueuedWork(workManagerImpl, uniqueWorkName)

        if (infos != null) {
            for (info in infos) {
                // Entries with ordinal 0 are kept, and the first one becomes the return value.
                // Entries with ordinal 4 are cancelled by id and never returned.
                when (info.state.ordinal) {
                    0 -> {
                        if (candidate.value == null) {
                            candidate.value = info
                        }
                    }
                    4 -> {
                        val id = info.id
                        try {
                            val taskExecutor = workManagerImpl.齴.taskExecutor
                            val schedulerHolder = workManagerImpl.鸐.schedulerHolder
                            // A failed cancel is swallowed so the loop still reaches the remaining
                            // entries.
                            runOnExecutor(taskExecutor, "CancelWorkById", schedulerHolder, CancelByIdTask(workManagerImpl, id, 17))
                        } catch (_: Throwable) {
                        }
                    }
                    else -> {}
                }
            }
        }

        return candidate.value
    }

    override fun getWindowMetrics(context: Context, source: WindowMetricsSource): WindowMetricsResult {
        // Non-UI contexts get the WindowManager through the application context instead. The
        // source argument is not used here.
        val wm = if (context.isUiContext) {
            context.getSystemService(WindowManager::class.java)
        } else {
            context.applicationContext.getSystemService(WindowManager::class.java)
        }
        val metrics = wm.currentWindowMetrics
        return WindowMetricsResult(metrics.bounds, metrics.density)
    }

    override fun getDensity(context: Context): Float {
        val wm = context.getSystemService(WindowManager::class.java)
        return wm.currentWindowMetrics.density
    }

    override fun getActivityWindowMetrics(activity: Activity, source: WindowMetricsSource): WindowMetricsResult {
        val bounds = selectVersionSpecificHelper().getWindowBounds(activity)
        val boundsWrapper = WindowBoundsWrapper(bounds)
        val density = source.getDensity(activity)
        return WindowMetricsResult(boundsWrapper, density)
    }

    override fun getActivityMaxWindowMetrics(activity: Activity, source: WindowMetricsSource): WindowMetricsResult {
        val bounds = selectVersionSpecificHelper().getMaxWindowBounds(activity)
        val boundsWrapper = WindowBoundsWrapper(bounds)
        val density = source.getDensity(activity)
        return WindowMetricsResult(boundsWrapper, density)
    }

    suspend fun getWorkInfoForUniqueName(workManagerImpl: WorkManagerImpl, uniqueWorkName: String): WorkIdHolder? {
        val names = listOf(uniqueWorkName)
        val ids = mutableListOf<UUID>()
        val uniqueNames = mutableListOf<String>()
        val tags = mutableListOf<String>()
        val states = mutableListOf<WorkInfoState>()

        CollectionsHelper.addAll(names, uniqueNames)

        // Unlike queryEnqueuedWork, RUNNING entries are included, so a running job can be the
        // result.
        val statuses = Logger3.asList(WorkInfoState.ENQUEUED, WorkInfoState.BLOCKED, WorkInfoState.RUNNING)
        CollectionsHelper.addAll(statuses, states)

        if (ids.isEmpty() && uniqueNames.isEmpty() && tags.isEmpty() && states.isEmpty()) {
            Logger5.warn("Must specify ids, uniqueNames, tags or states when building a WorkQuery")
            return null
        }

        val workQueryHolder = WorkQuery(ids, uniqueNames, tags, states)
        val infos = queryWorkInfos(workManagerImpl, workQueryHolder)
        return pickBestWorkInfo(infos)
    }

    suspend fun queryWorkInfos(workManagerImpl: WorkManagerImpl, query: WorkQuery): List<WorkIdHolder>? {
        // A failed query, a result that is not a list, and an empty list all come back as null.
        // Callers therefore have only one "nothing found" case to handle.
        return try {
            val database = workManagerImpl.鷒
            val schedulerHolder = workManagerImpl.鸐
            val futureAction = QueryAction(query, 26)
            val launcher = schedulerHolder.schedulerHolder
            val dbAction = DatabaseAction(futureAction, database, 5)
            val future = wrapFuture(FutureAction(launcher, "loadStatusFuture", dbAction, 5))
            val result = await(future)
            result as? List<WorkIdHolder>
        } catch (_: Exception) {
            null
        }?.ifEmpty { null }
    }

    suspend fun queryEnqueuedWork(workManagerImpl: WorkManagerImpl, uniqueWorkName: String): List<WorkIdHolder>? {
        val names = listOf(uniqueWorkName)
        val ids = mutableListOf<UUID>()
        val uniqueNames = mutableListOf<String>()
        val tags = mutableListOf<String>()
        val states = mutableListOf<WorkInfoState>()

        CollectionsHelper.addAll(names, uniqueNames)

        val statuses = Logger3.asList(WorkInfoState.ENQUEUED, WorkInfoState.BLOCKED)
        CollectionsHelper.addAll(statuses, states)

        if (ids.isEmpty() && uniqueNames.isEmpty() && tags.isEmpty() && states.isEmpty()) {
            Logger5.warn("Must specify ids, uniqueNames, tags or states when building a WorkQuery")
            return null
        }

        val query = WorkQuery(ids, uniqueNames, tags, states)
        return queryWorkInfos(workManagerImpl, query)
    }

    companion object {
        @JvmField
        val FIRST_INSTANCE = WorkManagerHelper()
        @JvmField
        val SECOND_INSTANCE = WorkManagerHelper()
        @JvmField
        val THIRD_INSTANCE = WorkManagerHelper()

        @JvmStatic
        fun enqueueUniqueWork(
            workManagerImpl: WorkManagerImpl,
            uniqueWorkName: String,
            existingWorkPolicy: Int,
            work: WorkRequest,
        ): WorkOperation? {
            // An IOException from launching the tag writer is ignored and enqueueing goes ahead.
            // Any other throwable is logged, and null is returned without enqueueing.
            try {
                AdScope.scope.launch(DispatcherHolder.defaultContext, block = TagWriter(uniqueWorkName, null, 3))
            } catch (_: IOException) {
            } catch (e: Throwable) {
                val hostInstance = ActivityHost.instance
                Logger3.logError("failed to enqueue unique work, $uniqueWorkName", e)
                return null
            }

            try {
                val enqueuer = UniqueWorkEnqueuer(
                    workManagerImpl,
                    uniqueWorkName,
                    existingWorkPolicy,
                    listOf(work),
                    0,
                )
                // Returns null on failure, so callers must handle a missing operation.
                return enqueuer.enqueue()
            } catch (e: Throwable) {
                val hostInstance = ActivityHost.instance
                Logger3.logError("failed to enqueue unique work, $uniqueWorkName", e)
                return null
            }
        }

        @JvmStatic
        fun enqueueRequest(workManagerImpl: WorkManagerImpl, request: WorkRequest) {
            val tags = request.tags
            try {
                // Tags are joined with no separator. The writer is launched only when the joined
                // text is non-empty.
                val message = joinTags("", tags)
                if (message.length > 0) {
                    try {
                        AdScope.scope.launch(DispatcherHolder.defaultContext, block = TagWriter(message, null, 3))
                    } catch (_: IOException) {
                    }
                }

                // Enqueueing still happens when the tag writer throws IOException. Other failures
                // are logged and never rethrown.
                workManagerImpl.鰤(request)
            } catch (e: Throwable) {
                val hostInstance = ActivityHost.instance
                Logger3.logError("failed to enqueue work, $tags", e)
            }
        }

        @JvmStatic
        fun cancelSystemJobs(context: Context) {
            try {
                val svc = context.getSystemService("jobscheduler")
                val scheduler = svc as? JobScheduler
                if (scheduler != null) {
                    // On API 34 and above, the whole WorkManager namespace is cancelled first. The
                    // default-namespace scan below still runs afterwards.
                    if (Build.VERSION.SDK_INT >= 34) {
                        try {
                            val ns = scheduler.forNamespace("androidx.work.systemjobscheduler")
                            ns.cancelAll()
                        } catch (_: Throwable) {
                        }
                    }

                    val pending = scheduler.allPendingJobs

                    for (job in pending) {
                        val className = job.service.className
                        val targetClass = "androidx.work.impl.background.systemjob.SystemJobService"
                        // Only jobs whose service is SystemJobService are cancelled. Each cancel
                        // failure is ignored so the rest are still tried.
                        if (equalsNullable(className, targetClass)) {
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
        fun buildConfiguration(context: Context): CacheConfig {
            try {
                val scheduler = try {
                    val svc = context.getSystemService("jobscheduler")
                    svc as? JobScheduler
                } catch (_: Throwable) {
                    null
                }

                if (scheduler != null) {
                    var existing = 0
                    // The namespaced count takes priority. The default-namespace scan runs only
                    // when that count is 0, either because it is below API 34, the namespace is
                    // empty, or the lookup failed.
                    if (Build.VERSION.SDK_INT >= 34) {
                        try {
                            val namespaced = scheduler.forNamespace("androidx.work.systemjobscheduler")
                            existing = namespaced.allPendingJobs.size
                        } catch (_: Throwable) {
                        }
                    }

                    if (existing == 0) {
                        val targetClass = "androidx.work.impl.background.systemjob.SystemJobService"
                        var count = 0
                        for (job in scheduler.allPendingJobs) {
                            if (equalsNullable(job.service.className, targetClass)) {
                                count += 1
                            }
                        }
                        existing = count
                    }

                    // The limit is strict. For example, 21 or 25 pending jobs trigger a full
                    // cancel, while exactly 20 leaves them alone.
                    if (existing > 20) {
                        cancelSystemJobs(context)
                    }
                }
            } catch (_: Throwable) {
            }

            // The configuration is always returned, even when the job check above fails.
            val settings = CacheTileSettings(logLevel = 5, timestampDifferences = false)
            val sink = ConsumerAdapter(context, 4)
            settings.consumer = sink
            settings.timer = TimerSource()
            return CacheConfig(settings)
        }

        @JvmStatic
        fun getWorkManager(context: Context): WorkManagerImpl {
            try {
                // getInstance throws IllegalStateException before initialization. In that case the
                // manager is initialized with buildConfiguration and the lookup is retried.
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
                val taskExecutor = workManagerImpl.齴.taskExecutor
                val label = "CancelWorkByName_$name"
                val schedulerHolder = workManagerImpl.鸐.schedulerHolder
                runOnExecutor(taskExecutor, label, schedulerHolder, WorkDatabaseTask(name, workManagerImpl))
            } catch (_: Throwable) {
            }
        }

        @JvmStatic
        fun pickBestWorkInfo(infos: List<WorkIdHolder>?): WorkIdHolder? {
            if (infos == null || infos.isEmpty()) return null

            // A single entry is returned whatever its state. With several entries, ENQUEUED is
            // preferred, then BLOCKED, then the first entry. For example, [RUNNING, BLOCKED,
            // ENQUEUED] yields the ENQUEUED one.
            if (infos.size > 1) {
                for (info in infos) {
                    if (info.state == WorkInfoState.ENQUEUED) {
                        return info
                    }
                }

                for (info in infos) {
                    if (info.state == WorkInfoState.BLOCKED) {
                        return info
                    }
                }
            }

            return infos[0]
        }
    }
}
