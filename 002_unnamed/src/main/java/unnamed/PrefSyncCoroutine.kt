/*
 * Implements a two-variant suspend lambda as a hand-written state machine whose fields double as
 * saved locals. Kind 0 builds a MutatorEntry from the priority and the scope's job and hands it to
 * a MutationLock. It then takes the lock's mutex and runs the block with its receiver. On success
 * or failure it clears the lock's current mutator and unlocks the mutex. Kind 1 receives a
 * LifecycleEvent. It reruns the availability check only when its counters or the state flow say it
 * is needed, and on a newly positive result it sets the flow and notifies the sink. Callers go
 * through invoke, which calls create and then invokeSuspend, and label tells each resume where to
 * continue.
 */
package unnamed

import android.content.Context

// Suspend lambda with two variants: kind 0 runs a block while holding a mutation lock,
// kind 1 reacts to lifecycle events by re-running an availability check.
class PrefSyncCoroutine : CoroutineLambda, TwoArgFunction {
    /**
     * Resume point: 0 on first entry, and 1 or 2 after a suspension in either kind; any other
     * value makes invokeSuspend report an illegal state.
     */
    @JvmField var label: Byte = 0
    /**
     * Kind 1 keeps the event passed to create here; kind 0 stores the block before the mutex wait
     * and the lock once the block is running.
     */
    @JvmField var eventOrBlock: Any? = null
    /**
     * Fixed by the constructor used: 1 for the ten-argument one, 0 for the five-argument one.
     * create and invokeSuspend branch on it.
     */
    @JvmField val kind: Byte
    /**
     * Kind 1 holds the AvailabilityChecker; kind 0 saves the MutatorEntry here so cleanup can find
     * it after a suspension.
     */
    @JvmField var checkerOrMutator: Any? = null
    /**
     * Kind 1 holds the current counter; kind 0 saves the mutex taken from the lock.
     */
    @JvmField var counterOrMutex: Any? = null
    /**
     * Kind 1 holds the seen counter; kind 0 keeps the receiver across the mutex wait and clears it
     * once the block is called.
     */
    @JvmField var seenOrReceiver: Any? = null
    /**
     * Kind 1 holds the state flow; kind 0 holds the TaskScope passed to create until the mutator
     * entry is built, then clears it.
     */
    @JvmField var flowOrScope: Any? = null
    /**
     * Kind 1 holds the Context passed to the check; kind 0 holds the receiver handed to the block.
     */
    @JvmField val contextOrReceiver: Any?
    @JvmField var providerOrLock: Any? = null
    /**
     * Kind 1 holds the ResultSink; kind 0 holds the MutationLock.
     */
    @JvmField val sinkOrLock: Any?
    @JvmField val resultOrPriority: Any?
    @JvmField val scopeOrBlock: Any?

    constructor(
        checker: AvailabilityChecker,
        currentCounter: CurrentCounter,
        seenCounter: SeenCounter,
        stateFlow: StateFlowHolder,
        context: Context,
        inputProvider: ValueProvider,
        sink: ResultSink,
        result: ResultHolder,
        scope: TaskScope,
        completion: CoroutineContinuation?
    ) : super(2, completion) {
        // Each captured value goes into a fixed slot, and create and invokeSuspend read the slots
        // back with casts in that same order.
        kind = 1
        checkerOrMutator = checker
        counterOrMutex = currentCounter
        seenOrReceiver = seenCounter
        flowOrScope = stateFlow
        contextOrReceiver = context
        providerOrLock = inputProvider
        sinkOrLock = sink
        resultOrPriority = result
        scopeOrBlock = scope
    }

    /**
     * The var fields stay null here; invokeSuspend fills them as working state before each
     * suspension.
     */
    constructor(
        priority: MutationPriority,
        lock: MutationLock,
        action: TwoArgFunction,
        receiver: Any?,
        completion: CoroutineContinuation?
    ) : super(2, completion) {
        kind = 0
        resultOrPriority = priority
        sinkOrLock = lock
        scopeOrBlock = action
        contextOrReceiver = receiver
    }

    /**
     * Copies the captured values into a new instance bound to completion, so each call has its own
     * state. value becomes the scope for kind 0 and the event for kind 1.
     */
    override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation {
        when (kind.toInt()) {
            0 -> {
                val lambda = PrefSyncCoroutine(
                    resultOrPriority as MutationPriority,
                    sinkOrLock as MutationLock,
                    scopeOrBlock as TwoArgFunction,
                    contextOrReceiver,
                    completion
                )
                lambda.flowOrScope = value
                return lambda
            }
            else -> {
                val lambda = PrefSyncCoroutine(
                    checkerOrMutator as AvailabilityChecker,
                    counterOrMutex as CurrentCounter,
                    seenOrReceiver as SeenCounter,
                    flowOrScope as StateFlowHolder,
                    contextOrReceiver as Context,
                    providerOrLock as ValueProvider,
                    sinkOrLock as ResultSink,
                    resultOrPriority as ResultHolder,
                    scopeOrBlock as TaskScope,
                    completion
                )
                lambda.eventOrBlock = value
                return lambda
            }
        }
    }

    /**
     * Builds a fresh instance and runs it from label 0 with Unit as the first result. It returns
     * the final value or COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = UnitValue.INSTANCE
        when (kind.toInt()) {
            0 -> {
                val scope = p1 as TaskScope?
                return (create(p2 as CoroutineContinuation, scope) as PrefSyncCoroutine).invokeSuspend(unit)
            }
            else -> {
                val event = p1 as LifecycleEvent?
                return (create(p2 as CoroutineContinuation, event) as PrefSyncCoroutine).invokeSuspend(unit)
            }
        }
    }

    /**
     * The final fields are read once into locals, while the var fields are reread per label
     * because they change between suspensions.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val block = scopeOrBlock
        val priority = resultOrPriority
        val lockOrSink = sinkOrLock
        var receiver = contextOrReceiver
        val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                var lock = lockOrSink as MutationLock
                val scope = flowOrScope as TaskScope?
                val currentLabel = this.label
                lateinit var mutex: SimpleMutex
                lateinit var mutator: MutatorEntry
                lateinit var failure: Throwable
                var blockResult: Any? = null
                run finished@{
                    run failed@{
                        val action: TwoArgFunction
                        // Label 2 resumes after the block suspended: it restores the lock, mutex
                        // and mutator, then takes either the block's result or its failure into
                        // cleanup.
                        if (currentLabel.toInt() != 0) {
                            if (currentLabel.toInt() != 1) {
                                if (currentLabel.toInt() == 2) {
                                    lock = eventOrBlock as MutationLock
                                    mutex = counterOrMutex as SimpleMutex
                                    mutator = checkerOrMutator as MutatorEntry
                                    try {
                                        ResultChecks.throwOnFailure(result)
                                        blockResult = result
                                        return@finished
                                    } catch (e: Throwable) {
                                        failure = e
                                        return@failed
                                    }
                                }
                                // Any label other than 0, 1 or 2 means the instance was resumed
                                // without being started.
                                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            // Label 1 resumes after the mutex wait and reads back the state saved
                            // just before mutex.lock.
                            lock = providerOrLock as MutationLock
                            receiver = seenOrReceiver
                            action = eventOrBlock as TwoArgFunction
                            mutex = counterOrMutex as SimpleMutex
                            mutator = checkerOrMutator as MutatorEntry
                            ResultChecks.throwOnFailure(result)
                        } else {
                            ResultChecks.throwOnFailure(result)
                            // The entry carries the priority and the job found under JobKey in the
                            // scope's coroutine context; scope must be non-null at this point.
                            mutator = MutatorEntry(
                                priority as MutationPriority,
                                scope!!.getCoroutineContext().get(JobKey.KEY) as TaskJob?
                            )
                            lock.tryMutateOrCancel(mutator)
                            mutex = lock.mutex
                            action = block as TwoArgFunction
                            // State is saved to fields first, because if mutex.lock returns
                            // COROUTINE_SUSPENDED the next resume enters at label 1 and reads it
                            // back.
                            flowOrScope = null
                            checkerOrMutator = mutator
                            counterOrMutex = mutex
                            eventOrBlock = action
                            seenOrReceiver = receiver
                            providerOrLock = lock
                            this.label = 1
                            if (mutex.lock(this) === suspended) {
                                return suspended
                            }
                        }
                        // Before the block runs, only what cleanup needs (mutator, mutex, lock) is
                        // kept. Label is set to 2 first so that a suspended block resumes into
                        // cleanup.
                        try {
                            flowOrScope = null
                            checkerOrMutator = mutator
                            counterOrMutex = mutex
                            eventOrBlock = lock
                            seenOrReceiver = null
                            providerOrLock = null
                            this.label = 2
                            blockResult = action.invoke(receiver, this)
                        } catch (e: Throwable) {
                            failure = e
                            return@failed
                        }
                        // A direct result goes straight to cleanup. A suspended block returns
                        // COROUTINE_SUSPENDED to the caller, and cleanup then runs on resume at
                        // label 2.
                        if (blockResult !== suspended) {
                            return@finished
                        }
                        return suspended
                    }
                    // The failure is rethrown inside the try so that the catch always unlocks the
                    // mutex before the exception leaves.
                    try {
                        // clear the current mutator only while it is still this one
                        val reference = lock.currentMutator
                        // The loop repeats only while compareAndSet fails and the reference still
                        // holds this entry. If another entry has replaced it, the loop stops and
                        // leaves that entry in place.
                        while (!reference.compareAndSet(mutator, null) && reference.get() === mutator) {
                        }
                        throw failure
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                }
                // The success path uses the same conditional clear. If the clear throws, the mutex
                // is unlocked before rethrowing; otherwise it is unlocked afterwards and the
                // block's result is returned.
                try {
                    val reference = lock.currentMutator
                    while (!reference.compareAndSet(mutator, null) && reference.get() === mutator) {
                    }
                } catch (e: Throwable) {
                    mutex.unlock(null)
                    throw e
                }
                mutex.unlock(null)
                return blockResult
            }
            else -> {
                val seen = seenOrReceiver as SeenCounter
                val current = counterOrMutex as CurrentCounter
                val stateFlow = flowOrScope as StateFlowHolder
                val currentLabel = this.label
                val unit: Any = UnitValue.INSTANCE
                val checked: Any?
                if (currentLabel.toInt() != 0) {
                    if (currentLabel.toInt() != 1) {
                        // Label 2 resumes after the state flow was set to true: it forwards the
                        // holder's value to the sink and records the current count as seen.
                        if (currentLabel.toInt() == 2) {
                            ResultChecks.throwOnFailure(result)
                            (lockOrSink as ResultSink).accept((priority as ResultHolder).value)
                            seen.count = current.count
                            return unit
                        }
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Label 1 resumes with the checker's Boolean result.
                    ResultChecks.throwOnFailure(result)
                    checked = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Ordinal 0 cancels the task scope and ends, and every ordinal other than 0
                    // and 4 is ignored.
                    val ordinal = (eventOrBlock as LifecycleEvent).ordinal
                    if (ordinal == 0) {
                        CommonUtils.cancelScope(block as TaskScope, null)
                        return unit
                    }
                    if (ordinal != 4) {
                        return unit
                    }
                    // The check is skipped when the current counter has not passed the seen one
                    // and the flow already reads true. For example, current 3, seen 3 and flow
                    // true returns at once, while current 4 and seen 3 runs the check.
                    if (current.count <= seen.count && stateFlow.value as Boolean) {
                        seen.count = current.count
                        return unit
                    }
                    val checker = checkerOrMutator as AvailabilityChecker
                    val context = receiver as Context
                    // The provider's value may be null and is passed to the check as it is.
                    val input = (providerOrLock as ValueProvider).get() as CheckInput?
                    this.label = 1
                    checked = AvailabilityChecker.check(checker, context, input, this)
                    if (checked === suspended) {
                        return suspended
                    }
                }
                val available = checked as Boolean
                // Only a change from false to true sets the flow and notifies the sink. A false
                // result, or a flow that is already true, only updates the seen counter.
                if (!(stateFlow.value as Boolean) && available) {
                    this.label = 2
                    stateFlow.emit(true, this)
                    if (unit === suspended) {
                        return suspended
                    }
                    (lockOrSink as ResultSink).accept((priority as ResultHolder).value)
                }
                // Recording the count after every finished check makes later ordinal-4 events skip
                // the check until the current counter grows or the flow reads false.
                seen.count = current.count
                return unit
            }
        }
    }
}
