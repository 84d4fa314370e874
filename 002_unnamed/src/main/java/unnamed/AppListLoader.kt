/*
 * Loads the app list in stages and reports whether it ran. It first awaits a readiness check and
 * returns false on failure, then reads apps, groups and entries from the database, and pushes the
 * results into the host view model. The database is opened on the IO dispatcher, lists are handed
 * to the host on the main dispatcher, and filtering and grouping run on the default dispatcher.
 */
package unnamed

import com.lorsaza.gphone.acc.group.MyAppsDb

import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class AppListLoader(
    val host: ActiveGroupViewModel,
    val appContext: RandomHolder,
    val forceRefresh: Boolean,
    val skipCache: Boolean
) {

    suspend fun load(scope: CoroutineScope2): Boolean {
        // A false result returns before the database is opened, so the host is left unchanged.
        val ready = CoroutineBuilders.startAsync(2, Context2.background, DefaultScope.INSTANCE, ReadyCheck(null)).await() as Boolean
        if (!ready) {
            return false
        }
        val db = withContext(CoroutineDispatchers.ioDispatcher, DbLoader(2, null, 3) as suspend CoroutineScope.() -> Any?) as MyAppsDb
        val allApps = ArrayList(db.appDao.loadAll())
        val packageManager = appContext.packageManager
        // This one sorted copy is used twice: to register each app with the worker, and later as
        // the input to filtering.
        val appsToLoad = allApps.sortedCopy()
        for (app in appsToLoad) {
            host.worker.addEntry(packageManager, app.key)
        }
        if (forceRefresh) {
            AppConfig.refresh(appContext, true, false)
        }
        // Sync runs when forceRefresh is set or skipCache is false, so it is skipped only when
        // forceRefresh is false and skipCache is true.
        if (forceRefresh || !skipCache) {
            SideSheetHelper.sync()
        }
        val groups = ArrayList(db.groupDao.all)
        val random = RandomHolder.random
        val allGroupItem = HashUtils.concat(
            "* ",
            // title of the all-apps group
            AppUtils2.resources.getString(2131886188)
        )
        // The all-apps item has id -1 and is added before sorting, so the comparator places it
        // like any other group.
        groups.add(AppListItem(-1L, allGroupItem, 4))
        CollectionHelpers.sortWith(groups, ItemComparator(8))
        withContext(CoroutineDispatchers.mainDispatcher, ListTask(host, groups, null, 5) as suspend CoroutineScope.() -> Any?)
        host.activeGroups.set(groups)
        val entries = db.entryDao.loadEntries()
        withContext(CoroutineDispatchers.mainDispatcher, EntryTask(host, entries, null, 1) as suspend CoroutineScope.() -> Any?)
        // The filtered list is computed once and feeds both the merge and the grouping steps
        // below.
        val filtered = withContext(CoroutineDispatchers.defaultDispatcher, ListTask(appsToLoad, HostCallback(host), null, 14) as suspend CoroutineScope.() -> Any?) as List<*>
        host.mergedItems.set(withContext(CoroutineDispatchers.mainImmediateDispatcher, MergeTask(host, filtered, entries, null, 7) as suspend CoroutineScope.() -> Any?))
        host.groupedItems.set(withContext(CoroutineDispatchers.defaultDispatcher, ListTask(filtered, entries, null, 4) as suspend CoroutineScope.() -> Any?))
        return true
    }
}
