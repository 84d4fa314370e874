/*
 * Kind 0 suspends at most once on owner.await and returns the value it gets. Kind 1 runs a fresh
 * kind 0 instance on owner.dispatcher and maps failures to results. A LoadException becomes an
 * ErrorResult, a CancellationException a CancelledResult, and any other throwable
 * FailedResult(false). It then posts the outcome with a ResultFuture to owner.callbackQueue and
 * returns that future's result.
 */
package unnamed

import kotlin.coroutines.Continuation

import java.util.concurrent.CancellationException

// Suspend lambda over a cache entry: kind 0 awaits the entry; kind 1 runs kind 0 on the
// entry's dispatcher, turns the outcome into a LoadResult and posts it back.
class CancellableAwaiter(
    @JvmField val owner: CacheEntry2,
    completion: Continuation<*>?,
    @JvmField val kind: Byte
) : LambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Set once the single suspending call has been made, so the next invokeSuspend treats its
     * argument as the resumed value.
     */
    @JvmField var started: Boolean = false

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (kind.toInt()) {
            0 -> return CancellableAwaiter(owner, completion, 0)
            else -> return CancellableAwaiter(owner, completion, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val scope = p1 as TaskScope?
        val completion = p2 as Continuation<*>
        when (kind.toInt()) {
            0 -> return (create(scope, completion) as CancellableAwaiter).invokeSuspend(kotlin.Result.success(unit))
            else -> return (create(scope, completion) as CancellableAwaiter).invokeSuspend(kotlin.Result.success(unit))
        }
    }

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        val suspended: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                var value: Any? = result.getOrNull()
                if (started) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    started = true
                    value = owner.await(this)
                }
                return value
            }
            else -> {
                var value: Any? = result.getOrNull()
                val wasStarted = started
                if (!wasStarted) {
                    result.getOrThrow()
                }
                // Failures from the awaited value, including one rethrown on resume, land in the
                // catches below instead of escaping.
                val loadResult: LoadResult? = try {
                    if (wasStarted) {
                        result.getOrThrow()
                    } else {
                        val dispatcher = owner.dispatcher
                        val loader = CancellableAwaiter(owner, null, 0)
                        started = true
                        value = Coroutines.runWithContext(dispatcher, loader, this)
                        if (value === suspended) {
                            return suspended
                        }
                    }
                    value as LoadResult?
                } catch (e: LoadException) {
                    ErrorResult(e.error)
                } catch (e: CancellationException) {
                    CancelledResult()
                } catch (e: Throwable) {
                    Loggers.get()
                    FailedResult(false)
                }
                val deferred = ResultFuture()
                // The result is delivered through the callback queue together with the future, and
                // the caller gets deferred.result rather than loadResult itself.
                owner.callbackQueue.post(DeliverResultRunnable(loadResult, deferred, owner, 8))
                return deferred.result
            }
        }
    }
}
