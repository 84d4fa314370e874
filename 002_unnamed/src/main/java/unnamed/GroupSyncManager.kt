/*
 * Launches a background coroutine on the cache dispatcher both at construction and from startWork.
 * It also offers fetchGroups, which runs a group query on the IO dispatcher only when tryStart
 * allows it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GroupSyncManager : SingleRunTask("_group") {
    @JvmField
    val cache: ObjectHolder = ObjectHolder()

    init {
        ScopeHolder.scopeOf(this).launch(Dispatchers2.cache, CoroutineStart.DEFAULT, CoroutineLambda(this, null, 10) as suspend CoroutineScope.() -> Unit)
    }

    override fun startWork() {
        ScopeHolder.scopeOf(this).launch(Dispatchers2.cache, CoroutineStart.DEFAULT, CoroutineLambda(this, null, 10) as suspend CoroutineScope.() -> Unit)
    }

    suspend fun fetchGroups(): Boolean {
        // Returns false without querying when tryStart refuses. Otherwise reset runs after the
        // query returns.
        if (!tryStart()) return false
        try {
            return withContext(CoroutineDispatchers.ioDispatcher, GroupsQueryLambda(this, null, 15) as suspend CoroutineScope.() -> Any?) as Boolean
        } finally {
            reset()
        }
    }
}
