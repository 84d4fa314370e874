/*
 * Runs one of six unrelated coroutine bodies, chosen by caseIndex: awaiting a background worker's
 * future while a tracking coroutine runs, reading a shared-preferences value and emitting it,
 * running a recomposer loop, instantiating an adapter, calling a URI handler, and delegating a
 * map-entry load to a manager. The constructors pack their inputs into six generic slots. create
 * copies those slots into a fresh instance bound to a new completion, and invoke then calls
 * invokeSuspend on that instance. invokeSuspend works as a state machine: started is false on
 * first entry, and locals are stashed in the slots before a suspending call so a resumed call can
 * restore them.
 */
package unnamed

import dramerex.ee3
import dramerex.fb3
import dramerex.ma3
import dramerex.p24
import dramerex.p83
import dramerex.pd3
import dramerex.qd2
import dramerex.xd3

import android.net.Uri
import android.os.Bundle
import android.os.SystemClock

import com.lorsaza.gphone.base.pref.DefaultSharedPreferenceHandler.NativeSharedPreferencesHandler

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

/**
 * Subclasses SuspendLambda with arity 2, so invoke takes a receiver value and a completion.
 */
class AdLoadSuspendLambda : SuspendLambda, Function2 {
    /**
     * Set to true only just before the suspending call, so a later resume of the same instance
     * takes the restore or finish path instead of starting again.
     */
    var started: Boolean = false
    /**
     * Selects the branch in both create and invokeSuspend; 0 to 4 are matched explicitly and any
     * other value falls into the last branch, which create tags as 5.
     */
    val caseIndex: Byte
    /**
     * The first three slots are mutable because invokeSuspend reuses them to carry locals across a
     * suspension and clears thirdArg once it is consumed.
     */
    var firstArg: Any? = null
    var secondArg: Any? = null
    var thirdArg: Any? = null
    /**
     * The last three slots hold fixed inputs for the whole lifetime of an instance.
     */
    val fourthArg: Any?
    val fifthArg: Any?
    val sixthArg: Any?

    constructor(
        handler: NativeSharedPreferencesHandler,
        key: String,
        defaultValue: Any?,
        valueType: ValueType,
        valueReader: ValueReader,
        completion: Continuation3?
    ) : super(2, completion) {
        // For case 1, thirdArg stays null here and is filled by create with the value that invoke
        // receives.
        this.caseIndex = 1
        this.firstArg = handler
        this.secondArg = key
        this.fourthArg = defaultValue
        this.fifthArg = valueType
        this.sixthArg = valueReader
    }

    constructor(
        bundle: Bundle,
        extraBundle: Bundle,
        listener: LoadListener,
        manager: ee3,
        adapterName: String,
        otherName: String,
        completion: Continuation3?
    ) : super(2, completion) {
        // The parameter order differs from the storage order: the manager and the two names go to
        // slots one to three, and the bundles and listener go to slots four to six.
        this.caseIndex = 3
        this.firstArg = manager
        this.secondArg = adapterName
        this.thirdArg = otherName
        this.fourthArg = bundle
        this.fifthArg = extraBundle
        this.sixthArg = listener
    }

    /**
     * Used for cases 0 and 2, where only the last three slots are inputs; slots one to three start
     * null until create or invokeSuspend fills them.
     */
    constructor(fourth: Any?, fifth: Any?, sixth: Any?, completion: Continuation3?, caseIndex: Byte) : super(2, completion) {
        this.caseIndex = caseIndex
        this.fourthArg = fourth
        this.fifthArg = fifth
        this.sixthArg = sixth
    }

    /**
     * General form used by case 4 and the default case, where all six slots are inputs.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        completion: Continuation3?,
        caseIndex: Byte
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        this.firstArg = first
        this.secondArg = second
        this.thirdArg = third
        this.fourthArg = fourth
        this.fifthArg = fifth
        this.sixthArg = sixth
    }

    override fun create(completion: Continuation3?, value: Any?): Continuation3 {
        return when (caseIndex.toInt()) {
            // Cases 0, 1 and 2 store the incoming value in thirdArg; invokeSuspend later reads it
            // as a LaunchScope for cases 0 and 2 and as a ValueCollector for case 1.
            0 -> AdLoadSuspendLambda(
                fourthArg as BackgroundWorker,
                fifthArg as WorkTracker,
                sixthArg as WorkDetails,
                completion,
                0
            ).also { it.thirdArg = value }

            1 -> AdLoadSuspendLambda(
                firstArg as NativeSharedPreferencesHandler,
                secondArg as String, fourthArg, fifthArg as ValueType, sixthArg as ValueReader, completion
            ).also { it.thirdArg = value }

            2 -> AdLoadSuspendLambda(
                fourthArg as Recomposer,
                fifthArg as RunnerBlock,
                sixthArg as FrameClock,
                completion,
                2
            ).also { it.thirdArg = value }

            // Passes the slots back in constructor order, which reverses the mapping done by the
            // bundle constructor; the incoming value is not stored.
            3 -> AdLoadSuspendLambda(
                fourthArg as Bundle,
                fifthArg as Bundle,
                sixthArg as LoadListener,
                firstArg as ee3,
                secondArg as String,
                thirdArg as String,
                completion,
            )

            // Case 4 and the default case copy all six slots unchanged and ignore the incoming
            // value.
            4 -> AdLoadSuspendLambda(
                firstArg as fb3,
                secondArg as Uri,
                thirdArg as dramerex.l2,
                fourthArg as dramerex.p00,
                fifthArg as dramerex.y3,
                sixthArg as Boolean?,
                completion,
                4
            )

            else -> AdLoadSuspendLambda(
                firstArg as ee3,
                secondArg as Map.Entry<*, *>,
                thirdArg as LoadContext,
                fourthArg as Map<*, *>,
                fifthArg as ma3,
                sixthArg as LoadListener,
                completion,
                5
            )
        }
    }

    /**
     * p1 is the receiver and p2 the completion; every call builds a new instance, so the fields of
     * this instance are never changed by invoke.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p2 as Continuation3?, p1) as AdLoadSuspendLambda).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (caseIndex.toInt()) {
            0 -> {
                val worker = this.fourthArg as BackgroundWorker
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                val resumed = this.started
                val job: CoroutineJob
                val future: WorkFuture
                val stopReason: AtomicInteger
                // On resume, the future, job and stop-reason counter are read back from the slots
                // where the first pass stored them.
                if (resumed) {
                    job = this.secondArg as CoroutineJob
                    future = this.firstArg as WorkFuture
                    stopReason = this.thirdArg as AtomicInteger
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scope = this.thirdArg as LaunchScope
                    // -256 marks that no stop reason has been set yet
                    stopReason = AtomicInteger(-256)
                    future = worker.startWork()
                    // stopReason and future are shared with the launched lambda; the job it
                    // returns is cancelled on every exit path.
                    job = CoroutineBuilders.launch(
                        scope, null, 0,
                        GroupedSuspendLambda(this.fifthArg as WorkTracker, this.sixthArg as WorkDetails, stopReason, future, null, 7),
                        3
                    )
                }
                val workResult = try {
                    val outcome: Any?
                    if (resumed) {
                        ResultUtils.throwOnFailure(result)
                        outcome = result
                    } else {
                        // These values are stored before awaiting so the resumed call can restore
                        // them, and started is set last.
                        this.thirdArg = stopReason
                        this.firstArg = future
                        this.secondArg = job
                        this.started = true
                        outcome = CoroutineUtils.awaitFuture(future, this)
                        // The suspension marker goes back to the caller; the awaited value arrives
                        // later as result on the resumed call.
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    outcome as WorkResult
                } catch (e: CancellationException) {
                    try {
                        WorkLogger.get()
                        worker.javaClass.toString()
                        // If anything changed the counter away from -256, for example to 3, and
                        // the future was cancelled, a WorkerStoppedException carrying 3 is thrown;
                        // otherwise the original cancellation is rethrown.
                        val stopped = stopReason.get() != -256
                        if (future.isCancelled && stopped) {
                            throw WorkerStoppedException(stopReason.get())
                        }
                        throw e
                    } catch (e1: Throwable) {
                        // Each catch path throws through this inner handler, so the tracking job
                        // is cancelled before any exception leaves.
                        job.cancel(null)
                        throw e1
                    }
                } catch (e: Throwable) {
                    try {
                        WorkLogger.get()
                        worker.javaClass.toString()
                        throw e
                    } catch (e1: Throwable) {
                        job.cancel(null)
                        throw e1
                    }
                }
                // A successful outcome also cancels the tracking job before the WorkResult is
                // returned.
                job.cancel(null)
                return workResult
            }

            1 -> {
                if (!this.started) {
                    val collector = this.thirdArg as ValueCollector
                    ResultUtils.throwOnFailure(result)
                    val value =
                        (firstArg as NativeSharedPreferencesHandler).readValue(
                            secondArg as String, fourthArg, fifthArg as ValueType, sixthArg as ValueReader)
                    // The collector reference is dropped before emitting, and started is set so
                    // the resumed call only checks for failure and returns Unit.
                    this.thirdArg = null
                    this.started = true
                    return if ((collector.emit(
                            value,
                            this
                        )) === CoroutineSignal.COROUTINE_SUSPENDED
                    ) CoroutineSignal.COROUTINE_SUSPENDED else UnitValue.INSTANCE
                }
                ResultUtils.throwOnFailure(result)
                return UnitValue.INSTANCE
            }

            2 -> {
                val scope: LaunchScope? = this.thirdArg as LaunchScope?
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                val job: CoroutineJob
                val handle: GroupedDisposable
                var failure: Throwable? = null

                if (!this.started) {
                    ResultUtils.throwOnFailure(result)
                    // The job of the current coroutine context becomes the recomposer's runnerJob,
                    // and cleanup clears runnerJob only when it is still this same job.
                    job = JobUtils.jobOf(scope!!.currentContext())
                    val recomposer = fourthArg as Recomposer
                    // Under stateLock the start conditions are checked in order: a stored close
                    // cause is rethrown, a state at or before ShuttingDown fails, and an existing
                    // runner fails.
                    synchronized((recomposer.stateLock)) {
                        val cause = recomposer.closeCause
                        if (cause != null) {
                            throw cause
                        }
                        if ((recomposer.stateFlow.value as RecomposerState).compareTo(RecomposerState.ShuttingDown) <= 0) {
                            throw IllegalStateException("Recomposer shut down")
                        }
                        if (recomposer.runnerJob != null) {
                            throw IllegalStateException("Recomposer already running")
                        }
                        recomposer.runnerJob = job
                        if (recomposer.pendingContinuation() != null) {
                            ComposeChecks.illegalState("called outside of runRecomposeAndApplyChanges")
                        }
                    }
                    val observer = GroupedFunction(fourthArg as Recomposer, 25)
                    GlobalSnapshots.advanceGlobalSnapshot(GlobalSnapshots.EMPTY_OBSERVER)
                    synchronized(GlobalSnapshots.lock) {
                        // writeObservers is replaced by a new collection that includes the
                        // observer, so the swap is done under the global lock.
                        GlobalSnapshots.writeObservers =
                            CollectionUtils.plus(GlobalSnapshots.writeObservers as Collection<*>, observer)
                    }
                    // The handle is disposed in the shared cleanup below, whether the block
                    // completes, fails or is resumed.
                    handle = GroupedDisposable(observer, 21)
                    val info = (fourthArg as Recomposer).recomposerInfo
                    // Link this recomposer's info into the shared ordered set of running recomposers
                    do {
                        val running = Recomposer.runningRecomposers
                        val current = running.value as OrderedSet
                        val map = current.hashMap
                        // Three outcomes: info is already present, so the set is unchanged and the
                        // loop ends; the set is empty, so info becomes first and last with both
                        // links at EndOfChain; otherwise info is appended after the last element,
                        // whose next link is rewritten to info.
                        val updated: OrderedSet = if (map.containsKey(info)) {
                            current
                        } else if (current.isEmpty()) {
                            val end = EndOfChain.INSTANCE
                            OrderedSet(info, info, map.put(info, Links(end, end)))
                        } else {
                            val last = current.lastElement
                            val lastLinks = map.get(last) as Links
                            OrderedSet(
                                current.firstElement,
                                info,
                                map.put(last, Links(lastLinks.previous, info))
                                    .put(info, Links(last, EndOfChain.INSTANCE))
                            )
                        }
                    } while (current !== updated && !running.compareAndSet(current, updated))
                    // Any failure from here on is captured instead of thrown, so the cleanup after
                    // the branch always runs before it is rethrown.
                    try {
                        val owningRecomposer = fourthArg as Recomposer
                        // The list is taken under stateLock, and invalidation then runs outside
                        // the lock.
                        val compositions = synchronized(owningRecomposer.stateLock) {
                            owningRecomposer.knownCompositions()
                        }
                        // Invalidate every known composition, since their snapshot changes were not observed
                        val size = compositions.size
                        for (index in 0 until size) {
                            // Only slots that are RecomposeScope instances with a non-null owner
                            // are invalidated; other slot contents are skipped.
                            for (slot in (compositions.get(index) as Composition).slotTable.slots) {
                                val recomposeScope: RecomposeScope? = if (slot is RecomposeScope) slot else null
                                if (recomposeScope != null) {
                                    val owner = recomposeScope.owner
                                    if (owner != null) {
                                        owner.invalidate(recomposeScope, null)
                                    }
                                }
                            }
                        }
                        // The slots now hold the job and handle so the resumed call can run the
                        // same cleanup, and thirdArg is cleared because the scope is no longer
                        // needed.
                        val block = GroupedScopeBlock(fifthArg as RunnerBlock, sixthArg as FrameClock, null, 1)
                        this.thirdArg = null
                        this.secondArg = job
                        this.firstArg = handle
                        this.started = true
                        val outcome = ScopeBuilders.coroutineScope(block, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    // Resume path: restores the handle and job, and captures a failed result
                    // instead of throwing, so cleanup still runs.
                    handle = this.firstArg as GroupedDisposable
                    job = this.secondArg as CoroutineJob
                    try {
                        ResultUtils.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Cleanup order is: dispose the observer handle, release runnerJob, remove info
                // from the running set, then rethrow any captured failure.
                handle.dispose()
                val target = fourthArg as Recomposer
                synchronized(target.stateLock) {
                    // Another runner may have replaced runnerJob, so it is cleared only when it
                    // still holds this coroutine's job.
                    if (target.runnerJob === job) {
                        target.runnerJob = null
                    }
                    if (target.pendingContinuation() != null) {
                        ComposeChecks.illegalState("called outside of runRecomposeAndApplyChanges")
                    }
                }
                val ownInfo = target.recomposerInfo
                do {
                    val running = Recomposer.runningRecomposers
                    val current = running.value as OrderedSet
                    // Same retry pattern as the insert: the loop stops when the set is unchanged
                    // or compareAndSet succeeds.
                    val updated = current.remove(ownInfo)
                } while (current !== updated && !running.compareAndSet(current, updated))
                if (failure != null) {
                    throw failure
                }
                return UnitValue.INSTANCE
            }

            3 -> {
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                if (!this.started) {
                    ResultUtils.throwOnFailure(result)
                    val str = this.secondArg as String
                    this.started = true
                    val bl: AdapterResult =
                        AdapterFactory.create(
                            str,
                            true,
                            false,
                            ma3.UNKNOWN
                        )
                    val a: AdapterWrapper? = if (bl is dramerex.ne) bl.a else null
                    // A cancellable continuation wraps the intercepted version of this lambda, and
                    // cancellability is set up before anything resumes it.
                    val continuation = CancellableResumption(1, CoroutineUtils.intercepted(this))
                    continuation.initCancellability()
                    val bls = DurationUtils.fromLong(SystemClock.elapsedRealtime(), TimeUnitKind.MILLISECONDS)
                    if (a != null && a is xd3) {
                        val c2: p83 = p24.a().a.c
                        val adapter = a.a
                        adapter.getVersionInfo()
                        throw NullPointerException()
                    } else {
                        // The failure result carries the adapter name and message and is passed
                        // into the continuation at once, so getResult yields either that value or
                        // the suspension marker, which is then returned.
                        continuation.resumeWith(
                            pd3(
                                str,
                                "Adapter failed to instantiate.",
                                1,
                                78
                            )
                        )
                        val o3 = continuation.getResult()
                        return if (o3 !== suspended) o3 else suspended
                    }
                } else {
                    // On resume, the delivered result is returned as is after the failure check.
                    ResultUtils.throwOnFailure(result)
                    return result
                }
            }

            4 -> {
                val uriHandler = this.firstArg as fb3
                if (!this.started) {
                    ResultUtils.throwOnFailure(result)
                    val uri: Uri = this.secondArg as Uri
                    val params: qd2 = (this.thirdArg as dramerex.l2).x0.a
                    val l = DurationUtils.fromInt(0, TimeUnitKind.MILLISECONDS)
                    val h = (this.fourthArg as dramerex.p00).h
                    // The map is computed from the same Uri that is passed as the first argument
                    // below.
                    val uriMap = (uriHandler.g as dramerex.zw).a(this.secondArg as Uri)
                    val y2: dramerex.y3 = fifthArg as dramerex.y3
                    val source: dramerex.l2 = this.thirdArg as dramerex.l2
                    val z: Boolean? = sixthArg as Boolean?
                    this.started = true
                    // This lambda is passed as the continuation, so a suspension returns the
                    // marker and the resumed call only checks for failure.
                    return if ((uriHandler.a(
                            uri,
                            params,
                            1,
                            l,
                            h,
                            uriMap,
                            y2,
                            source,
                            z,
                            this
                        )) === CoroutineSignal.COROUTINE_SUSPENDED
                    ) CoroutineSignal.COROUTINE_SUSPENDED else UnitValue.INSTANCE

                }
                ResultUtils.throwOnFailure(result)
                return UnitValue.INSTANCE
            }

            else -> {
                // The default case reads all six slots and sets started before delegating, so a
                // resumed call returns Unit after the failure check.
                if (!this.started) {
                    ResultUtils.throwOnFailure(result)
                    val manager = (this.firstArg as ee3)
                    val entry = this.secondArg as Map.Entry<*, *>
                    val loadContext: LoadContext = this.thirdArg as LoadContext
                    val map = this.fourthArg as Map<*, *>
                    val ma3 = this.fifthArg as ma3
                    val listener = this.sixthArg as LoadListener
                    this.started = true
                    return if ((manager.a(
                            entry,
                            loadContext,
                            map,
                            ma3,
                            listener,
                            this
                        )) === CoroutineSignal.COROUTINE_SUSPENDED
                    ) CoroutineSignal.COROUTINE_SUSPENDED else UnitValue.INSTANCE
                }

                ResultUtils.throwOnFailure(result)
                return UnitValue.INSTANCE
            }
        }
    }
}
