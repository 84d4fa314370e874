/*
 * Wraps a work manager, reached through Ticket2, with helpers that rarely throw: they enqueue
 * plain or unique work, cancel work by name or id, and query work info by unique name and state.
 * Before enqueuing, they launch a WorkTagBuilder job on the IO dispatcher for the tags or work
 * name. The manager is initialized lazily with a configuration, and building that configuration
 * first purges excess pending system jobs. Most paths swallow or log a Throwable and return null
 * rather than propagate it. The same class also computes window metrics, taking bounds from
 * AdUtils and density or full metrics from WindowManager.
 */
package unnamed

import android.app.Activity
import android.app.job.JobScheduler
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.WindowManager
import java.io.IOException
import java.util.Collections
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class WorkSchedulerHelper : WindowMetricsCalculator, WindowMetricsCalculatorDecorator {

  companion object {
    /**
     * The class has no fields, so these three instances behave identically.
     */
    @JvmField val INSTANCE: WorkSchedulerHelper = WorkSchedulerHelper()
    @JvmField val SECOND_INSTANCE: WorkSchedulerHelper = WorkSchedulerHelper()
    @JvmField val THIRD_INSTANCE: WorkSchedulerHelper = WorkSchedulerHelper()

    @JvmStatic
    fun enqueueWork(manager: Ticket2, workRequest: WorkRequest) {
      val tags = workRequest.tags
      try {
        var joinWithPrefix: String? = BaseSelector.joinWithPrefix("", tags)
        // An empty joined string is treated like having no tags: it is nulled so that the tag
        // launch below is skipped.
        if (joinWithPrefix!!.length <= 0) {
          joinWithPrefix = null
        }
        if (joinWithPrefix != null) {
          try {
            // An IOException from the launch is ignored so the enqueue below still runs; any other
            // Throwable skips the enqueue and is logged by the outer catch with the tags.
            AppScope.INSTANCE.launch(Dispatchers.IO, CoroutineStart.DEFAULT, WorkTagBuilder(joinWithPrefix, null, 3.toByte()) as suspend CoroutineScope.() -> Unit)
          } catch (e: IOException) {
          }
        }
        manager.enqueue(workRequest)
      } catch (t: Throwable) {
        Defaults.NONE
        Logger6.error("failed to enqueue work, $tags", t)
      }
    }

    @JvmStatic
    fun cancelAllWorkerJobs(context: Context) {
      try {
        // When the service is missing or is not a JobScheduler, the method returns without
        // cancelling anything, and any failure is silently dropped.
        val systemService = context.getSystemService("jobscheduler")
        val jobScheduler: JobScheduler = systemService as? JobScheduler ?: return
        // On API 34 and newer the namespace is cleared in one call first; the loop below still
        // runs as well, covering jobs scheduled without that namespace.
        if (Build.VERSION.SDK_INT >= 34) {
          try {
            jobScheduler.forNamespace("androidx.work.systemjobscheduler").cancelAll()
          } catch (t: Throwable) {
            // ignore
          }
        }
        try {
          for (jobInfo in jobScheduler.getAllPendingJobs()) {
            // Only jobs whose service class equals the named job service are cancelled; each
            // cancel has its own catch, so one failure does not stop the rest.
            if (jobInfo.getService().getClassName() == "androidx.work.impl.background.systemjob.SystemJobService") {
              try {
                jobScheduler.cancel(jobInfo.getId())
              } catch (t: Throwable) {
              }
            }
          }
        } catch (t: Throwable) {
        }
      } catch (t: Throwable) {
      }
    }

    @JvmStatic
    fun enqueueUniqueWork(
      manager: Ticket2,
      workName: String,
      existingWorkPolicy: Int,
      workRequest: WorkRequest
    ): Operation? {
      // Unlike enqueueWork, the name launch runs with no emptiness check, and a non-IO failure
      // here returns null before anything is enqueued.
      try {
        AppScope.INSTANCE.launch(Dispatchers.IO, CoroutineStart.DEFAULT, WorkTagBuilder(workName, null, 3.toByte()) as suspend CoroutineScope.() -> Unit)
      } catch (e: IOException) {
      } catch (t: Throwable) {
        Defaults.NONE
        Logger6.error("failed to enqueue unique work, $workName", t)
        return null
      }
      try {
        val singletonList = Collections.singletonList(workRequest)
        // The single request is wrapped in a list and enqueued as one continuation under the given
        // name and policy; its Operation is returned, or null on any failure.
        return WorkContinuationBuilder(manager, workName, existingWorkPolicy, singletonList, 0).enqueue()
      } catch (t: Throwable) {
        Defaults.NONE
        Logger6.error("failed to enqueue unique work, $workName", t)
        return null
      }
    }

    @JvmStatic
    fun createConfiguration(context: Context): ConfigFetchController {
      try {
        val systemService = context.getSystemService("jobscheduler")
        val jobScheduler = systemService as? JobScheduler
        if (jobScheduler != null) {
          var count = 0
          // The namespaced count is used when available; a zero count, an older API or a failure
          // falls back to scanning all pending jobs for the job service class.
          if (Build.VERSION.SDK_INT >= 34) {
            try {
              count = jobScheduler.forNamespace("androidx.work.systemjobscheduler").getAllPendingJobs().size
            } catch (t: Throwable) {
              // ignore
            }
          }
          if (count == 0) {
            for (jobInfo in jobScheduler.getAllPendingJobs()) {
              if (jobInfo.getService().getClassName() == "androidx.work.impl.background.systemjob.SystemJobService") {
                count++
              }
            }
          }
          // Too many pending system jobs: clear them before the manager is set up.
          if (count > 20) {
            // Example: 21 matching jobs cause everything to be cancelled, while exactly 20 are
            // left in place.
            cancelAllWorkerJobs(context)
          }
        }
      } catch (t: Throwable) {
      }
      // The controller is built whether or not the cleanup above succeeded.
      val configFetchBuilder = ConfigFetchBuilder(5.toByte(), false)
      configFetchBuilder.executor = TypedConsumer(context, 4.toByte())
      configFetchBuilder.listeners = ActionHandler6Factory()
      return ConfigFetchController(configFetchBuilder)
    }

    // Prefers an enqueued entry, then a blocked one, else the first.
    @JvmStatic
    fun selectPreferredWorkInfo(workInfos: List<WorkInfoRecord>?): WorkInfoRecord? {
      // Null and empty input both yield null.
      if (workInfos == null || workInfos.isEmpty()) {
        return null
      }
      // With a single entry the scans are skipped and it is returned whatever its state; example:
      // [RUNNING, BLOCKED, ENQUEUED] gives the ENQUEUED entry, [RUNNING, BLOCKED] gives BLOCKED,
      // and [RUNNING, RUNNING] gives the first.
      if (workInfos.size > 1) {
        for (workInfo in workInfos) {
          if (workInfo.state == WorkState.ENQUEUED) {
            return workInfo
          }
        }
        for (workInfo in workInfos) {
          if (workInfo.state == WorkState.BLOCKED) {
            return workInfo
          }
        }
      }
      return workInfos[0]
    }

    @JvmStatic
    fun cancelWorkByName(manager: Ticket2, uniqueWorkName: String) {
      try {
        val configuration = manager.configuration
        val taskExecutor = manager.queue
        // Cancellation is handed to the manager's executor through ThrowableConsumer, with a trace
        // label that includes the name; any Throwable, including one from the casts, is swallowed.
        ThrowableConsumer.run(configuration.scheduler as WorkTracer, "CancelWorkByName_$uniqueWorkName", taskExecutor.executor as Executor, ActionHandler6(uniqueWorkName, manager))
      } catch (t: Throwable) {
      }
    }

    @JvmStatic
    fun getWorkManager(context: Context): Ticket2 {
      // An IllegalStateException from getInstance leads to initializing with createConfiguration,
      // which may cancel pending jobs, and then fetching the instance again.
      return try {
        Ticket2.getInstance(context)
      } catch (e: IllegalStateException) {
        Ticket2.initialize(context, createConfiguration(context))
        Ticket2.getInstance(context)
      }
    }
  }

  /**
   * Bounds come from the AdUtils window bounds, while density comes from the passed calculator
   * rather than from this instance.
   */
  override fun computeWindowMetrics(activity: Activity, calculator: WindowMetricsCalculator): WindowMetrics {
    var rect: Rect
    val boundsHelper = AdUtils.instance()
    rect = boundsHelper.getWindowBounds(activity)
    val bounds = WindowBounds(rect)
    val density = calculator.getDensity2(activity)
    return WindowMetrics(bounds, density)
  }

  override fun computeWindowMetricsForContext(context: Context, calculator: WindowMetricsCalculator): WindowMetrics {
    // A UI context supplies its own WindowManager, otherwise the application context's is used;
    // bounds and density both come from its current window metrics.
    val systemService = if (context.isUiContext) {
      context.getSystemService(WindowManager::class.java)
    } else {
      context.applicationContext.getSystemService(WindowManager::class.java)
    }
    return WindowMetrics(systemService.currentWindowMetrics.bounds, systemService.currentWindowMetrics.density)
  }

  suspend fun queryWorkInfos(ticket: Ticket2, query: WorkQuery): List<WorkInfoRecord>? {
    return try {
      val workDatabase = ticket.database
      val executorHolder = ticket.queue.executor
      val loader = WorkQueryLoader(query, 25.toByte())
      val taskExecutor = executorHolder

      // The loader runs against the manager's database on its task executor, and the resulting
      // future is awaited by suspending, not by blocking the thread.
      val future = Preconditions5.submit(ExecutorHolder(taskExecutor, "loadStatusFuture", WorkTaskInvoker(loader, workDatabase, 5.toByte()), 5.toByte()))
      val list = FutureSuspend.await(future) as Collection<*>?
      val workInfos = if (list == null || list.isEmpty()) null else list
      workInfos as List<WorkInfoRecord>?
    } catch (e: Exception) {
      null
    }
  }

  suspend fun cancelAndGetActiveWorkInfo(ticket: Ticket2, uniqueWorkName: String): WorkInfoRecord? {
    // The holder keeps only the first entry whose state ordinal is 0; later ones are ignored.
    val persistenceState = ErrorHolder2()
    val currentPhaseName: List<WorkInfoRecord>? = queryActiveWorkInfo(ticket, uniqueWorkName)
    if (currentPhaseName != null) {
      for (workInfo in currentPhaseName) {
        // Branches go by enum ordinal: ordinal 0 entries are kept, ordinal 4 entries are cancelled
        // by id, and all others are left alone.
        when (workInfo.state.ordinal) {
          0 -> if (persistenceState.value == null) {
            persistenceState.value = workInfo
          }
          4 -> {
            val id = workInfo.id
            try {
              val configuration = ticket.configuration
              val taskExecutor = ticket.queue
              // Each cancel is submitted separately and its failure swallowed, so the loop goes on
              // with the remaining entries.
              ThrowableConsumer.run(configuration.scheduler as WorkTracer, "CancelWorkById", taskExecutor.executor as Executor, ElementWorker(ticket, id, 17.toByte()))
            } catch (t: Throwable) {
            }
          }
        }
      }
    }
    // Null when no ordinal-0 entry was seen or the query returned null.
    return persistenceState.value
  }

  override fun computeWindowMetricsForActivity(activity: Activity, calculator: WindowMetricsCalculator): WindowMetrics {
    var rect: Rect
    val boundsHelper = AdUtils.instance()
    // Same as computeWindowMetrics, except that the bounds are the AdUtils screen bounds instead
    // of the window bounds.
    rect = boundsHelper.getScreenBounds(activity)
    val bounds = WindowBounds(rect)
    val density = calculator.getDensity2(activity)
    return WindowMetrics(bounds, density)
  }

  override fun getDensity2(context: Context): Float {
    // Density is read straight from the given context's WindowManager, with no UI-context check.
    val wm = context.getSystemService(WindowManager::class.java)
    return wm.currentWindowMetrics.density
  }

  suspend fun getWorkInfoByName(ticket: Ticket2, uniqueWorkName: String): WorkInfoRecord? {
    val onlyNames = Collections.singletonList(uniqueWorkName)
    // Only the name and state lists get filled; the id and tag lists stay empty.
    val arrayList = ArrayList<UUID>()
    val tags = ArrayList<String>()
    val names = ArrayList<String>()
    val states = ArrayList<WorkState>()
    FlowUtils.addAll(onlyNames, names)
    // Unlike queryActiveWorkInfo, RUNNING work is matched as well.
    FlowUtils.addAll(Logger6.toList(arrayOf(WorkState.ENQUEUED, WorkState.BLOCKED, WorkState.RUNNING)), states)
    if (arrayList.isEmpty() && names.isEmpty() && tags.isEmpty() && states.isEmpty()) {
      Preconditions.illegalState("Must specify ids, uniqueNames, tags or states when building a WorkQuery")
      return null
    }
    val currentPhaseName: List<WorkInfoRecord>? = queryWorkInfos(ticket, WorkQuery(arrayList, names, tags, states))
    // Selection still prefers ENQUEUED, then BLOCKED, so a RUNNING entry comes back only when it
    // is first and no such entry exists.
    return selectPreferredWorkInfo(currentPhaseName)
  }

  suspend fun getActiveWorkInfo(ticket: Ticket2, uniqueWorkName: String): WorkInfoRecord? {
    val currentPhaseName = queryActiveWorkInfo(ticket, uniqueWorkName)
    return selectPreferredWorkInfo(currentPhaseName)
  }

  suspend fun queryActiveWorkInfo(ticket: Ticket2, uniqueWorkName: String): List<WorkInfoRecord>? {
    val onlyNames = Collections.singletonList(uniqueWorkName)
    val arrayList = ArrayList<UUID>()
    val tags = ArrayList<String>()
    val names = ArrayList<String>()
    val states = ArrayList<WorkState>()
    FlowUtils.addAll(onlyNames, names)
    // Only ENQUEUED and BLOCKED states are queried, so running work is excluded.
    FlowUtils.addAll(Logger6.toList(arrayOf(WorkState.ENQUEUED, WorkState.BLOCKED)), states)
    if (arrayList.isEmpty() && names.isEmpty() && tags.isEmpty() && states.isEmpty()) {
      Preconditions.illegalState("Must specify ids, uniqueNames, tags or states when building a WorkQuery")
      return null
    }
    return queryWorkInfos(ticket, WorkQuery(arrayList, names, tags, states))
  }
}
