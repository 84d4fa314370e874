/*
 * A two-way suspend lambda whose kind field chooses the work. Kind 0 returns the result of
 * owner.check, passing any suspension through. Kind 1 awaits owner.run and yields Unit. The
 * started flag is set before the owner is called, so the resume after a suspension only rethrows a
 * failure carried by the result and never calls the owner a second time.
 */
package unnamed

import kotlin.coroutines.Continuation

class CheckStateContinuation(@JvmField val owner: CheckOwner, completion: Continuation<*>?, @JvmField val kind: Byte) : LambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var started: Boolean = false

    /**
     * The value argument is ignored. The new instance copies owner and kind and starts with
     * started false.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (kind.toInt()) {
            0 -> CheckStateContinuation(owner, completion, 0)
            else -> CheckStateContinuation(owner, completion, 1)
        }
    }

    /**
     * Kind 0 goes through create and kind 1 builds its instance directly. Either way a fresh
     * instance is started with a successful Unit result.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val unit = UnitResult.INSTANCE
        return when (kind.toInt()) {
            0 -> {
                val scopeRef = scope as CoroutineScopeRef?
                (create(scopeRef, completion as Continuation<*>) as CheckStateContinuation).invokeSuspend(kotlin.Result.success(unit))
            }
            else -> {
                val scopeRef = scope as CoroutineScopeRef?
                val continuation = completion as Continuation<*>
                CheckStateContinuation(owner, continuation, 1).invokeSuspend(kotlin.Result.success(unit))
            }
        }
    }

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        // getOrNull turns a failed result into null for kind 0's returned state. The getOrThrow
        // calls below still rethrow that failure.
        var state: Any? = result.getOrNull()
        var outcome: Any? = null
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                val z = started
                if (z) {
                    if (z) {
                        result.getOrThrow()
                    } else {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        state = null
                    }
                } else {
                    result.getOrThrow()
                    started = true
                    // On a direct return, owner.check's value is handed back unchanged. On
                    // suspension, COROUTINE_SUSPENDED is returned and the later resume returns
                    // null after the failure check.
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
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    started = true
                    // Only suspension is returned early. Any direct value from owner.run is
                    // discarded in favour of Unit.
                    if (owner.run(this) === suspended) {
                        return suspended
                    }
                }
                outcome = UnitResult.INSTANCE
                return outcome
            }
        }
    }
}
