/*
 * Suspending wrapper that calls repo.computeCacheStats once with the context and target size,
 * choosing the second argument from mode: 2 for mode 0 and 1 for any other mode. hasResumed is set
 * before the call, so a resume after suspension only rethrows a failure and returns Unit, dropping
 * the call's result.
 */
package unnamed

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

final class ContextCoroutine(
    @JvmField val repo: CacheRepository,
    @JvmField val ctx: Context,
    @JvmField val targetSizeBytes: Long,
    completion: Continuation<Any?>?,
    @JvmField val mode: Byte,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    @JvmField var hasResumed = false

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        // Any mode other than 0 becomes 1 in the copy, which still selects the same branch.
        return when (mode.toInt()) {
            0 -> ContextCoroutine(repo, ctx, targetSizeBytes, completion, 0)
            else -> ContextCoroutine(repo, ctx, targetSizeBytes, completion, 1)
        }
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p2, p1) as ContextCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(input: Any?): Any? {
        if (hasResumed) {
            if (hasResumed) throwOnFailure(input)
            else {
                error("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        } else {
            throwOnFailure(input)
            hasResumed = true
            // For example, mode 0 with a target of 500 calls computeCacheStats(ctx, 2, 500, this).
            val freed = when (mode.toInt()) {
                0 -> {
                    repo.computeCacheStats(ctx, 2, targetSizeBytes, this)
                }
                else -> {
                    repo.computeCacheStats(ctx, 1, targetSizeBytes, this)
                }
            }
            if (freed === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        return Unit
    }
}
