/*
 * Runs twelve suspend lambda bodies as one state machine over a shared set of fields. invoke takes
 * its first argument as the receiver and its second as the completion. It asks create for a fresh
 * instance of the same kind, carrying the captured values plus that receiver, and runs
 * invokeSuspend on it, so the original works as a template and each call has its own state. Each
 * body has two phases: a first entry with isResumed false starts the work with this as
 * continuation, and a later resume rethrows a failed result and returns. capture, extra and
 * resumed change meaning with lambdaKind, as noted per kind.
 */
package unnamed

import android.content.Context
import androidx.glance.session.SessionWorker
import java.util.concurrent.atomic.AtomicReference

/** Several suspend lambdas sharing one class; [lambdaKind] selects which body runs. */
class StateMachineLambda : SuspendLambda2, TwoArgFunction {
    /**
     * Set before the inner work starts, so a resumption of this instance takes the started branch
     * instead of starting the work again.
     */
    @JvmField
    var isResumed: Boolean = false

    /**
     * Fixed at construction. The constructors for kinds 0 and 10 set it themselves; the other
     * constructors receive it as a parameter.
     */
    @JvmField
    val lambdaKind: Byte

    /**
     * Captured value for each kind: the block for kind 0, otherwise the second or last constructor
     * argument, such as the Context for kind 10.
     */
    @JvmField
    val capture: Any?

    @JvmField
    var extra: Any? = null

    /**
     * Usually the receiver stored by create. Once the work starts it is either cleared or reused
     * to carry state across a suspension, such as the DeferredResult in kind 2 or the
     * AtomicReference in kind 9. Kinds 8 and 11 keep a captured value here instead.
     */
    @JvmField
    var resumed: Any? = null

    constructor(block: TwoArgFunction?, completion: SuspendCallback?) : super(2, completion) {
        lambdaKind = 0;
        capture = block;
    }

    /**
     * Two-capture form: first goes to extra and second to capture, and resumed is filled in later
     * by create.
     */
    constructor(first: Any?, second: Any?, completion: SuspendCallback?, kind: Byte) : super(2, completion) {
        lambdaKind = kind;
        capture = second;
        extra = first;
    }

    /**
     * Three-capture form used by kinds 8 and 11, where resumed holds a captured value rather than
     * the receiver.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: SuspendCallback?, kind: Byte) : super(2, completion) {
        lambdaKind = kind;
        extra = first;
        resumed = second;
        capture = third;
    }

    /**
     * Kind 10 keeps host in resumed and context in capture; create later puts the invocation
     * argument in extra.
     */
    constructor(host: LoaderHost?, context: Context?, completion: SuspendCallback?) : super(2, completion) {
        lambdaKind = 10;
        resumed = host;
        capture = context;
    }

    /**
     * Copies the captured fields into a new instance of the same kind and attaches value as the
     * receiver: in resumed for most kinds, in extra for kind 10. Kinds 8 and 11 take no receiver,
     * so value is dropped, and any kind above 10 is rebuilt as kind 11.
     */
    override fun create(completion: SuspendCallback?, value: Any?): SuspendCallback = when (lambdaKind.toInt()) {
        0 -> StateMachineLambda(capture as TwoArgFunction?, completion).also { it.resumed = value }
        1 -> StateMachineLambda(extra as ThreeArgFunction?, capture as BlockArgument?, completion, 1).also { it.resumed = value }
        2 -> StateMachineLambda(extra as DeferredResult?, capture as TwoArgFunction?, completion, 2).also { it.resumed = value }
        3 -> StateMachineLambda(extra as SuspendBlock?, capture as PanController?, completion, 3).also { it.resumed = value }
        4 -> StateMachineLambda(extra as PanController?, capture as TwoArgFunction?, completion, 4).also { it.resumed = value }
        5 -> StateMachineLambda(extra as SourceHolder?, capture as ItemReceiver?, completion, 5).also { it.resumed = value }
        6 -> StateMachineLambda(extra as SessionWorker?, capture as WorkerSession?, completion, 6).also { it.resumed = value }
        7 -> StateMachineLambda(extra as SyncSource?, capture as SyncTarget?, completion, 7).also { it.resumed = value }
        8 -> StateMachineLambda(extra as GroupLoadTask?, resumed as GroupData?, capture as TimeStamp?, completion, 8)
        9 -> StateMachineLambda(extra as StateMachineLambda?, capture as CoroutineErrors?, completion, 9).also { it.resumed = value }
        10 -> StateMachineLambda(resumed as LoaderHost?, capture as Context?, completion).also { it.extra = value as SuspendCallback? }
        else -> StateMachineLambda(extra as FlowProvider?, resumed as FlowKey?, capture as FlowReceiver?, completion, 11)
    }

    /**
     * Branches differ only in the type p1 is cast to. A non-null p1 of the wrong type throws
     * ClassCastException before any work runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = UnitValue.INSTANCE

        return when (lambdaKind.toInt()) {
            0 -> (create(p2 as SuspendCallback?, p1 as StateCopy?) as StateMachineLambda).invokeSuspend(unit)
            1 -> (create(p2 as SuspendCallback?, p1 as LaunchScope?) as StateMachineLambda).invokeSuspend(unit)
            2 -> (create(p2 as SuspendCallback?, p1 as LaunchScope?) as StateMachineLambda).invokeSuspend(unit)
            3 -> (create(p2 as SuspendCallback?, p1 as PanScope?) as StateMachineLambda).invokeSuspend(unit)
            4 -> (create(p2 as SuspendCallback?, p1 as PanInput?) as StateMachineLambda).invokeSuspend(unit)
            5 -> (create(p2 as SuspendCallback?, p1 as LaunchScope?) as StateMachineLambda).invokeSuspend(unit)
            6 -> (create(p2 as SuspendCallback?, p1 as WorkerScope?) as StateMachineLambda).invokeSuspend(unit)
            7 -> (create(p2 as SuspendCallback?, p1 as SyncScope?) as StateMachineLambda).invokeSuspend(unit)
            8 -> (create(p2 as SuspendCallback?, p1 as LaunchScope?) as StateMachineLambda).invokeSuspend(unit)
            9 -> (create(p2 as SuspendCallback?, p1 as LaunchScope?) as StateMachineLambda).invokeSuspend(unit)
            10 -> (create(p2 as SuspendCallback?, p1 as ProducerChannel?) as StateMachineLambda).invokeSuspend(unit)
            else -> (create(p2 as SuspendCallback?, p1 as LaunchScope?) as StateMachineLambda).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(value: Any?): Any? {
        var unit: Any? = UnitValue.INSTANCE
        val captured = capture
        val coroutineSuspendedx = SuspendMarker.COROUTINE_SUSPENDED
        // Each branch returns COROUTINE_SUSPENDED when the work it started suspends; otherwise it
        // returns its result, which is Unit for most kinds.
        return when (lambdaKind.toInt()) {
            0 -> {
                val receiver = resumed as StateCopy?
                val started = isResumed
                val outcome: Any?
                if (started) {
                    if (started) {
                        // On resume, the copy saved in extra before suspending is returned, after
                        // any failed result is rethrown.
                        outcome = extra as StateCopy?
                        ResultUtils.throwOnFailure(value)
                    } else {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(value)
                    // The block runs on a copy of the receiver, and the copy is kept in extra.
                    // Both a direct finish and a later resume therefore return that copy, not the
                    // block's own result.
                    val copy = receiver!!.copy()
                    val block = captured as TwoArgFunction?
                    resumed = null
                    extra = copy
                    isResumed = true
                    outcome = if (block!!.invoke(copy, this) !== coroutineSuspendedx) copy else coroutineSuspendedx
                }
                outcome
            }
            1 -> {
                val scope = resumed as LaunchScope?
                val started = isResumed
                if (started) {
                    if (started) {
                        ResultUtils.throwOnFailure(value)
                    } else {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultUtils.throwOnFailure(value)
                    // Calls the three-argument block with the scope receiver, the captured
                    // argument and this as continuation. Returns Unit unless the block suspends.
                    val block = extra as ThreeArgFunction?
                    val argument = captured as BlockArgument?
                    resumed = null
                    isResumed = true
                    if (block!!.invoke(scope, argument, this) === coroutineSuspendedx) {
                        unit = coroutineSuspendedx
                    }
                }
                unit
            }
            2 -> {
                val started = isResumed
                val target: DeferredResult?
                val outcome: Any?
                if (started) {
                    if (!started) {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // The target comes from resumed, where the first entry stored it. A failed
                    // resume value is caught here and completes the target exceptionally.
                    target = resumed as DeferredResult?
                    outcome = try {
                        ResultUtils.throwOnFailure(value)
                        value
                    } catch (e: Throwable) {
                        FailureResult(e)
                    }
                } else {
                    ResultUtils.throwOnFailure(value)
                    val scope = resumed as LaunchScope?
                    target = extra as DeferredResult?
                    val block = captured as TwoArgFunction?
                    outcome = try {
                        // The target is stored in resumed before the block runs, so a suspended
                        // block can still reach it on resume. A throw from the block becomes a
                        // FailureResult instead of escaping.
                        resumed = target
                        isResumed = true
                        val blockResult = block!!.invoke(scope, this)
                        if (blockResult === coroutineSuspendedx) {
                            return coroutineSuspendedx
                        }
                        blockResult
                    } catch (e: Throwable) {
                        FailureResult(e)
                    }
                }
                // Complete the target with the block's value, or exceptionally with its failure.
                val error = ResultInspector.exceptionOrNull(outcome)
                if (error == null) {
                    target!!.completeWith(outcome)
                } else {
                    target!!.completeWith(CompletedWithError(error, false))
                }
                unit
            }
            3 -> {
                val receiver = resumed as PanScope?
                val started = isResumed
                if (started) {
                    if (started) {
                        ResultUtils.throwOnFailure(value)
                    } else {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultUtils.throwOnFailure(value)
                    // The block receives a ScopedAction combining the PanScope receiver and the
                    // captured PanController, not the receiver itself.
                    val block = extra as SuspendBlock?
                    val controller = captured as PanController?
                    val action = ScopedAction(receiver, controller, 14)
                    resumed = null
                    isResumed = true
                    if (block!!.invoke(action, this) === coroutineSuspendedx) {
                        unit = coroutineSuspendedx
                    }
                }
                unit
            }
            4 -> {
                val input = resumed as PanInput?
                val started = isResumed
                if (started) {
                    if (started) {
                        ResultUtils.throwOnFailure(value)
                    } else {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultUtils.throwOnFailure(value)
                    // The PanInput receiver is written to controller.panOffset before the block
                    // runs, and the block is given controller.panOffset2. A null extra fails with
                    // a NullPointerException.
                    val controller = extra as PanController?
                    controller!!.panOffset = input
                    val block = captured as TwoArgFunction?
                    val scope = controller.panOffset2
                    resumed = null
                    isResumed = true
                    if (block!!.invoke(scope, this) === coroutineSuspendedx) {
                        unit = coroutineSuspendedx
                    }
                }
                unit
            }
            5 -> {
                val scope = resumed as LaunchScope?
                val started = isResumed
                if (started) {
                    if (started) {
                        ResultUtils.throwOnFailure(value)
                    } else {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultUtils.throwOnFailure(value)
                    // Builds the chain SourceFlowStep, FlowBuilder, FlowStage from the captured
                    // SourceHolder and collects it into an Emitter that pairs the ItemReceiver
                    // with the scope. Returns Unit once collection ends without suspending.
                    val holder = extra as SourceHolder?
                    val step = SourceFlowStep(holder, 5)
                    val builder = FlowBuilder(step, null, 1)
                    val stage = FlowStage(builder, 3)
                    val ctp = Emitter(captured as ItemReceiver?, scope, 12)
                    resumed = null
                    isResumed = true
                    if (stage.collect(ctp, this) === coroutineSuspendedx) {
                        unit = coroutineSuspendedx
                    }
                }
                unit
            }
            6 -> {
                val worker = extra as SessionWorker?
                val started = isResumed
                var outcome: Any?
                if (started) {
                    if (started) {
                        ResultUtils.throwOnFailure(value)
                        outcome = value
                    } else {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(value)
                    val workerScope = resumed as WorkerScope?
                    val context = worker!!.appContext
                    // A WorkerTask and a WorkerSessionTask share the same scope and worker.
                    // Delays2.runInScope runs them inside a SuspendBlock with the worker's
                    // appContext. Its value is returned directly, or later as the resume value.
                    // Unlike most kinds, resumed is not cleared here.
                    val task = WorkerTask(workerScope, worker, null, 1)
                    val sessionTask = WorkerSessionTask(workerScope, worker, captured as WorkerSession?, null, 3)
                    isResumed = true
                    outcome = Delays2.runInScope(SuspendBlock(context, sessionTask, task, null, 11), this)
                    if (outcome === coroutineSuspendedx) {
                        outcome = coroutineSuspendedx
                    }
                }
                outcome
            }
            7 -> {
                val syncScope = resumed as SyncScope?
                val started = isResumed
                var outcome: Any?
                if (started) {
                    if (started) {
                        ResultUtils.throwOnFailure(value)
                        outcome = value
                    } else {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(value)
                    val source = extra as SyncSource?
                    val target = captured as SyncTarget?
                    resumed = null
                    isResumed = true
                    // The value of SyncOperations.execute is this lambda's result, returned now or
                    // later as the resume value.
                    outcome = SyncOperations.execute(source, target, syncScope, this)
                    if (outcome === coroutineSuspendedx) {
                        outcome = coroutineSuspendedx
                    }
                }
                outcome
            }
            8 -> {
                val started = isResumed
                if (started) {
                    if (started) {
                        ResultUtils.throwOnFailure(value)
                    } else {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultUtils.throwOnFailure(value)
                    // Starts a new GroupLoadTask that shares scope, groupDao and mapper with the
                    // captured task and has this as its completion. Its groupValue comes from the
                    // captured data and its groupId from TimeStamp.uptimeMillis, and it is driven
                    // by calling its invokeSuspend directly. capture must be a non-null TimeStamp,
                    // or the cast throws.
                    val task = extra as GroupLoadTask?
                    val data = resumed as GroupData?
                    val time = (captured as TimeStamp).uptimeMillis
                    isResumed = true
                    val copy = GroupLoadTask(task!!.scope, task.groupDao, task.mapper, this)
                    copy.groupValue = data
                    copy.groupId = time
                    if (copy.invokeSuspend(unit) === coroutineSuspendedx) {
                        unit = coroutineSuspendedx
                    }
                }
                unit
            }
            9 -> {
                val started = isResumed
                val reference: AtomicReference<*>
                val outcome: Any?
                if (started) {
                    if (!started) {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    reference = resumed as AtomicReference<*>
                    ResultUtils.throwOnFailure(value)
                    outcome = value
                } else {
                    ResultUtils.throwOnFailure(value)
                    val scope = resumed as LaunchScope?
                    reference = AtomicReference<Any?>(null)
                    val task = ReferenceTask(extra as StateMachineLambda?, captured as CoroutineErrors?, scope, reference, null, 6)
                    resumed = reference
                    isResumed = true
                    outcome = Delays2.runInScope(task, this)
                    if (outcome === coroutineSuspendedx) {
                        return coroutineSuspendedx
                    }
                }
                // Cancel the job left in the reference once the scope has finished.
                val pending = reference.get() as JobHandle?
                pending?.cancel(null)
                outcome
            }
            10 -> {
                val host = resumed as LoaderHost?
                val started = isResumed
                if (started) {
                    if (started) {
                        ResultUtils.throwOnFailure(value)
                    } else {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultUtils.throwOnFailure(value)
                    // extra holds the ProducerChannel set by create. The loader is started with a
                    // LoadCallback wrapping the channel, then the lambda suspends in awaitClose
                    // with a LoaderCleanup built from the host and callback. host.handler must be
                    // a ContentLoader, or the cast throws.
                    val channel = extra as ProducerChannel?
                    val callback = LoadCallback(channel, 3)
                    (host!!.handler as ContentLoader).load(captured as Context?, LoadOptions(2), callback)
                    val cleanup = LoaderCleanup(host, callback, 10)
                    isResumed = true
                    if (CoroutineHelpers.awaitClose(channel, cleanup, this) === coroutineSuspendedx) {
                        unit = coroutineSuspendedx
                    }
                }
                unit
            }
            else -> {
                val key = resumed as FlowKey?
                val started = isResumed
                if (started) {
                    if (started) {
                        ResultUtils.throwOnFailure(value)
                    } else {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultUtils.throwOnFailure(value)
                    // Gets a flow from the FlowProvider for the captured key and collects it into
                    // an Emitter that pairs the FlowReceiver with the key. extra must be non-null,
                    // because the cast is not nullable.
                    val flow = (extra as FlowProvider).checks(key)
                    val ctp = Emitter(captured as FlowReceiver?, key, 14)
                    isResumed = true
                    if (flow.collect(ctp, this) === coroutineSuspendedx) {
                        unit = coroutineSuspendedx
                    }
                }
                unit
            }
        }
    }
}
