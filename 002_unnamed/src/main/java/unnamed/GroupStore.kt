/*
 * Passes "_group" to NamedStore and starts a group load task on the main-immediate dispatcher at
 * construction. checkAndRun returns false unless tryStart succeeds; otherwise it runs a refresh on
 * the IO dispatcher, calls end, and returns the refresh's Boolean.
 */
package unnamed

class GroupStore : NamedStore("_group") {
    val mutex = GroupMutex()
    val state = SpecProvider.create()

    init {
        Coroutines.launch(ScopeUtil.scopeOf(this), DispatcherSet.mainImmediateDispatcher, 0, GroupLoadTask(this, null, 2.toByte()), 2)
    }

    suspend fun checkAndRun(): Boolean {
        if (!tryStart()) return false
        try {
            return Coroutines.runIn(DispatcherSet.ioDispatcher, GroupRefreshTask(this, null, 0.toByte())) as Boolean
        } finally {
            end()
        }
    }
}
