/*
 * Wraps one call to RefreshRunner.run as a two-argument suspend lambda. invoke makes a fresh copy
 * bound to the given RefreshScope and starts it. invokeSuspend runs the refresh once and, when
 * resumed later, only rethrows a failed result.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ClearCacheRefreshAction(
    @JvmField val source: RefreshSource,
    @JvmField val options: RefreshOptions,
    @JvmField val target: RefreshTarget,
    @JvmField val callback: RefreshCallback,
    completion: Resumable?,
) : SuspendLambdaBase(
    2,
    completion,
), BinaryFunction {
    @JvmField
    var receiver: Any? = null

    @JvmField
    var started: Boolean = false

    override fun create(completion: Resumable?, value: Any?): Resumable {
        val result = ClearCacheRefreshAction(source, options, target, callback, completion)
        result.receiver = value
        return result
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        val scope = value as RefreshScope
        return (create(completion as Resumable?, scope) as ClearCacheRefreshAction).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val scope = receiver as RefreshScope?
        if (started) {
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            receiver = null
            // This is set before the call, so a resume after suspension takes the other branch
            // instead of running the refresh again.
            started = true
            val outcome = RefreshRunner.run(scope, source, options, target, callback, this)
            if (outcome === COROUTINE_SUSPENDED) {
                return outcome
            }
        }
        return Unit
    }
}
