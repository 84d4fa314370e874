/*
 * A two-way suspend lambda over a CacheCleanFragment. Kind 0 passes a new DedupTask to the
 * fragment's dedupCache, and kind 1 calls updateCacheInfo on the fragment. Both discard the call's
 * own value: they return COROUTINE_SUSPENDED when it suspends and Unit otherwise. After a resume,
 * only a carried failure is rethrown before Unit is returned.
 */
package unnamed

class SyncRepositoryContinuation(@JvmField val repository: CacheCleanFragment, completion: CoroutineContinuation?, @JvmField val kind: Byte) : CoroutineLambda(2, completion), Lambda2 {
    @JvmField
    var started: Boolean = false

    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        return when (kind.toInt()) {
            0 -> SyncRepositoryContinuation(repository, completion, 0)
            else -> SyncRepositoryContinuation(repository, completion, 1)
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val unit = UnitResult.INSTANCE
        val scopeRef = scope as CoroutineScopeRef?
        val continuation = completion as CoroutineContinuation?
        return when (kind.toInt()) {
            0 -> (create(continuation, scopeRef) as SyncRepositoryContinuation).invokeSuspend(unit)
            else -> (create(continuation, scopeRef) as SyncRepositoryContinuation).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        // Unit is the default return. It is replaced only when the call suspends.
        var outcome: Any? = UnitResult.INSTANCE
        val fragment = repository
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                val z = started
                if (z) {
                    if (z) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val cache = fragment.dedupCache
                    val task = DedupTask(fragment, null)
                    started = true
                    // The DedupTask is handed to the cache with this as continuation. A direct
                    // result is dropped, and only suspension changes what is returned.
                    if (cache.invoke(task, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val z = started
                if (z) {
                    if (z) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    started = true
                    val companion = CacheCleanFragment.Companion
                    // started is already true, so the resume after this suspension goes straight
                    // to the failure check.
                    if (fragment.updateCacheInfo(this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
