package unnamed

/**
 * Kind 0 returns whatever owner.check produces. Any other kind runs owner.run and returns Unit.
 */
class CheckStateContinuation(@JvmField val owner: CheckOwner, completion: CoroutineContinuation?, @JvmField val kind: Byte) : CoroutineLambda(2, completion), Lambda2 {
    @JvmField
    var started: Boolean = false

    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        return when (kind.toInt()) {
            0 -> CheckStateContinuation(owner, completion, 0)
            else -> CheckStateContinuation(owner, completion, 1)
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val unit = UnitResult.INSTANCE
        return when (kind.toInt()) {
            0 -> {
                val scopeRef = scope as CoroutineScopeRef?
                (create(completion as CoroutineContinuation?, scopeRef) as CheckStateContinuation).invokeSuspend(unit)
            }
            else -> {
                // Builds the instance directly instead of through create. The result is the same:
                // a new instance with started false.
                val scopeRef = scope as CoroutineScopeRef?
                val continuation = completion as CoroutineContinuation?
                CheckStateContinuation(owner, continuation, 1).invokeSuspend(unit)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var state = result
        var outcome: Any? = null
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                val z = started
                if (z) {
                    if (z) {
                        ResultChecks.throwOnFailure(state)
                    } else {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        state = null
                    }
                } else {
                    ResultChecks.throwOnFailure(state)
                    // Set before the call, so a resume only rethrows a failure and returns the
                    // result.
                    started = true
                    state = owner.check(this)
                    if (state === suspended) {
                        state = suspended
                    }
                }
                return state
            }
            else -> {
                val z = started
                if (z) {
                    if (!z) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultChecks.throwOnFailure(state)
                } else {
                    ResultChecks.throwOnFailure(state)
                    // Set before the call, so a resume only rethrows a failure.
                    started = true
                    if (owner.run(this) === suspended) {
                        return suspended
                    }
                }
                // The value from owner.run is discarded. Kind 1 always finishes with Unit.
                outcome = UnitResult.INSTANCE
                return outcome
            }
        }
    }
}
