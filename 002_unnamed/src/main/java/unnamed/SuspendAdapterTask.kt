/*
 * Implements six suspend lambdas in one class and picks one by caseId: run a worker while its
 * constraints are watched, read a preference into a collector, run a recomposer, instantiate an
 * adapter, load a URI, and load an adapter entry. A call to invoke goes through create, which
 * builds a fresh instance holding the same captured arguments and, for some cases, the receiver
 * value, and then starts invokeSuspend on it. Before a possible suspension each case copies its
 * locals into the six Any? slots and sets resumed, so the next invokeSuspend call restores them
 * instead of starting over.
 */
package unnamed

import kotlin.coroutines.Continuation

import dramerex.ee3
import dramerex.fb3
import dramerex.l2
import dramerex.ma3
import dramerex.ne
import dramerex.p00
import dramerex.p24
import dramerex.pd3
import dramerex.xd3
import dramerex.y3
import dramerex.zw

import android.net.Uri
import android.os.Bundle
import android.os.SystemClock

import com.lorsaza.gphone.base.pref.DefaultSharedPreferenceHandler.NativeSharedPreferencesHandler

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
class SuspendAdapterTask : LambdaBase, Function2<Any?, Any?, Any?> {

    /**
     * Chooses the branch in create and invokeSuspend; the values 0 to 4 each have their own
     * branch, and any other value falls through to the adapter-entry case.
     */
    val caseId: Byte
    /**
     * False on the first invokeSuspend call and set to true before any possible suspension, so a
     * resumed call skips the start-up work and only reads the delivered result.
     */
    var resumed: Boolean = false
    /**
     * These three var slots hold captured arguments at construction and also serve as storage for
     * locals across a suspension; case 0, for example, puts the future, the watcher and the
     * stop-reason counter in them.
     */
    var ownerRef: Any? = null
    var stringArg: Any? = null
    var extraArg: Any? = null
    /**
     * These are captured arguments that keep one meaning for the whole run; what each holds
     * depends on caseId.
     */
    val bundleArg: Any?
    val secondBundle: Any?
    val thirdArg: Any?

    constructor(bundle: Bundle?, extras: Bundle?, listener: AdapterLoadListener?, adapterSource: ee3?, adapterName: String?, extraName: String?, completion: Continuation<*>?) : super(2, completion) {
        caseId = 3
        ownerRef = adapterSource
        stringArg = adapterName
        extraArg = extraName
        bundleArg = bundle
        secondBundle = extras
        thirdArg = listener
    }

    /**
     * Builds case 1; create then puts the receiver, the collector that gets the value, into
     * extraArg.
     */
    constructor(handler: NativeSharedPreferencesHandler?, key: String?, value: Any?, owner: ViewModelOwner?, converter: ValueConverter?, completion: Continuation<*>?) : super(2, completion) {
        caseId = 1
        ownerRef = handler
        stringArg = key
        bundleArg = value
        secondBundle = owner
        thirdArg = converter
    }

    /**
     * Used by create for cases 0 and 2, which capture three arguments; the receiver is set into
     * extraArg afterwards.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<*>?, b: Byte) : super(2, completion) {
        caseId = b
        bundleArg = first
        secondBundle = second
        thirdArg = third
    }

    /**
     * Used for cases 4 and 5, which capture six arguments and ignore the receiver.
     */
    constructor(arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, arg5: Any?, completion: Continuation<*>?, b: Byte) : super(2, completion) {
        caseId = b
        ownerRef = arg0
        stringArg = arg1
        extraArg = arg2
        bundleArg = arg3
        secondBundle = arg4
        thirdArg = arg5
    }

    /**
     * Returns a new instance each time instead of reusing this one, so every invocation gets its
     * own resumed flag and slots. Cases 0, 1 and 2 keep the receiver value in extraArg, while
     * cases 3, 4 and 5 drop it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (caseId.toInt()) {
            0 -> SuspendAdapterTask(bundleArg as AsyncWorker?, secondBundle as NetworkCheckProvider?, thirdArg as WorkSpecOptions?, completion, 0).also { it.extraArg = value }
            1 -> SuspendAdapterTask(ownerRef as NativeSharedPreferencesHandler?, stringArg as String?, bundleArg, secondBundle as ViewModelOwner?, thirdArg as ValueConverter?, completion).also { it.extraArg = value }
            2 -> SuspendAdapterTask(bundleArg as RecompositionLoop?, secondBundle as RecomposeAction?, thirdArg as RecomposeContext?, completion, 2).also { it.extraArg = value }
            3 -> SuspendAdapterTask(bundleArg as Bundle?, secondBundle as Bundle?, thirdArg as AdapterLoadListener?, ownerRef as ee3?, stringArg as String?, extraArg as String?, completion)
            4 -> SuspendAdapterTask(ownerRef as fb3?, stringArg as Uri?, extraArg as l2?, bundleArg as p00?, secondBundle as y3?, thirdArg as Boolean?, completion, 4)
            else -> SuspendAdapterTask(ownerRef as ee3?, stringArg as Map.Entry<*, *>?, extraArg as AdapterConfig?, bundleArg as Map<*, *>?, secondBundle as ma3?, thirdArg as AdapterLoadListener?, completion, 5)
        }
    }

    override fun invoke(p1: Any?, completion: Any?): Any? {
        // Builds the fresh instance and runs it with a successful Unit result, returning either
        // the lambda's result or COROUTINE_SUSPENDED.
        return (create(p1, completion as Continuation<*>) as SuspendAdapterTask).invokeSuspend(kotlin.Result.success(Unit))
    }

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        return when (caseId.toInt()) {
            0 -> {
                // Runs the worker while a launched job watches its constraints
                val worker = bundleArg as AsyncWorker
                val watcher: CancellableJob
                val future: ObservableFuture
                val stopReason: AtomicInteger
                // On the first call the worker is started and the watcher is launched in the
                // receiver scope; on resumption the three locals are read back from the slots.
                val firstRun = !resumed
                if (firstRun) {
                    result.getOrThrow()
                    // -0x100 means that no stop reason has been recorded
                    stopReason = AtomicInteger(-0x100)
                    val workFuture = worker.startWork()
                    // The launched block gets the provider, the spec, the shared stopReason
                    // counter and the work future, and it runs alongside the await below.
                    watcher = extraArg as CoroutineScope?.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT, ConstraintWatchBlock(secondBundle as NetworkCheckProvider?, thirdArg as WorkSpecOptions?, stopReason, workFuture, null, 7.toByte()) as suspend CoroutineScope.() -> Unit)
                    future = workFuture
                } else {
                    watcher = stringArg as CancellableJob
                    future = ownerRef as ObservableFuture
                    stopReason = extraArg as AtomicInteger
                }
                val workResult = try {
                    val outcome: Any?
                    if (firstRun) {
                        // The locals are saved before the await so that a resumed call can restore
                        // them.
                        extraArg = stopReason
                        ownerRef = future
                        stringArg = watcher
                        resumed = true
                        outcome = CoroutineHelpers.awaitFuture(future, this)
                        if (outcome == kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                    } else {
                        // On resumption a failure from the future is rethrown here, so it reaches
                        // the same catch blocks as a failure on the first pass.
                        result.getOrThrow()
                        outcome = result.getOrNull()
                    }
                    outcome as WorkResult?
                } catch (e: CancellationException) {
                    try {
                        BatteryMonitor.get()
                        worker.javaClass.toString()
                        val stopped = stopReason.get() != -0x100
                        if (future.isCancelled && stopped) {
                            throw WorkStoppedException(stopReason.get())
                        }
                        throw e
                    } finally {
                        // Each way out cancels the watcher: through finally in both catch blocks,
                        // and after a normal result below.
                        watcher.cancel(null)
                    }
                } catch (e: Throwable) {
                    try {
                        BatteryMonitor.get()
                        worker.javaClass.toString()
                        throw e
                    } finally {
                        watcher.cancel(null)
                    }
                }
                watcher.cancel(null)
                workResult
            }
            1 -> {
                // PreferenceReadCoroutine
                val collector = extraArg as StateFlowImpl2?
                when (resumed) {
                    false -> {
                        result.getOrThrow()
                        // resumed is set before the read, and extraArg is cleared before emit; the
                        // collector is already held in a local.
                        resumed = true
                        val value = (ownerRef as NativeSharedPreferencesHandler).readValue(
                            stringArg as String?, bundleArg, secondBundle as ViewModelOwner?, thirdArg as ValueConverter?
                        )
                        extraArg = null
                        // If emit suspends, the resumed call only checks the result for failure
                        // and then returns Unit.
                        if (collector!!.emit(value, this) == kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                    }
                    true -> {
                        result.getOrThrow()
                    }
                }
                Unit
            }
            2 -> {
                // RecomposerRunCoroutine
                val scope = extraArg as CoroutineScope?
                val runJob: CancellableJob
                val unregister: DisposeHandle
                val failure: Throwable?
                if (!resumed) {
                    result.getOrThrow()
                    // The job of the receiver scope becomes this recomposer's runner job.
                    runJob = JobUtils.jobOf(scope!!.currentContext())
                    val self = bundleArg as RecompositionLoop
                    // Under stateLock the start is refused in three cases: a close cause exists
                    // (it is rethrown as is), the state compares at or below ShuttingDown, or a
                    // runner job is already set.
                    synchronized(self.stateLock) {
                        val closeCause = self.closeCause
                        if (closeCause != null) {
                            throw closeCause
                        }
                        if ((self.state.getValue() as RecomposerState).compareTo(RecomposerState.ShuttingDown) <= 0) {
                            throw IllegalStateException("Recomposer shut down")
                        }
                        if (self.runnerJob != null) {
                            throw IllegalStateException("Recomposer already running")
                        }
                        self.runnerJob = runJob
                        if (self.pendingWork() != null) {
                            Checks.fail("called outside of runRecomposeAndApplyChanges")
                        }
                    }
                    val observer = BoundCallback(bundleArg as RecompositionLoop, 25)
                    // Adds an apply observer bound to this recomposer to the global list under
                    // SnapshotRegistry.lock; unregister is built around the same observer and is
                    // disposed after the run.
                    SnapshotRegistry.advanceGlobal(SnapshotRegistry.noOpAction)
                    synchronized(SnapshotRegistry.lock) {
                        SnapshotRegistry.applyObservers = CollectionUtils.plusElement(SnapshotRegistry.applyObservers as Collection<*>, observer)
                    }
                    unregister = DisposeHandle(observer, 21)
                    // Appends this recomposer's info to the shared linked set
                    val info = (bundleArg as RecompositionLoop).info
                    var holder: AtomicHolder
                    var current: LinkedEntrySet
                    var updated: LinkedEntrySet
                    // This is a lock-free insert. It reads the set, builds a new one with info
                    // linked after the last key, and retries compareAndSet until the write
                    // succeeds. If info is already present, updated is current, so the loop ends
                    // without a write. An empty set gets info as both its first and last key, with
                    // EndMarker on both sides.
                    do {
                        holder = RecompositionLoop.runningRecomposers
                        current = holder.getValue() as LinkedEntrySet
                        val links = current.links
                        if (links.containsKey(info)) {
                            updated = current
                        } else if (current.isEmpty()) {
                            updated = LinkedEntrySet(info, info, links.withEntry(info, LinkNode(EndMarker.INSTANCE, EndMarker.INSTANCE)))
                        } else {
                            // Points the old last entry's next link at info, and gives info the
                            // old last key as its previous link and EndMarker as its next.
                            val last = current.lastKey
                            val lastNode = links.get(last) as LinkNode
                            updated = LinkedEntrySet(
                                current.firstKey, info,
                                links.withEntry(last, LinkNode(lastNode.previous, info)).withEntry(info, LinkNode(last, EndMarker.INSTANCE))
                            )
                        }
                    } while (current !== updated && !holder.compareAndSet(current, updated))
                    // Errors from here on, the run included, are caught into failure instead of
                    // being thrown, so the cleanup below always happens before the rethrow.
                    failure = try {
                        val recomposer = bundleArg as RecompositionLoop
                        val compositions = synchronized(recomposer.stateLock) {
                            recomposer.knownCompositions()
                        }
                        val size = compositions.size
                        for (i in 0 until size) {
                            // Every ScopeHandle slot in every known composition is detached from
                            // its owner before the run starts.
                            for (slot in (compositions[i] as ManagedComposition).slotTable.slots) {
                                val handle = slot as? ScopeHandle
                                if (handle != null) {
                                    handle.owner?.detachScope(handle, null)
                                }
                            }
                        }
                        val block = RecomposeBlock(secondBundle as RecomposeAction?, thirdArg as RecomposeContext?, null, 1)
                        // The receiver is dropped and runJob and unregister are saved, so a
                        // resumed call can do the same cleanup.
                        extraArg = null
                        stringArg = runJob
                        ownerRef = unregister
                        resumed = true
                        if (ScopeRunner.runScoped(block, this) == kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        null
                    } catch (e: Throwable) {
                        e
                    }
                } else {
                    unregister = ownerRef as DisposeHandle
                    runJob = stringArg as CancellableJob
                    failure = try {
                        // On resumption a failed result from the run is caught into failure in the
                        // same way.
                        result.getOrThrow()
                        null
                    } catch (e: Throwable) {
                        e
                    }
                }
                // Removes the observer added at start-up.
                unregister.dispose()
                val self = bundleArg as RecompositionLoop
                synchronized(self.stateLock) {
                    // Clears runnerJob only if it is still this run's job, so a newer runner is
                    // left untouched.
                    if (self.runnerJob === runJob) {
                        self.runnerJob = null
                    }
                    if (self.pendingWork() != null) {
                        Checks.fail("called outside of runRecomposeAndApplyChanges")
                    }
                }
                // Removes this recomposer's info from the shared linked set
                val info = self.info
                var holder: AtomicHolder
                var current: LinkedEntrySet
                var updated: LinkedEntrySet
                // Uses the same compare-and-set retry as the insert; if remove returns the same
                // set because info is absent, nothing is written.
                do {
                    holder = RecompositionLoop.runningRecomposers
                    current = holder.getValue() as LinkedEntrySet
                    updated = current.remove(info)
                } while (current !== updated && !holder.compareAndSet(current, updated))
                // Rethrown only after the runner job and the shared set are cleaned up.
                if (failure != null) {
                    throw failure
                }
                Unit
            }
            3 -> {
                // AdapterInstantiationCoroutine
                when (resumed) {
                    false -> {
                        result.getOrThrow()
                        val token = stringArg as String?
                        resumed = true
                        // Loads the adapter by token; adapterPl is null unless the result is an
                        // ne.
                        val instResult: EventActionHandler = AdapterFactory.loadAdapter(token, true, false, ma3.UNKNOWN)
                        val adapterPl = (instResult as? ne)?.a
                        // A continuation intercepted on this coroutine's dispatcher; getResult
                        // returns its value or COROUTINE_SUSPENDED.
                        val responsePromise = ResumableContinuation(1, CoroutineHelpers.intercepted(this))
                        responsePromise.initCancellability()
                        DurationMath.ofLong(SystemClock.elapsedRealtime(), TimeScale.MILLISECONDS)
                        // When no usable adapter comes back, the continuation is resumed with a
                        // pd3 carrying the token and a failure message before getResult is called.
                        if (adapterPl == null || adapterPl !is xd3) {
                            responsePromise.resumeWith(pd3(token, "Adapter failed to instantiate.", 1))
                        } else {
                            p24.a().a.c
                            adapterPl.a.getVersionInfo()
                            throw NullPointerException()
                        }
                        responsePromise.getResult()
                    }
                    true -> {
                        result.getOrThrow()
                        // On resumption the value delivered to the continuation is returned as the
                        // result.
                        result.getOrNull()
                    }
                }
            }
            4 -> {
                // UriLoadCoroutine
                when (resumed) {
                    false -> {
                        result.getOrThrow()
                        val params: fb3 = ownerRef as fb3
                        resumed = true
                        // Passes the URI, a zero-millisecond duration, the Boolean flag and this
                        // coroutine as the continuation; if the call suspends, the resumed call
                        // only checks for failure and returns Unit.
                        if (params.a(
                                stringArg as Uri,
                                (extraArg as l2).x0.a,
                                1,
                                DurationMath.ofInt(0, TimeScale.MILLISECONDS),
                                (bundleArg as p00).h,
                                (params.g as zw).a(stringArg as Uri),
                                secondBundle as y3,
                                extraArg as l2,
                                thirdArg as Boolean,
                                this
                            ) == kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        ) return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                    }
                    true -> {
                        result.getOrThrow()
                    }
                }
                Unit
            }
            else -> {
                // AdapterEntryCoroutine
                val source = ownerRef as ee3
                val entry = stringArg as Map.Entry<*, *>
                val config = extraArg as AdapterConfig
                val extras = bundleArg as Map<*, *>
                val kind = secondBundle as ma3
                val listener = thirdArg as AdapterLoadListener
                when (resumed) {
                    false -> {
                        result.getOrThrow()
                        resumed = true
                        // Hands the entry, config, extras, kind and listener on to the source with
                        // this coroutine as the continuation, and passes a suspension straight
                        // through.
                        if (source.a(entry, config, extras, kind, listener, this) == kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                    }
                    true -> {
                        result.getOrThrow()
                    }
                }
                Unit
            }
        }
    }

}
