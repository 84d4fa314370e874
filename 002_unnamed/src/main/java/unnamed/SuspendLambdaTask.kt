/*
 * Implements one suspend lambda as a hand-written state machine whose body depends on variant: 0
 * repeats a gesture block while a context is active, waiting for all pointers to lift between
 * runs; 1 reports a press and its release; 2 waits for the gesture's outcome and stores it in a
 * holder. invoke builds a fresh instance through create, bound to the scope and completion, and
 * starts it with a successful Unit result. state records the suspension point to resume at,
 * receiver keeps the scope, and extra keeps the context, the pass, or the down change across
 * suspensions. When a suspending call returns COROUTINE_SUSPENDED, invokeSuspend returns it and is
 * re-entered later with that call's result.
 */
package unnamed

import java.util.concurrent.CancellationException

import kotlin.coroutines.Continuation
/**
 * Suspend lambda shared by three gesture handlers; [variant] selects which body runs.
 */
class SuspendLambdaTask : LambdaBase, Function2<Any?, Any?, Any?> {

    /**
     * Resume label: 0 on first entry; each suspension point sets its own number before the call,
     * and a value a variant does not expect throws.
     */
    @JvmField
    var state: Byte = 0

    /**
     * The scope given to create; invokeSuspend casts it to GestureScope and writes it back before
     * each suspension.
     */
    @JvmField
    var receiver: Continuation<*>? = null

    @JvmField
    val variant: Byte

    /**
     * The block for variant 0, PressCallbacks for 1, ResultHolder for 2.
     */
    @JvmField
    val argument: Any?

    @JvmField
    var extra: Any? = null

    /**
     * Variant 1 needs only the callbacks; extra later holds the down change.
     */
    constructor(callbacks: PressCallbacks?, completion: Continuation<*>?) : super(2, completion) {
        variant = 1
        argument = callbacks
    }

    /**
     * Variants 0 and 2; extra is the Context2 or the EventPass the body reads.
     */
    constructor(extra: Any?, argument: Any?, completion: Continuation<*>?, variant: Byte) : super(2, completion) {
        this.variant = variant
        this.extra = extra
        this.argument = argument
    }

    /**
     * Each call makes a new instance with the same variant, extra and argument, so every run
     * starts at state 0 with its own locals.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val kind = variant
        val arg = argument
        when (kind.toInt()) {
            0 -> {
                val task = SuspendLambdaTask(extra as Context2?, arg as Function2<Any?, Any?, Any?>?, completion, 0)
                task.receiver = value as Continuation<*>
                return task
            }
            1 -> {
                val task = SuspendLambdaTask(arg as PressCallbacks?, completion)
                task.receiver = value as Continuation<*>
                return task
            }
            else -> {
                val task = SuspendLambdaTask(extra as EventPass?, arg as ResultHolder?, completion, 2)
                task.receiver = value as Continuation<*>
                return task
            }
        }
    }

    /**
     * p1 is the scope and p2 the completion; all three branches do the same thing.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val kind = variant
        val unit = UnitValue.INSTANCE
        val scope = p1 as GestureScope?
        val completion = p2 as Continuation<*>
        when (kind.toInt()) {
            0 -> return (create(scope, completion) as SuspendLambdaTask).invokeSuspend(kotlin.Result.success(unit))
            1 -> return (create(scope, completion) as SuspendLambdaTask).invokeSuspend(kotlin.Result.success(unit))
            else -> return (create(scope, completion) as SuspendLambdaTask).invokeSuspend(kotlin.Result.success(unit))
        }
    }

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        val kind = variant
        val finalPass = EventPass.Final
        val unit = UnitValue.INSTANCE
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val arg = argument
        when (kind.toInt()) {
            0 -> {
                // Runs the block repeatedly while the context is active, waiting for all pointers to lift between runs.
                val context = extra as Context2?
                val scope = receiver as GestureScope
                // Maps the resume state to a step: state 1 means the block finished, so step 1
                // waits for pointers up; state 2 means that wait ended, so step 0; state 3 means
                // the post-cancellation wait ended, so step 0; a CancellationException resumed
                // into state 1 or 2 goes to step 2.
                val resumeState = state
                var error: CancellationException? = null
                var step = 0
                if (resumeState.toInt() != 0) {
                    if (resumeState.toInt() != 1) {
                        if (resumeState.toInt() != 2) {
                            if (resumeState.toInt() != 3) {
                                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            result.getOrThrow()
                            step = 0
                        } else {
                            try {
                                result.getOrThrow()
                                step = 0
                            } catch (e: CancellationException) {
                                error = e
                                step = 2
                            }
                        }
                    } else {
                        try {
                            result.getOrThrow()
                            step = 1
                        } catch (e: CancellationException) {
                            error = e
                            step = 2
                        }
                    }
                } else {
                    result.getOrThrow()
                    step = 0
                }
                while (true) {
                    when (step) {
                        0 -> {
                            // When the context is no longer active the loop ends with Unit instead
                            // of running the block again.
                            if (Jobs.isActive(context)) {
                                try {
                                    val block = arg as Function2<Any?, Any?, Any?>
                                    receiver = scope
                                    state = 1
                                    if (block.invoke(scope, this) !== suspended) {
                                        step = 1
                                        continue
                                    }
                                    return suspended
                                } catch (e: CancellationException) {
                                    error = e
                                    step = 2
                                    continue
                                }
                            }
                            return unit
                        }
                        1 -> {
                            try {
                                receiver = scope
                                state = 2
                                // All pointers must lift on the Final pass before the block runs
                                // again.
                                if (GestureLoop.awaitAllPointersUp(scope, finalPass, this) === suspended) {
                                    return suspended
                                }
                                step = 0
                                continue
                            } catch (e: CancellationException) {
                                error = e
                                step = 2
                                continue
                            }
                        }
                        else -> {
                            // A cancellation is rethrown only when the context itself is inactive;
                            // otherwise the loop waits for the pointers to lift and starts the
                            // block again.
                            if (!Jobs.isActive(context)) {
                                throw error!!
                            }
                            receiver = scope
                            state = 3
                            // State 3 resumes without catching CancellationException, so a
                            // cancellation during this wait propagates.
                            if (GestureLoop.awaitAllPointersUp(scope, finalPass, this) === suspended) {
                                return suspended
                            }
                            step = 0
                            continue
                        }
                    }
                }
            }
            1 -> {
                // Reports a press on the first down and a release once that pointer is no longer pressed.
                val callbacks = arg as PressCallbacks
                val scope = receiver as GestureScope
                val resumeState = state
                val down: TouchChange
                var event: Any? = null
                var step: Int
                // State 2 resumes after awaitEvent; the down change comes back from extra, where
                // it was saved before suspending.
                if (resumeState.toInt() == 2) {
                    down = extra as TouchChange
                    result.getOrThrow()
                    event = result.getOrNull()
                    step = 1
                } else {
                    val firstDown: Any?
                    if (resumeState.toInt() != 0) {
                        if (resumeState.toInt() != 1) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        result.getOrThrow()
                        firstDown = result.getOrNull()
                    } else {
                        result.getOrThrow()
                        receiver = scope
                        state = 1
                        // Waits for the first down; onPress fires once it arrives, before any
                        // later event is read.
                        firstDown = DownDetector.awaitFirstDown(scope, this, 2)
                        if (firstDown === suspended) {
                            return suspended
                        }
                    }
                    down = firstDown as TouchChange
                    val uptime = down.uptime
                    callbacks.onPress()
                    step = 0
                }
                outer@ while (true) {
                    if (step != 0) {
                        val changes = (event as TouchEvent).changes
                        val size = changes.size
                        // As long as any change with the down pointer's id is still pressed, it
                        // keeps waiting; for example, if the down id is 3, an event where 3 is
                        // pressed loops, and the next event where 3 is not pressed or is absent
                        // calls onRelease.
                        for (index in 0 until size) {
                            val change = changes[index] as TouchChange
                            if (TouchIds.equal(change.id, down.id) && change.pressed) {
                                step = 0
                                continue@outer
                            }
                        }
                        callbacks.onRelease()
                        return unit
                    }
                    receiver = scope
                    // Kept in extra because locals are lost when the method returns suspended.
                    extra = down
                    state = 2
                    event = scope.awaitEvent(EventPass.Main, this)
                    if (event === suspended) {
                        break
                    }
                    step = 1
                }
                // Reached only through the break, when awaitEvent suspended.
                return suspended
            }
            else -> {
                // Waits for the gesture to end and stores the outcome in the holder.
                val holder = arg as ResultHolder
                // Step 0 awaits an event on the pass in extra, step 1 classifies it, and step 2
                // checks the Final-pass event before looping to step 0.
                val scope = receiver as GestureScope
                val resumeState = state
                val cancelled = CancelOutcome.INSTANCE
                var finalEvent: Any? = null
                var event: Any? = null
                var step: Int
                if (resumeState.toInt() != 0) {
                    if (resumeState.toInt() != 1) {
                        if (resumeState.toInt() != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        result.getOrThrow()
                        finalEvent = result.getOrNull()
                        step = 2
                    } else {
                        result.getOrThrow()
                        event = result.getOrNull()
                        step = 1
                    }
                } else {
                    result.getOrThrow()
                    step = 0
                }
                outer@ while (true) {
                    when (step) {
                        0 -> {
                            val pass = extra as EventPass?
                            receiver = scope
                            state = 1
                            event = scope.awaitEvent(pass, this)
                            if (event !== suspended) {
                                step = 1
                                continue@outer
                            }
                            return suspended
                        }
                        1 -> {
                            val touchEvent = event as TouchEvent
                            val changes = touchEvent.changes
                            val size = changes.size
                            for (index in 0 until size) {
                                // At the first change that has not gone up the loop either returns
                                // or moves on, so reaching the ReleaseOutcome line means every
                                // change went up, and the first change is reported.
                                if (!TouchChecks.changedToUp(changes[index] as TouchChange)) {
                                    // An event of type 2 while a pointer is still down ends with
                                    // ExitOutcome.
                                    if (touchEvent.type == 2) {
                                        holder.value = ExitOutcome.INSTANCE
                                        return unit
                                    }
                                    val count = changes.size
                                    var position = 0
                                    // Each unconsumed change inside the owner's bounds, extended
                                    // by touchPadding, advances; the first consumed or
                                    // out-of-bounds change cancels the gesture.
                                    while (position < count) {
                                        val change = changes[position] as TouchChange
                                        if (!change.isConsumed()) {
                                            val bounds = scope.owner.boundsSize
                                            if (!TouchChecks.isOutOfBounds(change, bounds, scope.touchPadding())) {
                                                position++
                                                continue
                                            }
                                        }
                                        holder.value = cancelled
                                        return unit
                                    }
                                    receiver = scope
                                    state = 2
                                    // When every change is still in play, the same event is read
                                    // again on the Final pass so that consumption by other
                                    // handlers can be seen.
                                    finalEvent = scope.awaitEvent(finalPass, this)
                                    if (finalEvent === suspended) {
                                        return suspended
                                    }
                                    step = 2
                                    continue@outer
                                }
                            }
                            holder.value = ReleaseOutcome(changes[0] as TouchChange)
                            return unit
                        }
                        else -> {
                            val changes = (finalEvent as TouchEvent).changes
                            val size = changes.size
                            for (index in 0 until size) {
                                // Any change consumed on the Final pass cancels; otherwise the
                                // machine returns to step 0 for the next event.
                                if ((changes[index] as TouchChange).isConsumed()) {
                                    holder.value = cancelled
                                    return unit
                                }
                            }
                            step = 0
                            continue@outer
                        }
                    }
                }
            }
        }
    }
}
