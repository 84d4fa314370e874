/*
 * Runs one of twelve suspending two-argument lambda bodies, chosen by caseId, inside a single
 * coroutine class. A caller invokes an instance with a receiver and a completion. invoke passes
 * both to create, which builds a fresh copy carrying the same target and captured objects, then
 * starts that copy's invokeSuspend with Unit. invokeSuspend runs the chosen body on its first call
 * and sets resumed before handing itself as continuation to the suspending operation. A later call
 * only rethrows a failed result and returns the case's value. The fields arg, target and captured
 * are reused per case for different objects, so each case casts them to its own types.
 */
package unnamed

import kotlin.coroutines.Continuation

import android.content.Context
import androidx.glance.session.SessionWorker
import java.util.concurrent.atomic.AtomicReference

/**
 * An instance built by one of the constructors acts as a factory; create makes the copy that
 * actually runs, with the same caseId, target and captured.
 */
class SessionCoroutine2 : LambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * False until the first invokeSuspend pass starts the body. It is set to true before the
     * suspending call, so a later invokeSuspend treats its result as that call's outcome and does
     * not start the body again.
     */
    @JvmField
    var resumed: Boolean = false

    // Selects which of the merged lambda bodies this instance runs.
    @JvmField
    val caseId: Byte

    /**
     * Holds the receiver handed to create in most cases. Several cases clear it before suspending,
     * while case 2 refills it with the DeferredResult and case 9 with the AtomicReference so the
     * resumed pass can still find them.
     */
    @JvmField
    var arg: Any? = null

    /**
     * Set once at construction and copied unchanged into every instance that create builds.
     */
    @JvmField
    val captured: Any?

    @JvmField
    var target: Any? = null

    /**
     * Case 10 form: the callback goes into arg and the Context into captured, while create later
     * fills target with the receiver.
     */
    constructor(callback: ValueCallback2?, context: Context?, completion: Continuation<*>?) : super(2, completion) {
        caseId = 10
        arg = callback
        captured = context
    }

    /**
     * Case 0 form: captured holds the block that will receive the copied snapshot, and create sets
     * arg afterwards.
     */
    constructor(block: Function2<Any?, Any?, Any?>?, completion: Continuation<*>?) : super(2, completion) {
        caseId = 0
        captured = block
    }

    /**
     * Used for cases 1 to 7 and 9, where create sets arg to the receiver after construction.
     */
    constructor(target: Any?, captured: Any?, completion: Continuation<*>?, caseId: Byte) : super(2, completion) {
        this.caseId = caseId
        this.target = target
        this.captured = captured
        val i = 95092736 - 7
    }

    /**
     * Used for case 8 and the last case, whose arg is fixed by the factory instance rather than
     * taken from the receiver.
     */
    constructor(target: Any?, arg: Any?, captured: Any?, completion: Continuation<*>?, caseId: Byte) : super(2, completion) {
        this.caseId = caseId
        this.target = target
        this.arg = arg
        this.captured = captured
    }

    /**
     * Example: a case 4 instance with target T and captured C, called with value V, returns a new
     * case 4 instance holding T, C and arg V. Any caseId above 10 falls to the last branch, which
     * always builds an instance with caseId 11.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val b = caseId
        val captured = this.captured
        when (b.toInt()) {
            0 -> {
                val lambda = SessionCoroutine2(captured as Function2<Any?, Any?, Any?>?, completion)
                lambda.arg = value
                return lambda
            }
            1 -> {
                val lambda = SessionCoroutine2(target as Lambda3?, captured as EmitTarget?, completion, 1.toByte())
                lambda.arg = value
                return lambda
            }
            2 -> {
                val lambda = SessionCoroutine2(target as DeferredResult?, captured as Function2<Any?, Any?, Any?>?, completion, 2.toByte())
                lambda.arg = value
                return lambda
            }
            3 -> {
                val lambda = SessionCoroutine2(target as BlockLambda?, captured as ScopeHolder?, completion, 3.toByte())
                lambda.arg = value
                return lambda
            }
            4 -> {
                val lambda = SessionCoroutine2(target as ScopeHolder?, captured as Function2<Any?, Any?, Any?>?, completion, 4.toByte())
                lambda.arg = value
                return lambda
            }
            5 -> {
                val lambda = SessionCoroutine2(target as SourceState?, captured as ValueSink?, completion, 5.toByte())
                lambda.arg = value
                return lambda
            }
            6 -> {
                val lambda = SessionCoroutine2(target as SessionWorker?, captured as SessionConfig?, completion, 6.toByte())
                lambda.arg = value
                return lambda
            }
            7 -> {
                val lambda = SessionCoroutine2(target as InputSource?, captured as InputHandler?, completion, 7.toByte())
                lambda.arg = value
                return lambda
            }
            // The value passed in is dropped here; the copy keeps this instance's TimedItem in
            // arg, and the last branch likewise keeps its FlowKey.
            8 -> return SessionCoroutine2(target as TimedLambda?, arg as TimedItem?, captured as CacheTask?, completion, 8.toByte())
            9 -> {
                val lambda = SessionCoroutine2(target as SessionCoroutine2?, captured as RuntimeSupport?, completion, 9.toByte())
                lambda.arg = value
                return lambda
            }
            10 -> {
                // arg already holds the callback, so the receiver goes into target, where case 10
                // of invokeSuspend reads it as the ChannelProducer.
                val lambda = SessionCoroutine2(arg as ValueCallback2?, captured as Context?, completion)
                lambda.target = value as Continuation<*>
                return lambda
            }
            else -> return SessionCoroutine2(target as FlowSource?, arg as FlowKey?, captured as FlowTarget?, completion, 11.toByte())
        }
    }

    /**
     * Each branch only casts p1 to the receiver type its body expects, and a non-null argument of
     * another type makes the cast throw ClassCastException before any copy is made. The result is
     * either COROUTINE_SUSPENDED or the body's finished value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val b = caseId
        val unit = UnitValue.INSTANCE
        when (b.toInt()) {
            0 -> {
                val snapshot = p1 as StateSnapshot?
                return (create(snapshot, p2 as Continuation<*>) as SessionCoroutine2).invokeSuspend(kotlin.Result.success(unit))
            }
            1 -> {
                val scope = p1 as TaskScope?
                return (create(scope, p2 as Continuation<*>) as SessionCoroutine2).invokeSuspend(kotlin.Result.success(unit))
            }
            2 -> {
                val scope = p1 as TaskScope?
                return (create(scope, p2 as Continuation<*>) as SessionCoroutine2).invokeSuspend(kotlin.Result.success(unit))
            }
            3 -> {
                val receiver = p1 as ReceiverScope?
                return (create(receiver, p2 as Continuation<*>) as SessionCoroutine2).invokeSuspend(kotlin.Result.success(unit))
            }
            4 -> {
                val scopeValue = p1 as ScopeValue?
                return (create(scopeValue, p2 as Continuation<*>) as SessionCoroutine2).invokeSuspend(kotlin.Result.success(unit))
            }
            5 -> {
                val scope = p1 as TaskScope?
                return (create(scope, p2 as Continuation<*>) as SessionCoroutine2).invokeSuspend(kotlin.Result.success(unit))
            }
            6 -> {
                val sessionScope = p1 as SessionScope?
                return (create(sessionScope, p2 as Continuation<*>) as SessionCoroutine2).invokeSuspend(kotlin.Result.success(unit))
            }
            7 -> {
                val inputScope = p1 as InputScope?
                return (create(inputScope, p2 as Continuation<*>) as SessionCoroutine2).invokeSuspend(kotlin.Result.success(unit))
            }
            8 -> {
                val scope = p1 as TaskScope?
                return (create(scope, p2 as Continuation<*>) as SessionCoroutine2).invokeSuspend(kotlin.Result.success(unit))
            }
            9 -> {
                val scope = p1 as TaskScope?
                return (create(scope, p2 as Continuation<*>) as SessionCoroutine2).invokeSuspend(kotlin.Result.success(unit))
            }
            10 -> {
                val producer = p1 as ChannelProducer?
                return (create(producer, p2 as Continuation<*>) as SessionCoroutine2).invokeSuspend(kotlin.Result.success(unit))
            }
            else -> {
                val scope = p1 as TaskScope?
                return (create(scope, p2 as Continuation<*>) as SessionCoroutine2).invokeSuspend(kotlin.Result.success(unit))
            }
        }
    }

    /**
     * Every case follows one pattern. The first pass rethrows a failed result, saves what a resume
     * will need, sets resumed and calls the suspending operation with this as continuation. A
     * later pass rethrows a failed result and returns the case's value, and COROUTINE_SUSPENDED is
     * passed back up whenever the operation suspends.
     */
    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        val b = caseId
        var unit: Any? = UnitValue.INSTANCE
        val captured = this.captured
        var suspended: Any? = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (b.toInt()) {
            // The block receives a copy of the snapshot, not the snapshot itself. That copy, kept
            // in target, is what this case returns whether the block finishes at once or later;
            // the block's own return value is never used.
            0 -> {
                val snapshot = arg as StateSnapshot?
                val resumed = this.resumed
                if (resumed) {
                    if (resumed) {
                        suspended = target as StateSnapshot?
                        result.getOrThrow()
                    } else {
                        RuntimeSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                        suspended = null
                    }
                } else {
                    result.getOrThrow()
                    val copy = snapshot!!.copy()
                    val block = captured as Function2<Any?, Any?, Any?>?
                    arg = null
                    target = copy
                    this.resumed = true
                    if (block!!.invoke(copy, this) !== suspended) {
                        suspended = copy
                    }
                }
                return suspended
            }
            // Returns COROUTINE_SUSPENDED only when the three-argument block suspended; otherwise
            // the body has finished and Unit is returned.
            1 -> {
                val scope = arg as TaskScope?
                val resumed = this.resumed
                if (resumed) {
                    if (resumed) {
                        result.getOrThrow()
                    } else {
                        RuntimeSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    result.getOrThrow()
                    val block = target as Lambda3?
                    val emitTarget = captured as EmitTarget?
                    arg = null
                    this.resumed = true
                    if (block!!.invoke(scope, emitTarget, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            // Completes the DeferredResult with the block's outcome. A plain value is passed as
            // is. An exception thrown by the block, or carried in the resumed result, is wrapped
            // in FailureResult and then handed over as CompletedWithError.
            2 -> {
                val resumed = this.resumed
                val job: JobState?
                val outcome: Any?
                if (resumed) {
                    if (!resumed) {
                        RuntimeSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    job = arg as DeferredResult?
                    outcome = try {
                        result.getOrThrow()
                        result.getOrNull()
                    } catch (e: Throwable) {
                        FailureResult(e)
                    }
                } else {
                    result.getOrThrow()
                    val scope = arg as TaskScope?
                    job = target as DeferredResult?
                    val block = captured as Function2<Any?, Any?, Any?>?
                    outcome = try {
                        // The job is moved into arg before the call because the resumed pass reads
                        // it from there. resumed is set first so that a resume never restarts the
                        // block.
                        arg = job
                        this.resumed = true
                        val value = block!!.invoke(scope, this)
                        if (value === suspended) {
                            return suspended
                        }
                        value
                    } catch (e: Throwable) {
                        FailureResult(e)
                    }
                }
                // Completes the deferred with the block's value or its failure.
                val error = ResultSupport.exceptionOrNull(outcome)
                if (error == null) {
                    job!!.makeCompleting(outcome)
                } else {
                    job!!.makeCompleting(CompletedWithError(error, false))
                }
                return unit
            }
            // Runs the BlockLambda on a ScopeAdapter that joins the receiver and the ScopeHolder;
            // a non-suspending result from the block is replaced by Unit.
            3 -> {
                val receiver = arg as ReceiverScope?
                val resumed = this.resumed
                if (resumed) {
                    if (resumed) {
                        result.getOrThrow()
                    } else {
                        RuntimeSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    result.getOrThrow()
                    val block = target as BlockLambda?
                    val holder = captured as ScopeHolder?
                    val adapter = ScopeAdapter(receiver, holder, 15.toByte())
                    arg = null
                    this.resumed = true
                    if (block!!.invoke(adapter, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            // Publishes the receiver as the holder's current value before the block runs on the
            // holder's scope, so anything reading current during the block sees the new value.
            4 -> {
                val scopeValue = arg as ScopeValue?
                val resumed = this.resumed
                if (resumed) {
                    if (resumed) {
                        result.getOrThrow()
                    } else {
                        RuntimeSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    result.getOrThrow()
                    val holder = target as ScopeHolder?
                    holder!!.current = scopeValue
                    val block = captured as Function2<Any?, Any?, Any?>?
                    val scope = holder.scope
                    arg = null
                    this.resumed = true
                    if (block!!.invoke(scope, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            // Builds a flow from the SourceState through ValueProvider, FlowBlock and FlowWrapper.
            // It collects that flow into a CollectorAdapter that pairs the captured ValueSink with
            // the receiver scope, and ends with Unit once collection completes.
            5 -> {
                val scope = arg as TaskScope?
                val resumed = this.resumed
                if (resumed) {
                    if (resumed) {
                        result.getOrThrow()
                    } else {
                        RuntimeSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    result.getOrThrow()
                    val source = target as SourceState?
                    val provider = ValueProvider(source, 5.toByte())
                    val flowBlock = FlowBlock(provider, null, 1.toByte())
                    val flow = FlowWrapper(flowBlock, 3.toByte())
                    val collector = CollectorAdapter(captured as ValueSink?, scope, 12.toByte())
                    arg = null
                    this.resumed = true
                    if (flow.collect(collector, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            // Runs a scoped BlockLambda made from the worker's appContext, a SessionRunner and a
            // SessionStep, both built over the receiver SessionScope and the worker. Unlike most
            // cases, it returns the scoped block's own value, whether that comes at once or after
            // a resume.
            6 -> {
                val worker: WorkerBase? = target as SessionWorker?
                val resumed = this.resumed
                var value: Any?
                if (resumed) {
                    if (resumed) {
                        result.getOrThrow()
                        value = result.getOrNull()
                    } else {
                        RuntimeSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    result.getOrThrow()
                    val sessionScope = arg as SessionScope?
                    val context = worker!!.appContext
                    val step = SessionStep(sessionScope, worker, null, 1.toByte())
                    val runner = SessionRunner(sessionScope, worker, captured as SessionConfig?, null, 3.toByte())
                    this.resumed = true
                    value = ScopeSupport.runScoped(BlockLambda(context, runner, step, null, 11.toByte()), this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
            // Hands the source, handler and receiver scope to InputSupport.process and returns
            // that call's value, whether it finishes at once or on resume.
            7 -> {
                val inputScope = arg as InputScope?
                val resumed = this.resumed
                var value: Any?
                if (resumed) {
                    if (resumed) {
                        result.getOrThrow()
                        value = result.getOrNull()
                    } else {
                        RuntimeSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    result.getOrThrow()
                    val source = target as InputSource?
                    val handler = captured as InputHandler?
                    arg = null
                    this.resumed = true
                    value = InputSupport.process(source, handler, inputScope, this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
            // Starts a new TimedLambda with the same first, second and third parts as the target
            // and this instance as its completion. It fills in the stored TimedItem and the
            // CacheTask's timestamp, then drives the new lambda by calling its invokeSuspend
            // directly.
            8 -> {
                val resumed = this.resumed
                if (resumed) {
                    if (resumed) {
                        result.getOrThrow()
                    } else {
                        RuntimeSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    result.getOrThrow()
                    val lambda = target as TimedLambda?
                    val item = arg as TimedItem?
                    val time = (captured as CacheTask?)!!.timestamp
                    this.resumed = true
                    val next = TimedLambda(lambda!!.first, lambda.second, lambda.third, this)
                    next.item = item
                    next.time = time
                    if (next.invokeSuspend(kotlin.Result.success(unit)) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            // Runs a ScopedTask that can store a job in a shared AtomicReference, then cancels any
            // job found there before returning the task's value.
            9 -> {
                val resumed = this.resumed
                val reference: AtomicReference<*>
                val value: Any?
                if (resumed) {
                    if (!resumed) {
                        RuntimeSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A failed result is rethrown below before the reference is read, so the job
                    // cleanup runs only on a successful result.
                    reference = arg as AtomicReference<*>
                    result.getOrThrow()
                    value = result.getOrNull()
                } else {
                    result.getOrThrow()
                    val scope = arg as TaskScope?
                    reference = AtomicReference<Any?>(null)
                    val task = ScopedTask(target as SessionCoroutine2?, captured as RuntimeSupport?, scope, reference, null, 6.toByte())
                    // Keeping the reference in arg lets the resumed pass read the same
                    // AtomicReference the task writes to.
                    arg = reference
                    this.resumed = true
                    value = ScopeSupport.runScoped(task, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                // Cancels whatever job the scoped task left behind.
                val job = reference.get() as CancellableJob?
                if (job != null) {
                    job.cancel(null)
                }
                suspended = value
                return suspended
            }
            // Registers a ListenerCallback for the producer with the callback's registrar under
            // the captured Context. It then suspends in ChannelSupport.awaitClose with an
            // UnregisterAction built from that same callback and listener, and ends with Unit once
            // awaitClose returns.
            10 -> {
                val callback = arg as ValueCallback2?
                val resumed = this.resumed
                if (resumed) {
                    if (resumed) {
                        result.getOrThrow()
                    } else {
                        RuntimeSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    result.getOrThrow()
                    val producer = target as ChannelProducer?
                    val listener = ListenerCallback(producer, 3.toByte())
                    (callback!!.registrar as ListenerRegistrar).register(captured as Context?, RegistrationOptions(2.toByte()), listener)
                    val unregister = UnregisterAction(callback, listener, 10.toByte())
                    this.resumed = true
                    if (ChannelSupport.awaitClose(producer, unregister, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            else -> {
                // Collects the flow that the FlowSource gives for the stored FlowKey into a
                // CollectorAdapter bound to the FlowTarget and the same key, ending with Unit once
                // collection completes.
                val key = arg as FlowKey?
                val resumed = this.resumed
                if (resumed) {
                    if (resumed) {
                        result.getOrThrow()
                    } else {
                        RuntimeSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    result.getOrThrow()
                    val flow = (target as FlowSource?)!!.flowFor(key)
                    val collector = CollectorAdapter(captured as FlowTarget?, key, 14.toByte())
                    this.resumed = true
                    if (flow.collect(collector, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
        }
    }
}
