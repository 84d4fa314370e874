/*
 * Loads counter entries for the fragment's currently selected time range and returns their keys.
 * The DAO query runs through LoadCountersTask on the background dispatcher via withContext. On the
 * resume after a suspension, the loaded entries arrive as the result and go through the same key
 * mapping.
 */
package unnamed

import java.util.ArrayList

class FetchAllCountersContinuation(@JvmField val repository: CacheCleanFragment, completion: CoroutineContinuation?) : CoroutineLambda(2, completion), Lambda2 {
    @JvmField
    var started: Boolean = false

    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        return FetchAllCountersContinuation(repository, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val scopeRef = scope as CoroutineScopeRef?
        return (create(completion as CoroutineContinuation?, scopeRef) as FetchAllCountersContinuation).invokeSuspend(UnitResult.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var state = result
        val z = started
        if (z) {
            if (!z) {
                StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(state)
        } else {
            ResultChecks.throwOnFailure(state)
            val companion = CacheCleanFragment.Companion
            val fragment = repository
            val dao = fragment.counterDao()
            // The time range is read once on the calling thread before the switch, so a later
            // change to the setting does not affect this load.
            val timeRange = (fragment.settings().timeRange.currentValue() as Number).toLong()
            started = true
            state = ContextSwitch.withContext(DispatcherPool.background, LoadCountersTask(dao, timeRange, null), this)
            val suspended = CoroutineState.COROUTINE_SUSPENDED
            if (state === suspended) {
                return suspended
            }
        }
        val entries = state as Iterable<*>
        // The list is presized to the entry count when sizeOrDefault can tell it, otherwise to 10.
        // Every entry must be a CounterEntry or the cast throws.
        val list = ArrayList<Any?>(CollectionUtils.sizeOrDefault(entries, 10))
        for (entry in entries) {
            list.add((entry as CounterEntry).key)
        }
        return CollectionConverters.convert(list)
    }
}
