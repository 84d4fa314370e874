/*
 * Collects the packages whose cache is worth clearing and adds up their sizes. It builds the app
 * list, waits for the database and warms the per-package cache entries for every package in the
 * size history. It then refreshes size data, optionally keeps only packages in one group, and
 * filters by ignore list and cache size.
 */
package com.lorsaza.gphone.acc.widget.ClearCache

import android.content.Context
import androidx.collection.ArraySet
import com.lorsaza.gphone.acc.group.MyAppsDb
import com.lorsaza.gphone.acc.main.CoreApp
import com.lorsaza.gphone.acc.wnd.PrefWnd
import kotlinx.coroutines.withContext
import unnamed.AppPackageInfo
import unnamed.CoroutineDispatchers
import unnamed.PkgSizeLoaderCoroutine
import unnamed.buildAppList
import unnamed.calcCacheForAllApps
import unnamed.IgnoredAppsStore

internal class PkgCacheSizeCoroutine(
    private val includeAll: Boolean,
    private val context: Context,
    private val userId: Long,
    private val checkMinSize: Boolean
) {
    private var mode = 0

    /**
     *
     * @return pair of package names and their total cache size.
     */
    suspend operator fun invoke(): Pair<List<String>, Long> {
        val random = CoreApp.random
        val appCache = CoreApp.getInstance().appScope!!
        buildAppList(appCache, context)

        val dbLoad = MyAppsDb.launchInstanceLoad()
        // If the database fails to load, the result is an empty list with a total of 0.
        if (!dbLoad.await()) {
            return Pair(emptyList(), 0L)
        }
        val db = MyAppsDb.getInstanceAsync()

        // Copied into an ArrayList so the group filter below can reassign it.
        var pkgs: List<AppPackageInfo> = ArrayList(db.sizeHistoryDao.awaitLoad())
        val pm = context.applicationContext.packageManager
        // Loads an entry for each package into appCache, so the lookup in the final loop can find
        // it.
        pkgs.forEach { appCache.getOrLoad(pm, it.packageName) }
        if (mode != 0) {
            calcCacheForAllApps(context, true, false)
        } else {
            if (includeAll) {
                calcCacheForAllApps(context, false, true)
            }

            // Runs on the main-immediate dispatcher with the coroutine scope passed in, and invoke
            // suspends until it finishes.
            withContext(CoroutineDispatchers.mainImmediateDispatcher) { PkgSizeLoaderCoroutine(this) }
        }

        // keep only apps linked to userId
        if (userId != -1L) {
            val pkgWithUser = db.pkgDao.getAll()
                .filter { it.groupId == userId }
                .mapTo(ArraySet<Long>(0)) { it.pkgId }
            pkgs = pkgs.filter { pkgWithUser.contains(it.id) }
        }

        var totalSize = 0L
        val countExternal = PrefWnd.isCountExternalSize(context)
        val ignoreTiny = PrefWnd.SettingsFragment.getPrefs(context)
            .getBoolean("ignore_tiny_cache2", true)
        val largeCacheSize = PrefWnd.getLargeCacheBytes(context)
        val list = ArrayList<String>()
        pkgs.forEach { fPkg ->
            val pkg = fPkg.packageName
            if (IgnoredAppsStore.isIgnored(pkg))
                return@forEach
            val cache = appCache[pkg]
            // Packages with no entry in appCache are left out and add nothing to the total.
            if (cache != null) {
                val cacheSize = cache.getCacheSize(countExternal, ignoreTiny)
                // A zero cache is always dropped; with checkMinSize set and a 50 MB threshold, a
                // 10 MB cache is dropped and a 60 MB cache is kept.
                if (cacheSize > 0 && (!checkMinSize || cacheSize >= largeCacheSize)) {
                    list.add(pkg)
                    totalSize += cacheSize
                }
            }
        }
        return Pair(list, totalSize)
    }
}
