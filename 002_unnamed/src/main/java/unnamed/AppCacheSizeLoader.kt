/*
 * Works out which installed packages have cache worth reporting and their combined size. It
 * reloads the storage repository, then awaits a boot check; when that check returns false, it
 * returns an empty BatchResult with size 0. Otherwise it reads package groups from the database
 * and refreshes each package's storage entry. When forceRefresh is set, it runs a cache cleanup
 * before preparation. It then narrows the groups by an optional group filter and sums the sizes of
 * those that pass the settings-based filters.
 */
package unnamed

import android.content.Context
import com.lorsaza.gphone.acc.group.MyAppsDb
import com.lorsaza.gphone.acc.pref.PrefsWnd
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

object AppCacheSizeLoader {
    suspend fun load(
        forceRefresh: Boolean,
        context: Context,
        groupFilterId: Long,
        applyMinimumFilter: Boolean,
    ): BatchResult {
        val rnd2 = RandomHolder.random
        val storageRepo = SideSheetHelper.obtainDefaultInstance().storageRepo
        storageRepo.reload(context)
        // The boot check runs on the main immediate context through AppScope, and its Boolean
        // result gates all remaining work.
        val started = AppScope.scope.async(CoroutineContexts.mainImmediateContext, block = BootCheckTask(null)).await()
        if (!started) {
            val zero = 0L
            return BatchResult(emptyList(), zero)
        }
        else {
            val fullClean = false

            // Database access is moved onto the background context rather than the caller's
            // context.
            val db_: MyAppsDb = withContext(CoroutineContexts.background) { ActivityUtils.getDbOrMore() }


            val allPkgGroups = db_.pkgGroupDao.allPkgGroups()


            val pkgGroups = CalcLog.process(ArrayList(allPkgGroups))
            val pkgManager = context.applicationContext.packageManager
            // Every group's entry is refreshed before any size is read below, so findEntry works
            // from current data.
            for (pg in pkgGroups) {
                storageRepo.refreshPackage(pkgManager, pg.packageName)
            }
            // A full clean skips the preparation step below.
            if (fullClean) {
                CacheCleaner.cleanup(context, true, false)
            } else {
                if (forceRefresh) {
                    CacheCleaner.cleanup(context, false, true)
                }
                AttrUtil.prepare()
            }


            val pkgsMiscs = db_.pkgMisc.all


            // A value of -1 means no filter. Otherwise the matching pkgMisc rows supply pkgId
            // values and groups are kept by id: with rows (groupId 3, pkgId 10) and (5, 11) and
            // filter 3, only the group with id 10 stays.
            val shownGroups = if (groupFilterId == -1L) {
                pkgGroups
            } else {
                val idSet = PackageFilter(0)
                for (pkgsMisc in pkgsMiscs) {
                    if (pkgsMisc.groupId == groupFilterId) idSet.add(pkgsMisc.pkgId)
                }
                pkgGroups.filter { pg -> idSet.contains(pg.id) }
            }
            val includeExtKey = PrefsWnd.componentExtraKey
            val includeExtSize =
                SettingsHelper.isCountExternalSize()
            val ignoreTinyCache =
                SettingsHelper.isIgnoreTinyCache2()
            val largeCacheFilter =
                SettingsHelper.getLargeCacheSize()
            val results = ArrayList<String>()
            var sumSize = 0L
            for (pg in shownGroups) {
                val packageName = pg.packageName
                if (IgnoredAppsRegistry.isIgnored(packageName)) {
                    continue
                }
                val entry = storageRepo.findEntry(packageName)
                if (entry == null) continue
                val size =
                    entry.sizeBytes(includeExtSize, ignoreTinyCache)
                // Entries of zero or negative size are never listed or summed.
                if (size <= 0) continue
                // With a threshold of 1000, a 999-byte entry is dropped while a 1000-byte entry is
                // kept.
                if (applyMinimumFilter && (size < largeCacheFilter)) continue
                results.add(packageName)
                sumSize += size
            }
            // sumSize covers exactly the packages in results.
            return BatchResult(results, sumSize)
        }
    }
}
