/*
 * Opens the app-group database after Startup is ready and rebuilds its cache-size data.
 * updateCacheSizes maps each item's name to a size and hands the items, sizes and database to an
 * importer under GroupSyncManager's lock.
 */
package unnamed

import com.lorsaza.gphone.acc.group.MyAppsDb

class CacheSizeCollector : Repository() {
    suspend fun loadDatabase(): Any? {
        Startup.ensureReady()
        // When AppDatabase yields null, GroupManager is skipped and null is returned.
        return CoroutineLauncher.runOn(CoroutineDispatchers.unconfinedDispatcher) { AppDatabase.value(it) }
            ?.let { CoroutineLauncher.runOn(CoroutineDispatchers.unconfinedDispatcher) { it2 -> GroupManager.value(it2, it) } }
    }

    suspend fun updateCacheSizes(items: ArrayList<out Pair<*, String>>): Boolean {
        Startup.ensureReady()
        val db = CoroutineLauncher.runOn(CoroutineDispatchers.ioDispatcher) { AppDatabase.value(it) } as MyAppsDb?
            ?: return false

        val cacheSizes = CacheSizeMap()
        for (item in items) {
            val name = item.second
            // Reuse the stored entry, or insert a new one for this name.
            val size = db.presenterHost().queryDataUsage(name)?.size
                ?: db.presenterHost().delayFor(CacheEntry(0L, name, 14))
            cacheSizes.put(size, name)
        }
        db.storageHost().updateConnectionCount()
        val importer = AppGroupImporter(items, cacheSizes, db, ClearCacheStats())
        GroupSyncManager.runWithLock(db, importer)
        // This returns false only when no database is available; other failures show only as thrown exceptions.
        return true
    }
}
