/*
 * Launches a background coroutine on the cache dispatcher both at construction and from startWork.
 * It also offers fetchGroups, which runs a group query on the IO dispatcher only when tryStart
 * allows it.
 */
package unnamed

class GroupSyncManager : SingleRunTask("_group") {
    @JvmField
    val cache: ObjectHolder = ObjectHolder()

    init {
        CoroutineLauncher.launch(ScopeHolder.scopeOf(this), Dispatchers2.cache, 0, CoroutineLambda(this, null, 10), 2)
    }

    override fun startWork() {
        CoroutineLauncher.launch(ScopeHolder.scopeOf(this), Dispatchers2.cache, 0, CoroutineLambda(this, null, 10), 2)
    }

    suspend fun fetchGroups(): Boolean {
        // Returns false without querying when tryStart refuses. Otherwise reset runs after the
        // query returns.
        if (!tryStart()) return false
        val result = CoroutineLauncher.withContext(Dispatchers2.ioDispatcher, GroupsQueryLambda(this, null, 15)) as Boolean
        reset()
        return result
    }
}
