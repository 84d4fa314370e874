/*
 * Runs one suspending call on a RefreshHost and completes with Unit. Variants 0 and 1 both call
 * refresh on the host's refresher, and variant 2 calls the host's reload. invoke builds a fresh
 * copy through create and starts it with Unit, so started begins false. On first entry the call is
 * made with this object as continuation; if it suspends, the marker is returned, and the later
 * resume only checks the result and returns Unit.
 */
package unnamed

class RefreshAction(
    val owner: RefreshHost,
    completion: Completion?,
    val variant: Byte
) : LambdaBase(2, completion), BinaryFunction {
    /**
     * False until the call is issued; it is set before calling, so a resume never repeats the
     * call.
     */
    var started: Boolean = false

    /**
     * Only host and variant carry over to the copy; value is not used.
     */
    override fun create(completion: Completion?, value: Any?): Completion {
        val host = owner
        return when (variant.toInt()) {
            0 -> RefreshAction(host, completion, 0)
            1 -> RefreshAction(host, completion, 1)
            else -> RefreshAction(host, completion, 2)
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val unit = KotlinUnit.INSTANCE
        val provider = scope as ResultProvider?
        val continuation = completion as Completion?
        return when (variant.toInt()) {
            0 -> (create(continuation, provider) as RefreshAction).invokeSuspend(unit)
            1 -> (create(continuation, provider) as RefreshAction).invokeSuspend(unit)
            else -> (create(continuation, provider) as RefreshAction).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        // Starts as Unit and is replaced only by the suspension marker, so any value that a
        // non-suspending call returns is discarded.
        var outcome: Any? = KotlinUnit.INSTANCE
        val host = owner
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                val wasStarted = started
                if (wasStarted) {
                    if (wasStarted) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val refresher = host.refresher
                    started = true
                    // Example: if refresh finishes without suspending, outcome stays Unit and this
                    // instance completes on the first call.
                    if (refresher.refresh(this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            1 -> {
                val wasStarted = started
                if (wasStarted) {
                    if (wasStarted) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val refresher = host.refresher
                    started = true
                    if (refresher.refresh(this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val wasStarted = started
                if (wasStarted) {
                    if (wasStarted) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    started = true
                    // Same flow as the refresh variants, but reload is called on the host itself.
                    if (host.reload(this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
