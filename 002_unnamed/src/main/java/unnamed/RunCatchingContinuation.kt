/*
 * Two variants chosen by kind. Kind 0 returns owner.await's result, passing any suspension
 * through. Kind 1 runs a fresh kind 0 instance on owner.dispatcher through withContext. It turns
 * the outcome or any thrown error into a TaskResult, posts a DeliverResultTask carrying it to
 * owner.resultHandler, and returns holder.value. started keeps a resume from starting the work
 * again.
 */
package unnamed

import java.util.concurrent.CancellationException

class RunCatchingContinuation(@JvmField val owner: TaskRunner, completion: CoroutineContinuation?, @JvmField val kind: Byte) : CoroutineLambda(2, completion), Lambda2 {
    @JvmField
    var started: Boolean = false

    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        return when (kind.toInt()) {
            0 -> RunCatchingContinuation(owner, completion, 0)
            else -> RunCatchingContinuation(owner, completion, 1)
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val unit = UnitResult.INSTANCE
        val scopeRef = scope as CoroutineScopeRef?
        val continuation = completion as CoroutineContinuation?
        return when (kind.toInt()) {
            0 -> (create(continuation, scopeRef) as RunCatchingContinuation).invokeSuspend(unit)
            else -> (create(continuation, scopeRef) as RunCatchingContinuation).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var state = result
        val suspended: Any? = CoroutineState.COROUTINE_SUSPENDED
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
                    started = true
                    state = owner.await(this)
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
                        return null
                    }
                } else {
                    ResultChecks.throwOnFailure(state)
                }
                // runs the plain variant on the owner's dispatcher and turns every failure into a result
                val outcome: TaskResult? = try {
                    // On resume the failure check sits inside the try, so an exception carried
                    // into the resume is mapped the same way as one thrown directly by
                    // withContext.
                    if (z) {
                        ResultChecks.throwOnFailure(state)
                    } else {
                        val dispatcher = owner.dispatcher
                        // The inner kind 0 block gets a null completion here. withContext supplies
                        // the continuation when it starts it.
                        val block = RunCatchingContinuation(owner, null, 0)
                        started = true
                        state = ContextSwitch.withContext(dispatcher, block, this)
                        if (state === suspended) {
                            return suspended
                        }
                    }
                    state as TaskResult?
                } catch (e: TaskException) {
                    ErrorResult(e.reason)
                } catch (e: CancellationException) {
                    CancelledResult()
                } catch (e: Throwable) {
                    // Any other throwable becomes FailureResult(false) after the log level and
                    // provider are read.
                    val level = LogConfig.level
                    LogProvider.get()
                    FailureResult(false)
                }
                val holder = ResultHolder()
                // The result reaches the handler as a posted task. holder.value is read
                // immediately after posting, so it holds only what DeliverResultTask has put there
                // by then.
                owner.resultHandler.post(DeliverResultTask(outcome, holder, owner, 8))
                return holder.value
            }
        }
    }
}
