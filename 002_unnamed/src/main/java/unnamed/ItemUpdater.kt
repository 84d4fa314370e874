/*
 * Runs an update task for the named item on the IO dispatcher while holding the shared queue lock;
 * the repo is registered with addFile for the duration and closed afterwards.
 */
package unnamed

class ItemUpdater(val name: String, val repo: CacheEntryStore) {

    suspend fun update(scope: CoroutineScope2) {
        val index = AppScope.addFile(repo)
        val lock = AppScope.queueLock
        lock.lock()
        try {
            CoroutineBuilders.withContext(AppScope.ioDispatcher, UpdateTask(repo, index, name, null, 3))
        } finally {
            lock.unlock(null)
            AppScope.closeFile(repo)
        }
    }
}
