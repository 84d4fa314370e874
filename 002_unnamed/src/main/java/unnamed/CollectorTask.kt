/*
 * Bundles ten separate suspend bodies behind one function object. Each constructor stores a
 * numeric kind and up to four untyped arguments, and invoke casts them back to their real types
 * and dispatches on the kind. The receiver passed to invoke is used as a scope or collector only
 * by kinds 2, 4, 7 and the fallback. Casts are unchecked, so a kind built with mismatched
 * arguments fails with a ClassCastException only when invoke runs, not at construction.
 */
package unnamed

import android.content.Context
import com.lorsaza.gphone.acc.group.MyAppsDb
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import javax.net.ssl.HttpsURLConnection
import org.json.JSONObject

// Several coroutine bodies share this class; `kind` selects which one runs.
class CollectorTask private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Fixes kind 7, so the receiver later given to invoke must be a ValueCollector.
     */
    constructor(owner: ParseOwner, tableIds: IntArray, tableNames: Array<String>) :
        this(7, owner, tableIds, tableNames, null)

    /**
     * Fixes kind 2, so the receiver later given to invoke must be a TaskScope.
     */
    constructor(node: DragInputNode) : this(2, node, null, null, null)

    /**
     * Byte kinds reach bodies with no dedicated constructor, such as 0 and 6; any kind outside 0
     * to 8 falls through to the single-flight body.
     */
    constructor(first: Any?, second: Any?, kind: Byte) : this(kind.toInt(), first, second, null, null)

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Byte) :
        this(kind.toInt(), first, second, third, fourth)

    /**
     * The cleaner is stored first and the context second; invoke swaps them back into
     * settleCache's parameter order.
     */
    constructor(cleaner: CacheCleaner2, context: Context, packages: Set<String>) :
        this(1, cleaner, context, packages, null)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? = when (kind) {
        0 -> checkAccess(first as AccessChecker, second as Context)
        1 -> settleCache(second as Context, first as CacheCleaner2, third as Set<String>)
        2 -> processDragEvents(receiver as TaskScope, first as DragInputNode)
        3 -> launchSharing(first as StartPolicy, second as ValueFlow, third as SharedTarget, fourth as Float?)
        4 -> runFrameLoop(receiver as TaskScope, first as LoopTransition, second as LoopState)
        5 -> fetchJson(
            first as SettingsUrlBuilder,
            second as Map<String, String>,
            third as ResultCallback5,
            fourth as PrefWriteContinuation,
        )
        6 -> runLocked(first as TaskLock, second as suspend (Any?) -> Any?)
        7 -> observeTables(receiver as ValueCollector, first as ParseOwner, second as IntArray, third as Array<String>)
        8 -> runForeground(first as WorkerHandle, second as WorkSpecHandle, third as ForegroundUpdater, fourth as Context)
        else -> runSingleFlight(receiver as TaskScope, first as SingleFlightGate, second as TaskBlock)
    }

    private suspend fun checkAccess(checker: AccessChecker, context: Context): FlagPair {
        if (!checker.isReady) {
            val finished = AtomicBoolean(false)
            val firstFlag = AtomicBoolean(false)
            val secondFlag = AtomicBoolean(false)
            // The callback receives both result flags and the finished flag, so the pair returned
            // below holds whatever the callback set before it signalled completion.
            checker.request(context, CallbackLambda(firstFlag, secondFlag, finished, 0))
            // Block until the callback reports that it is done.
            waitUntil(condition = ConditionLambda(finished, 7))
            return FlagPair(firstFlag.get(), secondFlag.get())
        }
        // Even when already ready, this still runs pollUntil with a check bound to the checker,
        // then reports both flags as true.
        pollUntil(block = ReadyCheckLambda(checker, 0))
        return FlagPair(true, true)
    }

    private suspend fun settleCache(
        activity: Context,
        controller: CacheCleaner2,
        expected: Set<String>,
    ) {
        // The database is opened on the IO dispatcher and handed to the controller before any
        // settling or scanning starts.
        val usageStatsDb = switchContext(BackgroundDispatchers.io, DatabaseOpenLambda(2, null, 3)) as MyAppsDb
        controller.awaitDatabase(usageStatsDb)

        // 5 * 60000 ms is 300000 ms, five minutes; a false result skips both the restore and the
        // scan.
        if (!controller.waitForSettle(activity, 5 * 60000L)) return

        AppCacheScanner.restoreDefaults(activity, true, true)

        val now = System.currentTimeMillis()
        controller.scanPackageSizes(
            activity,
            flags = 32,
            fromTimestamp = now,
            expectedPkgs = expected,
        )
    }

    private suspend fun processDragEvents(scope: TaskScope, node: DragInputNode) {
        while (isScopeActive(scope)) {
            val holder = ObjectHolder()
            val channel = node.eventChannel
            // With no channel the value is null, which fails the start check below, so the loop
            // goes round again.
            holder.value = channel?.receive()
            val event = holder.value
            // Stop and cancel events that arrive outside a gesture are dropped here.
            if (event !is DragStartEvent) continue
            node.onDragStart(event)
            try {
                // The gesture runs under the input mutex and leaves its final event in the holder.
                val mutex = node.mutex
                mutex.mutate(
                    MutationPriority.UserInput,
                    MutexLambda(DragLambda(holder, node, null, 9), mutex, null, 3),
                )
                val last = holder.value
                if (last is DragStopEvent) {
                    node.onDragStop(last)
                } else if (last is DragCancelEvent) {
                    node.onDragCancel()
                }
            } catch (e: CancellationException) {
                // Cancellation is swallowed after reporting a cancel, so the outer loop keeps
                // running as long as the scope is still active.
                node.onDragCancel()
            }
        }
    }

    private suspend fun launchSharing(
        policy: StartPolicy,
        upstream: ValueFlow,
        target: SharedTarget,
        initial: Float?,
    ) {
        // Eager start collects upstream straight into the target without looking at subscribers.
        if (policy == StartPolicies.eager) {
            upstream.collect(target)
            return
        }
        if (policy != StartPolicies.lazy) {
            val counts = target.subscriberCount()
            // Any other policy turns the target's subscriber counts into a flow of commands, and
            // consecutive repeats are removed before they reach the handler.
            val commands = ChannelFlowBuilder(CommandLambda(policy, null), counts, EmptyContext.instance, -2, 1)
            val distinct = distinctValues(distinctValues(TransformedFlow(commands, PrefWriteContinuation(2, null, 11), 1)))
            // Collecting the latest value means each new command replaces the handler still
            // running for the previous one.
            collectLatestValues(distinct, DragLambda(upstream, target, initial, null, 10))
            return
        }
        // Lazy start: wait for the first subscriber before collecting.
        AppCacheScanner.firstMatching(target.subscriberCount(), PositiveCountLambda(2, null, 1))
        upstream.collect(target)
    }

    /**
     * The loop has no exit, so this returns only by throwing, for example on cancellation.
     */
    private suspend fun runFrameLoop(scope: TaskScope, transition: LoopTransition, state: LoopState): Nothing {
        val scale = FloatHolder()
        scale.value = 1.0F
        while (true) {
            withAnimationFrame(FrameLambda(transition, state, scale, scope, 5))
            // The frame body may set the scale to zero; the loop then stops requesting frames
            // until a read of the scale passes the positive check.
            if (scale.value == 0.0F) {
                // Paused while the scale is zero; resume once it changes.
                AppCacheScanner.firstMatching(
                    SimpleFlow(SnapshotLambda(ScaleReader(scope, 5), null, 1), 3),
                    PositiveScaleLambda(2, null),
                )
            }
        }
    }

    private suspend fun fetchJson(
        connectionFactory: SettingsUrlBuilder,
        headers: Map<String, String>,
        onResult: ResultCallback5,
        onError: PrefWriteContinuation,
    ) {
        var connection: HttpsURLConnection? = null
        try {
            connection = connectionFactory.buildSettingsUrl().openConnection() as HttpsURLConnection
            connection.requestMethod = "GET"
            // Caller headers are applied afterwards, so a caller-supplied Accept replaces this
            // default.
            connection.setRequestProperty("Accept", "application/json")
            for ((key, value) in headers) {
                connection.setRequestProperty(key, value)
            }
            val responseCode = connection.responseCode
            // Only 200 counts as success; a 204, for example, reports "Bad response code: 204"
            // through onError.
            if (responseCode == HttpsURLConnection.HTTP_OK) {
                val inputStream = connection.inputStream
                val respReader = BufferedReader(InputStreamReader(inputStream))
                val respData = StringBuilder()
                var line: String?
                try {
                    while (respReader.readLine().also { line = it } != null) {
                        respData.append(line)
                    }
                } finally {
                    respReader.close()
                    inputStream.close()
                }
                val root = JSONObject(respData.toString())
                onResult(root)
            } else {
                onError("Bad response code: ${responseCode}")
            }
        } catch (e: Exception) {
            // Connection errors, read errors and JSON parse errors all end here, reported by
            // message or, when that is null, by the exception's string form.
            onError(e.message ?: e.toString())
        } finally {
            connection?.disconnect()
        }
    }

    private suspend fun runLocked(lock: TaskLock, block: suspend (Any?) -> Any?) {
        // The lock is taken outside the try, so unlock runs only after a successful lock, and then
        // even if the block throws or is cancelled.
        lock.lock()
        try {
            withChildScope(ScopeLambda(block, null, 2))
        } finally {
            lock.unlock(null)
        }
    }

    private suspend fun observeTables(
        collector: ValueCollector,
        owner: ParseOwner,
        tableIds: IntArray,
        tableNames: Array<String>,
    ): Nothing {
        // The database sync runs only when the tracker reports that adding these ids changed its
        // state.
        if (owner.tableTracker.onAdded(tableIds)) {
            val context = queryContext(owner.database, false)
            switchContext(context, SyncLambda(owner, null, 4))
        }
        try {
            val holder = ObjectHolder()
            owner.invalidations.collect(TableCollector(holder, collector, tableNames, tableIds))
        } finally {
            // The ids are removed on every exit, including cancellation, so each onAdded is paired
            // with an onRemoved.
            owner.tableTracker.onRemoved(tableIds)
        }
    }

    private suspend fun runForeground(
        worker: WorkerHandle,
        spec: WorkSpecHandle,
        updater: ForegroundUpdater,
        context: Context,
    ): Any? {
        // A null foreground info is treated as a contract violation and names the worker class in
        // the error.
        val info = awaitFuture(worker.foregroundInfoAsync(), worker) as ForegroundInfoData?
            ?: throw IllegalStateException(
                "Worker was marked important (${spec.workerClassName}) but did not provide ForegroundInfo"
            )
        Loggers.current()
        val id: UUID = worker.params.id
        val executor = updater.taskExecutor.serialExecutor as SerialTaskExecutor
        // The foreground update is queued on the updater's serial executor, and the result of that
        // future is what this body returns.
        val future = futureOf(
            CallbackLambda(executor, "setForegroundAsync", ForegroundLambda(updater, id, info, context, 3), 5)
        )
        return awaitResult(future)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun runSingleFlight(scope: TaskScope, gate: SingleFlightGate, task: TaskBlock): Any? {
        val active = gate.activeJob as AtomicReference<JobHandle?>
        val job = startAsync(1, null, scope, AsyncLambda(4, null, task))
        // The completion callback is registered before the job contends for the slot, so it is
        // attached even if the job ends while waiting.
        job.onCompletion(CompletionLambda(gate, job, 11))
        // Only one job may be registered at a time; wait for the current one to go away first.
        while (true) {
            if (active.compareAndSet(null, job)) {
                return job.awaitValue()
            }
            // If the slot emptied between the compareAndSet and this read, retry at once instead
            // of cancelling.
            if (active.get() == null) continue
            val current = active.get()
            if (current != null) {
                // The job holding the slot is cancelled and awaited, then control yields before
                // the next claim attempt.
                cancelAndWait(current as CancellableJob)
            }
            yieldNow()
        }
    }
}
