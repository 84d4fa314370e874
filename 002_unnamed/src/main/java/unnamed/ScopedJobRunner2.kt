/*
 * Runs a pointer gesture as a suspend lambda over an AwaitScope: it waits for a down event and,
 * for pointer types 1 and 3, runs a PassAwaiter under the scope's timeout. If that wait ends with
 * PointerTimeoutException, it starts a FlagUpdateTask on the outer scope with the controller and
 * the shared flag, then waits for the up event and consumes it. The state byte selects where
 * invokeSuspend resumes, and the saved fields carry locals across each suspension. Every exit sets
 * the flag back to false, and failures rethrow only after that reset.
 */
package unnamed

class ScopedJobRunner2(
    val scope: CoroutineScope,
    val controller: ExpandedStateController,
    completion: Continuation3<*>?
) : RestrictedSuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * The flag built on the first pass, starting at false; it is kept here so every resumed step
     * and every failure path can reset the same instance.
     */
    var completer: StateFlowImpl? = null
    /**
     * Resume point: 0 starts, 1 follows the down event, 2 follows the timed wait and 3 follows the
     * up event; any other value is rejected.
     */
    var state: Byte = 0
    var continuation: Any? = null
    var savedTimeout: Long = 0
    var phase: StartupStage? = null
    var lastState: Byte = 0

    override fun create(completion: Continuation3<*>?, value: Any?): Continuation3<*> {
        val copy = ScopedJobRunner2(scope, controller, completion)
        // The AwaitScope receiver is stored in continuation and read back by invokeSuspend on
        // every pass.
        copy.continuation = value as Continuation3<*>?
        return copy
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val flow = p1 as AwaitScope?
        return (create(p2 as Continuation3<*>?, flow) as ScopedJobRunner2).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(value: Any?): Any? {
        var result = value
        val flow = continuation as AwaitScope?
        val label = state
        val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
        val focusState: StateFlowImpl
        if (label == 3.toByte()) {
            focusState = completer!!
            try {
                SupportUtils.throwOnFailure(result)
            } catch (e: Throwable) {
                focusState.setValue(false)
                throw e
            }
        } else {
            val pointerType: Byte
            val timeout: Long
            val pass: StartupStage?
            // Set when the timeout expired before the pointer was released.
            var timedOut = false
            if (label == 2.toByte()) {
                pointerType = lastState
                timeout = savedTimeout
                pass = phase
                focusState = completer!!
                try {
                    SupportUtils.throwOnFailure(result)
                } catch (e: PointerTimeoutException) {
                    timedOut = true
                } catch (e: Throwable) {
                    focusState.setValue(false)
                    throw e
                }
            } else {
                val down: Any?
                if (label == 1.toByte()) {
                    timeout = savedTimeout
                    pass = phase
                    focusState = completer!!
                    SupportUtils.throwOnFailure(result)
                    down = result
                } else if (label == 0.toByte()) {
                    SupportUtils.throwOnFailure(result)
                    focusState = CompatUtils2.toSafeValue(false)
                    // The timeout is read once from the current scope and saved, so the timed wait
                    // and the later steps use the same value.
                    timeout = flow!!.currentScope().timeoutMillis()
                    continuation = flow
                    completer = focusState
                    pass = StartupStage.Initial
                    phase = pass
                    savedTimeout = timeout
                    state = 1
                    down = PointerHelpers.awaitDown(flow, this, 1)
                    if (down === suspended) {
                        return suspended
                    }
                } else {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                pointerType = (down as PointerChange).type
                // Any other pointer type ends the gesture at once, leaving the flag at its initial
                // false.
                if (pointerType != 1.toByte() && pointerType != 3.toByte()) {
                    return UnitValue.INSTANCE
                }
                try {
                    val block = PassAwaiter(pass, null, 0)
                    continuation = flow
                    completer = focusState
                    phase = pass
                    savedTimeout = timeout
                    lastState = pointerType
                    state = 2
                    if (flow!!.withTimeout(timeout, block, this) === suspended) {
                        return suspended
                    }
                } catch (e: PointerTimeoutException) {
                    timedOut = true
                } catch (e: Throwable) {
                    focusState.setValue(false)
                    throw e
                }
            }
            // The block finished before the timeout, so no job is started and the gesture ends
            // after the reset.
            if (!timedOut) {
                focusState.setValue(false)
                return UnitValue.INSTANCE
            }
            try {
                // The task is started before the up event is awaited, so it is not held back by
                // that wait, and it receives the same flag that every exit below resets.
                CoroutineLauncher.startJob(scope, null, 4, FlagUpdateTask(focusState, controller, null, 2), 1)
                continuation = null
                completer = focusState
                phase = null
                savedTimeout = timeout
                lastState = pointerType
                state = 3
                val up = PointerHelpers.awaitUp(flow, pass, this)
                if (up === suspended) {
                    return suspended
                }
                result = up
            } catch (e: Throwable) {
                focusState.setValue(false)
                throw e
            }
        }
        try {
            val change = result as PointerChange?
            change?.consume()
        } catch (e: Throwable) {
            focusState.setValue(false)
            throw e
        }
        focusState.setValue(false)
        return UnitValue.INSTANCE
    }
}
