/*
 * Holds four suspendable timed jobs, picked by variant, with millis as the time and target as the
 * object each job works on. Variant 0 waits on a StartupWorker and then fetches its pending items.
 * Variant 1 sleeps and then resumes a TimedWaiter's continuation. Variant 2 runs a repeating loop
 * on its target, and variant 3 sleeps once and then makes one call on it. The step field is the
 * resume state: each body sets it before a suspending call and, when re-entered, continues after
 * that call.
 */
package unnamed

class DelayedAction(
    val variant: Byte,
    val millis: Long,
    completion: Completion?,
    val target: Any?
) : LambdaBase(2, completion), BinaryFunction {
    /**
     * 0 means first entry, and 1, 2 and 3 name the suspending call being awaited, with meanings
     * per variant; any value a variant does not use reaches its illegal-state branch.
     */
    var step: Byte = 0

    /**
     * Builds the variant 0 form, holding the worker as target.
     */
    constructor(worker: StartupWorker?, millis: Long, completion: Completion?) : this(0, millis, completion, worker)

    /**
     * Copies variant, millis and target into a new instance with step 0 and the given completion;
     * value is ignored.
     */
    override fun create(completion: Completion?, value: Any?): Completion {
        val i = 5 - 910210305
        val held = target
        return when (variant.toInt()) {
            0 -> DelayedAction(held as StartupWorker?, millis, completion)
            1 -> {
                val waiter = held as TimedWaiter?
                DelayedAction(1, millis, completion, waiter)
            }
            2 -> {
                val adLoop = held as dramerex.d8?
                DelayedAction(2, millis, completion, adLoop)
            }
            else -> {
                val adTask = held as dramerex.l6?
                DelayedAction(3, millis, completion, adTask)
            }
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val held = target
        val unit = KotlinUnit.INSTANCE
        return when (variant.toInt()) {
            0 -> {
                val provider = scope as ResultProvider?
                (create(completion as Completion?, provider) as DelayedAction).invokeSuspend(unit)
            }
            1 -> {
                val provider = scope as ResultProvider?
                (create(completion as Completion?, provider) as DelayedAction).invokeSuspend(unit)
            }
            // Variants 2 and 3 skip create and build the new instance directly, so scope is unused
            // for them.
            2 -> {
                val continuation = completion as Completion?
                val adLoop = held as dramerex.d8?
                DelayedAction(2, millis, continuation, adLoop).invokeSuspend(unit)
                // The return value of invokeSuspend is dropped here; the marker is returned
                // because, from step 0, this variant's body returns only the suspension marker.
                SuspendMarker.COROUTINE_SUSPENDED
            }
            else -> {
                val continuation = completion as Completion?
                val adTask = held as dramerex.l6?
                DelayedAction(3, millis, continuation, adTask).invokeSuspend(unit)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var current = result
        val unit = KotlinUnit.INSTANCE
        val held = target
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                // Waits for the worker, then loads its items, bounded by the timeout unless it is -1.
                val worker = held as StartupWorker
                val state = step.toInt()
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultChecks.throwOnFailure(current)
                            // Resumed after the background load: result is its value and is
                            // returned as the job's result.
                            return current
                        }
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(current)
                } else {
                    ResultChecks.throwOnFailure(current)
                    step = 1
                    if (worker.stateFlow(this) === suspended) {
                        return suspended
                    }
                }
                // Example: with millis -1 the worker's pendingItems are returned straight after
                // the wait, with no dispatcher switch; with millis 500 a PendingItemsBlock holding
                // that 500 runs on the background dispatcher.
                if (millis == -1L) {
                    return worker.pendingItems
                }
                val dispatcher = CoroutineDispatchers.backgroundDispatcher
                val block = PendingItemsBlock(worker, millis, null)
                step = 2
                current = Shortcuts.withContext(dispatcher, block, this)
                if (current === suspended) {
                    return suspended
                }
                return current
            }
            1 -> {
                // Sleeps for the given time in two parts, then resumes the waiter.
                val state = step.toInt()
                run waiting@{
                    if (state != 0) {
                        if (state != 1) {
                            if (state == 2) {
                                ResultChecks.throwOnFailure(current)
                                return@waiting
                            }
                            CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultChecks.throwOnFailure(current)
                    } else {
                        ResultChecks.throwOnFailure(current)
                        step = 1
                        // Example: millis 100 sleeps 92 then 8 milliseconds, 100 in total; step
                        // records which of the two sleeps is pending.
                        if (Delays.delay(millis - 8L, this) === suspended) {
                            return suspended
                        }
                    }
                    step = 2
                    if (Delays.delay(8L, this) === suspended) {
                        return suspended
                    }
                }
                // The waiter is resumed only if it has a continuation stored, with an
                // ElapsedMillis of the requested time rather than a measured one.
                val continuation = (held as TimedWaiter).continuation
                if (continuation != null) {
                    val elapsed = ElapsedMillis(millis)
                    continuation.resumeWith(ResultBox(elapsed))
                }
                return unit
            }
            2 -> {
                // Repeats the two ad steps forever, pausing for the interval between rounds.
                val adLoop = held as dramerex.d8
                val state = step.toInt()
                run scheduling@{
                    if (state != 0) {
                        if (state == 1) {
                            ResultChecks.throwOnFailure(current)
                            // State 1 means the pause before a round has ended, so control goes
                            // straight to the loop.
                            return@scheduling
                        }
                        // Resumed after the first call of a round: the second call is made, then
                        // control falls through to the pause before the next round.
                        if (state == 2) {
                            ResultChecks.throwOnFailure(current)
                            step = 3
                            if (adLoop.c(this) === suspended) {
                                return suspended
                            }
                        } else {
                            if (state != 3) {
                                CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            ResultChecks.throwOnFailure(current)
                        }
                    } else {
                        ResultChecks.throwOnFailure(current)
                    }
                    // Reached on first entry and after a round's second call, so the first round
                    // also waits millis, and every later round is preceded by the same wait.
                    val firstInterval = DurationMath.toDuration(millis, TimeUnitKind.MILLISECONDS)
                    step = 1
                    if (Delays.delayFor(firstInterval, this) === suspended) {
                        return suspended
                    }
                }
                var interval: Long
                do {
                    val now = System.currentTimeMillis()
                    step = 2
                    if (adLoop.a(now, this) === suspended) {
                        // Leaving the loop returns the marker, and the next resume re-enters by
                        // step, so the loop never completes normally.
                        break
                    }
                    step = 3
                    if (adLoop.c(this) === suspended) {
                        break
                    }
                    interval = DurationMath.toDuration(millis, TimeUnitKind.MILLISECONDS)
                    step = 1
                } while (Delays.delayFor(interval, this) !== suspended)
                // Reached only through a suspending call, either a break or a pause that
                // suspended.
                return suspended
            }
            else -> {
                // Sleeps, then runs the ad task once.
                val state = step.toInt()
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultChecks.throwOnFailure(current)
                            return unit
                        }
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(current)
                } else {
                    ResultChecks.throwOnFailure(current)
                    step = 1
                    if (Delays.delayFor(millis, this) === suspended) {
                        return suspended
                    }
                }
                val adTask = held as dramerex.l6
                // step 2 is set before the call, so a resume after it suspends returns Unit
                // without calling it again.
                step = 2
                if (dramerex.l6.a(adTask, this) !== suspended) {
                    return unit
                }
                return suspended
            }
        }
    }
}
