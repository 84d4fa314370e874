/*
 * Collects the packages whose cache size counts for one scan and sums their sizes. It loads the
 * app settings, asks a background check whether a scan may run, and then reads every app entry
 * from the apps database and calls remove on the settings for each package. After an optional
 * cache refresh and a wait for readiness, it can narrow the list to one group. It keeps each
 * package whose settings entry reports a positive cache size.
 */
package unnamed

import android.content.Context
import com.lorsaza.gphone.acc.group.MyAppsDb
import com.lorsaza.gphone.acc.pref.PrefsWnd

class ScanAppsTask(
    val fullScan: Boolean,
    val context: Context,
    val uid: Long,
    val sizeFilter: Boolean
) {

    suspend fun invoke(scope: WorkScope): ScanResult {
        val random = RandomHolder.random
        val db: AppSettings2 = AppGlobals.get().appSettings
        val refreshAll = false
        AppSettingsLoader.load(db, context)

        // If the background check says no, the method returns an empty result with a total of zero
        // before it touches the database.
        val allowed = CoroutineHelpers.startAsync(
            2,
            Workers.shared,
            BackgroundScope.instance,
            ScanAllowedCheck(null)
        ).await() as Boolean
        if (!allowed) {
            return ScanResult(EmptyItems.instance, 0L)
        }

        val cache: MyAppsDb = CoroutineHelpers.runWith(Workers.io, AppsDbTask(2, null, 3))
        val entries: Collection<AppEntry> = cache.appsDao().loadAll()
        val list: List<AppEntry> = ListUtils.arrange(ArrayList(entries))
        val pm = context.applicationContext.packageManager
        for (entry in list) {
            // Removal runs for every entry in the arranged list, even when a group filter narrows
            // the list afterwards.
            db.remove(pm, entry.packageName)
        }

        // A full refresh skips the final wait; otherwise refresh (when asked) and wait for it.
        if (refreshAll) {
            CacheRefresher.refresh(context, true, false)
        } else {
            if (fullScan) {
                CacheRefresher.refresh(context, false, true)
            }
            Coordination.awaitReady()
        }

        val sizes = cache.groupsDao().allMembers()
        var appList: List<AppEntry> = list
        // -1 means no group filter
        if (uid != -1L) {
            // A group member matches when its uid equals this task's uid. A member's value is
            // compared with an entry's id.
            val filtered = sizes.filter { it.uid == uid }
            val pkgs = IdSet(0)
            for (member in filtered) {
                pkgs.add(member.value)
            }
            appList = list.filter { pkgs.contains(it.id) }
        }

        val prefix = PrefsWnd.appsPrefix
        val accountForExternal = CachePrefs.isCountExternalSize()
        val includeSystemApps = CachePrefs.isShowSystemAppsInGroups()
        val largeSize = CachePrefs.getLargeCacheSize()
        val collected = ArrayList<String>()
        var totalSize = 0L

        for (entry in appList) {
            val pkg = entry.packageName
            if (PackageFilter.isExcluded(pkg)) continue

            // A package is skipped if it has no settings entry, if its size is zero or negative,
            // or, when sizeFilter is set, if its size is below the large-cache threshold. For
            // example, with a threshold of 10 MB, a 4 MB package is dropped only when sizeFilter
            // is true.
            val info = db.get(pkg) ?: continue
            val size = info.getCacheSize(accountForExternal, includeSystemApps)
            if (size <= 0L) continue
            if (sizeFilter && size < largeSize) continue

            collected.add(pkg)
            totalSize += size
        }

        return ScanResult(collected, totalSize)
    }

}
