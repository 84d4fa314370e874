/*
 * Emits one value, MutationPolicies.emptyValue, to a collector as a resumable suspend lambda that
 * takes a target, an error and a continuation. invoke builds a fresh instance for the kind branch,
 * stores the target as collector and the error as exception, and runs invokeSuspend at once. The
 * first invokeSuspend pass emits and marks the instance started. If emit suspends,
 * COROUTINE_SUSPENDED is passed back, and a later resume only rethrows a failure result before
 * finishing with Unit.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class EmitSuspendLambda(i: Int, completion: Continuation3?, val kind: Byte):
        LambdaBase(i, completion), ActionHandler {
    /**
     * Stays false until the first pass has emitted; it decides whether a call is the initial run
     * or a resume after emit suspended.
     */
    var started = false
    var exception: Throwable? = null
    /**
     * invoke must set this before the first invokeSuspend, which dereferences it with !!; it is
     * cleared before emitting, so the suspended instance no longer holds the emitter.
     */
    var collector: Emitter? = null

    /**
     * Each call allocates a new instance instead of reusing this one. The first constructor
     * argument is always 3. Kind 0 keeps 0, and every other kind maps to 1.
     */
    override fun invoke(target: Any?, error: Any?, continuation: Any?): Any? =
        when (kind.toInt()) {
            0 -> (EmitSuspendLambda(3, (continuation as Continuation3?), 0))
                .run {
                    collector = (target as Emitter?)
                    exception = (error as Throwable?)
                    invokeSuspend(Unit)
                }
            else -> (EmitSuspendLambda(3, (continuation as Continuation3?), 1))
                .run {
                    collector = (target as Emitter?)
                    exception = (error as Throwable?)
                    invokeSuspend(Unit)
                }
        }

    // Emits the empty value once to the collector; later resumes only check the result.
    override fun invokeSuspend(result: Any?): Any? =
        when (kind.toInt()) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                when (started) {
                    true -> when (started) {
                        true -> {
                            // On resume, result carries the outcome of emit: a failure is rethrown
                            // here, and success completes with Unit.
                            ResultChecks.throwOnFailure(result)
                            Unit
                        }
                        else -> {
                            KeyDispatcher.throwState("call to 'resume' before 'invoke' with coroutine")
                            null
                        }
                    }
                    else -> {
                        ResultChecks.throwOnFailure(result)
                        val emitter = collector
                        exception.toString()
                        val value = MutationPolicies.emptyValue
                        // Clearing collector and setting started before emit means a resume of
                        // this continuation takes the started branch and never emits a second
                        // time.
                        collector = null
                        started = true
                        // emit gets this as its continuation. COROUTINE_SUSPENDED is forwarded
                        // unchanged so the caller suspends, and any other return means emit
                        // finished synchronously.
                        when (emitter!!.emit(value, this)) {
                            suspended -> suspended
                            else -> Unit
                        }
                    }
                }
            }
            else -> {
                // Kind 1 runs exactly the same steps as kind 0.
                val suspended = COROUTINE_SUSPENDED
                when (started) {
                    true -> when (started) {
                        true -> {
                            ResultChecks.throwOnFailure(result)
                            Unit
                        }
                        else -> {
                            KeyDispatcher.throwState("call to 'resume' before 'invoke' with coroutine")
                            null
                        }
                    }
                    else -> {
                        ResultChecks.throwOnFailure(result)
                        val emitter = collector
                        exception.toString()
                        val value = MutationPolicies.emptyValue
                        collector = null
                        started = true
                        when (emitter!!.emit(value, this)) {
                            suspended -> suspended
                            else -> Unit
                        }
                    }
                }
            }
        }

}
