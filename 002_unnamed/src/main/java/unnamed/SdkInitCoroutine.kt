/*
 * Runs one of three suspend bodies, picked by the variant set in the constructor, as a
 * hand-written coroutine state machine. invoke builds a fresh copy through create and starts it.
 * Each later resumption comes back through invokeSuspend, which dispatches on variant, while
 * resumeLabel records which suspension point to continue from. Values that must survive a
 * suspension are parked in spilled and third before suspending and read back on resume. Variant 2
 * holds a mutex across its first two suspension points and unlocks it on every exit path, then
 * wraps a second call in a trace that finishTrace or failTrace always closes.
 */
package unnamed

import dramerex.a21
import dramerex.a31
import dramerex.a53
import dramerex.c20
import dramerex.f21
import dramerex.jd3
import dramerex.mc
import dramerex.n41
import dramerex.od
import dramerex.p24
import dramerex.p83
import dramerex.s24
import dramerex.uh3
import dramerex.uq1
import dramerex.w31
import dramerex.x40
import dramerex.yy0
import dramerex.z14

import android.os.SystemClock

import java.io.Closeable
import java.util.concurrent.CancellationException

// One suspend block class with three variants, selected by [variant]:
//   0: waits until a lifecycle reaches a target state, then runs a block
//   1: waits for the SDK to be ready, then hands a request to the initializer
//   2: initializes the SDK under a mutex, then runs a traced follow-up call
class SdkInitCoroutine : SuspendLambdaBase, BinaryFunction {

    /**
     * Suspension point to resume at: 0 on first entry, numbered separately per variant; any value
     * a variant does not expect ends in the "resume before invoke" failure.
     */
    @JvmField var resumeLabel: Byte = 0
    /**
     * Slot that survives suspension: the scope for variant 0, the yy0 initializer for variant 1,
     * and first the mutex, then the trace, for variant 2.
     */
    @JvmField var spilled: Any? = null
    @JvmField val variant: Byte
    /**
     * The c20 for variant 2, the uh3 holder for variant 1, and the lifecycle owner for variant 0.
     */
    @JvmField val primary: Any?
    @JvmField var flag: Boolean = false
    /**
     * The name String for variant 2, the RequestParams for variant 1, and the block to run for
     * variant 0.
     */
    @JvmField val secondary: Any?
    @JvmField var third: Any? = null

    /**
     * Variant 2; the 2 passed to super is the arity, matching invoke's scope and completion
     * arguments.
     */
    constructor(sdkInitializer: c20, enabled: Boolean, name: String, completion: ContinuationRef?) : super(2, completion) {
        variant = 2
        primary = sdkInitializer
        flag = enabled
        secondary = name
    }

    /**
     * Variant 1; third starts null and later holds the od request across a suspension.
     */
    constructor(holder: uh3, params: RequestParams, enabled: Boolean, completion: ContinuationRef?) : super(2, completion) {
        variant = 1
        primary = holder
        secondary = params
        flag = enabled
    }

    /**
     * Variant 0; the target state goes in third because primary and secondary hold the owner and
     * block.
     */
    constructor(targetState: LifecycleState, owner: LifecycleOwnerRef, block: BinaryFunction, completion: ContinuationRef?) : super(2, completion) {
        variant = 0
        third = targetState
        primary = owner
        secondary = block
    }

    /**
     * Copies the constructor arguments into a new instance so each invoke starts from label 0 with
     * clean slots; only variant 0 keeps value, the scope, in spilled, while variants 1 and 2 drop
     * it.
     */
    override fun create(completion: ContinuationRef, value: Any?): ContinuationRef {
        val kind = variant
        val second = secondary
        val first = primary
        return when (kind.toInt()) {
            0 -> {
                val copy = SdkInitCoroutine(third as LifecycleState, first as LifecycleOwnerRef, second as BinaryFunction, completion)
                copy.spilled = value
                copy
            }
            1 -> SdkInitCoroutine(first as uh3, second as RequestParams, flag, completion)
            else -> SdkInitCoroutine(first as c20, flag, second as String, completion)
        }
    }

    /**
     * Starts the new copy with Unit as its first result, so label 0 passes throwOnFailure without
     * an error.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as CoroutineScopeRef?
        return (create(completion as ContinuationRef, coroutineScope) as SdkInitCoroutine).invokeSuspend(UnitHolder.VALUE)
    }

    override fun invokeSuspend(result: Any?): Any? = when (variant.toInt()) {
        0 -> resumeLifecycleBlock(result)
        1 -> resumeRequest(result)
        else -> resumeInitialization(result)
    }

    /**
     * Runs the block right away if the lifecycle is already at or past targetState; for example,
     * current RESUMED with target STARTED skips straight to the block, while current STARTED with
     * target RESUMED suspends until RESUMED is reached.
     */
    private fun resumeLifecycleBlock(result: Any?): Any? {
        val targetState = third as LifecycleState
        val owner = primary as LifecycleOwnerRef
        val scope = spilled as CoroutineScopeRef?
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        var flagValue = true
        when (resumeLabel.toInt()) {
            0 -> {
                ResultSupport.throwOnFailure(result)
                // LifecycleState order decides: compareTo below zero means the target has not been
                // reached yet.
                if ((owner.getLifecycle() as LifecycleRegistryRef).currentState.compareTo(targetState) < 0) {
                    val lifecycle = owner.getLifecycle()
                    // Targets below CREATED are rejected, since they cannot be waited for.
                    if (targetState.compareTo(LifecycleState.CREATED) < 0) {
                        ArgumentChecks.requireFailed(targetState, "target state must be CREATED or greater, found ")
                        return null
                    }
                    val mainDispatcher = DispatcherRegistry.MAIN
                    val dispatcher = MainDispatcherSource.DEFAULT.dispatcher
                    // Decides whether the state check can happen inline here or must be left to
                    // suspendUntilState.
                    val dispatchNeeded = dispatcher.isDispatchNeeded(context)
                    // Without a dispatch the current state can be checked right here.
                    var alreadyReached = false
                    if (!dispatchNeeded) {
                        // A destroyed lifecycle can never reach the target, so this fails
                        // immediately instead of waiting forever.
                        if ((lifecycle as LifecycleRegistryRef).currentState == LifecycleState.DESTROYED) {
                            throw DestroyedStateException(null, 1)
                        }
                        alreadyReached = lifecycle.currentState.compareTo(targetState) >= 0
                    }
                    if (!alreadyReached) {
                        val onReached = NoArgBlock(4)
                        // The scope and label are saved before the call so that resuming lands in
                        // branch 1 with the scope still available.
                        spilled = scope
                        flag = true
                        resumeLabel = 1
                        if (LifecycleAwait.suspendUntilState(lifecycle, targetState, dispatchNeeded, dispatcher, onReached, this) === suspended) {
                            return suspended
                        }
                    }
                }
            }
            // Resumed after the wait; flag is read back because it was set before suspending.
            1 -> {
                flagValue = flag
                ResultSupport.throwOnFailure(result)
            }
            // The block has finished, so only its failure, if any, is propagated.
            2, 3 -> {
                ResultSupport.throwOnFailure(result)
                return UnitHolder.VALUE
            }
            else -> {
                StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val block = secondary as BinaryFunction
        // spilled is cleared before running the block because nothing after it needs the scope.
        spilled = null
        flag = flagValue
        resumeLabel = 2
        if (block.invoke(scope, this) === suspended) {
            return suspended
        }
        return UnitHolder.VALUE
    }

    /**
     * Goes through label 0 waiting on the ready signal, label 2 resolving the config through
     * x40.d, and label 3 handing request, config and flag to yy0.a.
     */
    private fun resumeRequest(result: Any?): Any? {
        val holder = primary as uh3
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val initializer: yy0
        val request: od
        val resolved: Any?
        if (resumeLabel.toInt() == 2) {
            request = third as od
            initializer = spilled as yy0
            ResultSupport.throwOnFailure(result)
            resolved = result
        } else {
            when (resumeLabel.toInt()) {
                0 -> {
                    ResultSupport.throwOnFailure(result)
                    // holder.A must be non-null here, or the !! throws before any suspension.
                    val readySignal = holder.A!!.D
                    resumeLabel = 1
                    if (readySignal.await(this) === suspended) {
                        return suspended
                    }
                }
                1 -> ResultSupport.throwOnFailure(result)
                3 -> {
                    ResultSupport.throwOnFailure(result)
                    return UnitHolder.VALUE
                }
                else -> {
                    StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            // Both initializer and request are built only after the ready signal has completed.
            initializer = holder.p.get() as yy0
            request = od(holder, secondary as RequestParams, false)
            val config = holder.A
            // Saved before x40.d because it may suspend, and label 2 reads them back.
            spilled = initializer
            third = request
            resumeLabel = 2
            resolved = x40.d(config!!, this)
            if (resolved === suspended) {
                return suspended
            }
        }
        val params = resolved as ConfigResult
        val enabled = flag
        // Slots are cleared before the last call, as nothing after it needs them.
        spilled = null
        third = null
        resumeLabel = 3
        if (yy0.a(initializer, request, params, enabled, this) !== suspended) {
            return UnitHolder.VALUE
        }
        return suspended
    }

    /**
     * Labels move from 0 locking the mutex, to 1 after the lock, to 2 after c20.a(initializer),
     * and to 3 or 4 after the traced call.
     */
    private fun resumeInitialization(result: Any?): Any? {
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val label = resumeLabel.toInt()
        // Both trace branches store the same trace in spilled and third, so labels 3 and 4 resume
        // identically.
        if (label == 3 || label == 4) {
            val closeable = third as Closeable
            val trace = spilled as z14
            val outcome = try {
                ResultSupport.throwOnFailure(result)
                result
            } catch (failure: Throwable) {
                failTrace(trace, closeable, failure)
            }
            return finishTrace(trace, closeable, outcome)
        }

        val initializer: c20
        val mutex: MutexRef
        val available: Any?
        if (label == 2) {
            initializer = third as c20
            mutex = spilled as MutexRef
            available = try {
                ResultSupport.throwOnFailure(result)
                result
            } catch (failure: Throwable) {
                mutex.unlock(null)
                throw failure
            }
        } else {
            when (label) {
                0 -> {
                    ResultSupport.throwOnFailure(result)
                    initializer = primary as c20
                    // The mutex belongs to the c20 instance, so concurrent runs on one initializer
                    // take turns through this section.
                    mutex = initializer.u
                    spilled = mutex
                    third = initializer
                    resumeLabel = 1
                    if (mutex.lock(this) === suspended) {
                        return suspended
                    }
                }
                1 -> {
                    initializer = third as c20
                    mutex = spilled as MutexRef
                    ResultSupport.throwOnFailure(result)
                }
                else -> {
                    StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            // Saved before the call because it may suspend while the mutex is still held; label 2
            // reads them back.
            available = try {
                spilled = mutex
                third = initializer
                resumeLabel = 2
                c20.a(initializer, this)
            } catch (failure: Throwable) {
                mutex.unlock(null)
                throw failure
            }
            if (available === suspended) {
                return suspended
            }
        }

        // Records the initialization time while the mutex is still held.
        val ready = try {
            // A false result returns false without recording a time or starting a trace.
            if (!(available as Boolean)) {
                false
            } else {
                val clock = TimeSources.MONOTONIC
                // The completion time is stored in w and v is set, only after a true result.
                initializer.w = DurationFactory.toDuration(SystemClock.elapsedRealtime(), DurationUnitKind.MILLISECONDS)
                initializer.v = true
                true
            }
        } catch (failure: Throwable) {
            mutex.unlock(null)
            throw failure
        }
        // Released before the traced call, so that call runs without holding the mutex.
        mutex.unlock(null)
        if (!ready) {
            return false
        }

        val tracer = (primary as c20).n
        val metric = w31.CUI_NAME_SDKINIT_CLD
        val traceKind = TraceKind.DEFAULT
        val options = s24(a53(), uq1(), p83(null, 0, 255, false), mc())
        val target = primary as c20
        val enabled = flag
        val name = secondary as String
        val trace: z14
        val outcome: Any?
        if (p24.b().a == null) {
            trace = jd3.a(tracer, metric, traceKind, options)
            outcome = try {
                spilled = trace
                third = trace
                resumeLabel = 3
                c20.a(target, enabled, name, this)
            } catch (failure: Throwable) {
                failTrace(trace, trace, failure)
            }
        } else {
            trace = p24.a(metric, traceKind, true)
            outcome = try {
                spilled = trace
                third = trace
                resumeLabel = 4
                c20.a(target, enabled, name, this)
            } catch (failure: Throwable) {
                failTrace(trace, trace, failure)
            }
        }
        // On suspension the trace stays open, and labels 3 or 4 close it on resume.
        if (outcome === suspended) {
            return suspended
        }
        return finishTrace(trace, trace, outcome)
    }

    /**
     * A result that is not a Boolean goes through failTrace; on success the trace is closed with
     * no cause and the Boolean is returned.
     */
    private fun finishTrace(trace: z14, closeable: Closeable, outcome: Any?): Any? {
        val value = try {
            outcome as Boolean
        } catch (failure: Throwable) {
            failTrace(trace, closeable, failure)
        }
        CloseSupport.closeFinally(closeable, null)
        return value
    }

    // Reports the failure to the trace, maps it to the SDK's exception types and closes the trace.
    private fun failTrace(trace: z14, closeable: Closeable, failure: Throwable): Nothing {
        // Every path throws, so the catch always closes the trace with the exception actually
        // thrown and then rethrows it.
        try {
            trace.b(failure)
            // AbortException is rethrown unchanged, after trace.b but without trace.a.
            if (failure is AbortException) {
                throw failure
            }
            // Deadline and cancellation failures are reported only through trace.b.
            if (failure !is DeadlineException && failure !is CancellationException) {
                trace.a(failure)
            }
            if (failure is DeadlineException) {
                // Deadline and cancellation failures are wrapped in n41 and a21 respectively.
                throw n41(failure)
            }
            if (failure is CancellationException) {
                throw a21(failure)
            }
            // a31 passes through unchanged, and every other failure is wrapped in f21.
            if (failure is a31) {
                throw failure
            }
            throw f21(failure)
        } catch (thrown: Throwable) {
            CloseSupport.closeFinally(closeable, thrown)
            throw thrown
        }
    }
}
