/*
 * Reloads the data behind AppsOfGroupsViewModel. It waits for the database, loads each
 * size-history package into the view model's service, and can rebuild the icon caches and start
 * the size loader. It then fills in the groups, the pending packages, the widget items and the
 * per-group counts. The groupsById map and itemList are changed on the main dispatcher, while
 * LiveData values are posted.
 */
package unnamed

import com.lorsaza.gphone.acc.group.MyAppsDb
import com.lorsaza.gphone.acc.main.CoreApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AppsOfGroupsReloadCoroutine {
    suspend fun reload(
        merged: AppsOfGroupsViewModel,
        app: CoreApp,
        forceRefreshIcon: Boolean,
        forcePlay: Boolean
    ): Boolean {
        // Returns false and leaves the view model untouched if the database load reports failure.
        if (!MyAppsDb.launchInstanceLoad().await()) {
            return false
        }
        val db = MyAppsDb.getInstanceAsync()
        val pkgs = db.sizeHistoryDao.awaitLoad().toMutableList()
        val pm = app.packageManager
        for (i in pkgs) {
            merged.service?.getOrLoad(pm, i.packageName)
        }
        if (forceRefreshIcon) {
            calcCacheForAllApps(app, true, false)
        }
        // The size loader starts when icons are force-refreshed or when forcePlay is false.
        val dbBusyRelax = forceRefreshIcon || !forcePlay
        if (dbBusyRelax) {
            withContext(CoroutineDispatchers.mainImmediateDispatcher) { PkgSizeLoaderCoroutine(this) }
        }
        // The groups as the pickers list them: the "all apps" entry (id -1, whose count is the
        // number of apps) and the stored groups, by name.
        val groups = withContext(Dispatchers.IO, GroupLoader(db, null) as suspend CoroutineScope.() -> List<CacheGroup>)
        withContext(Dispatchers.Main) {
            merged.groupsById.clear()
            groups.forEach {
                merged.groupsById[it.id] = it
            }
        }
        merged.groups.postValue(groups)
        val pendingPkgs = db.pkgDao.getAll()
        withContext(Dispatchers.Main) {
            merged.itemList.clear()
            merged.itemList.addAll(pendingPkgs)
        }
        // Widget items and group counts both come from this filtered, sorted package list together
        // with the pending packages read from pkgDao.
        val sortedPkgs = withContext(Dispatchers.Default) {
            (FilterSortedPkgsSuspend(pkgs, FeatureFlags(merged), null) as suspend CoroutineScope.() -> List<AppPackageInfo>)()
        }
        merged.widgets.postValue(withContext(Dispatchers.Unconfined) {
            buildWidgetItems(merged, sortedPkgs, pendingPkgs)
        })
        merged.countsByGroup.postValue(withContext(Dispatchers.Default) {
            (AppCountPerGroupCoroutine(sortedPkgs, pendingPkgs, null) as suspend CoroutineScope.() -> Map<Long, Int>)()
        })
        return true
    }
}
