/*
 * Records each package's storage sizes (code, data and cache, plus their external counterparts) as
 * AppSizeHistory rows. scanPackageSizes is the entry point. Under a lock it loads PackageStats for
 * all packages, maps them by name, and calls updatePackages for each package in the deleter's
 * cleanupOrphans list. updatePackages first calls refreshIfStale, which may add a row stamped with
 * the scan time and mode. It then calls refreshEntry, which merges the sizes into the type-0 row
 * keyed to the next hour boundary, or creates that row. Reads go through runTransactionBlock with
 * flags true,false and writes with false,true, always on the shared scope.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageStats
import com.lorsaza.gphone.acc.group.MyAppsDb
import java.util.Calendar

/**
 * Every database call in this class passes scope to runTransactionBlock.
 */
class AppCacheScanner(
    val scope: FlowTransform
): AbstractTaskBase() {
    /**
     * Held for the whole of scanPackageSizes, so two scans never interleave their reads and
     * writes. It is released in finally, even on the early return after a failed boot check.
     */
    val mutex = SuspendLock()
    val saveChannel = ChannelBuffer(4)
    val loadChannel = FlowBuffer(4)

    companion object {
        // Returns at once when db is already open. Otherwise it hands DispatchTask2 to
        // executeWithDelay with 200 and 0, and returns without checking isOpen again.
        suspend fun awaitDatabase(db: MyAppsDb) {
            if (db.isOpen()) {
                return
            }
            CommonUtils.executeWithDelay(200L, 0L, DispatchTask2(db, 9))
        }
    }

    override suspend fun deleteEntry(item: Any?): Int {
        // Runs the same AppSizeHistoryWriteBlock as saveEntry, but with flag 1 instead of 0.
        // refreshEntry passes it the merged copy of an existing row.
        return WidgetActionUtils.runTransactionBlock(scope, false, true, AppSizeHistoryWriteBlock(this, item as AppSizeHistory, 1))
    }

    suspend fun waitForSettle(context: Context, timeout: Long): Boolean {
        // A first true skips the wait. Otherwise the result is the isSettled state after
        // SettleCheck has run with the given timeout.
        if (ChainSolver.isSettled(context)) {
            return true
        }
        CommonUtils.executeWithDelay(0L, timeout, SettleCheck(context, 0))
        return ChainSolver.isSettled(context)
    }

    override suspend fun insertAll(items: ArrayList<*>) {
        // insertAll and saveAll differ only in the flag given to AppSizeHistoryBatchBlock: 1 here
        // and 0 in saveAll.
        WidgetActionUtils.runTransactionBlock(scope, false, true, AppSizeHistoryBatchBlock(this, items, 1))
    }

    override suspend fun saveAll(items: ArrayList<*>) {
        WidgetActionUtils.runTransactionBlock(scope, false, true, AppSizeHistoryBatchBlock(this, items, 0))
    }

    suspend fun refreshIfStale(
        mode: Int,
        updateTime: Long,
        auxTime: Long,
        versionCode: Long,
        versionName: String?,
        codeSize: Long,
        dataSize: Long,
        cacheSize: Long,
        extCodeSize: Long,
        extDataSize: Long,
        extCacheSize: Long
    ) {
        // Start of the next full hour after updateTime
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTimeInMillis(updateTime)
        // Example: updateTime 10:25:13.400 becomes 11:25:13.400, and truncation then gives
        // 11:00:00.000. An updateTime of exactly 10:00:00.000 also gives 11:00, never 10:00.
        // Calendar.add carries over into the next day.
        calendar.add(Calendar.HOUR_OF_DAY, 1)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val hourStart: Long = calendar.getTimeInMillis()

        // When nothing exists at hourStart, queryRange falls back to the mode-0 loader for
        // auxTime, so the comparison may be against an older row.
        val entries: List<AppSizeHistory> = queryRange(hourStart, auxTime)
        // Only entries[0] is compared. Any one differing field forces a new row, including a size
        // of -1 that stands for missing stats.
        val needSave: Boolean = entries.isEmpty() ||
                (entries[0].lVersionCode != versionCode
                        || entries[0].strVersionName != versionName
                        || entries[0].lCodeSize != codeSize
                        || entries[0].lDataSize != dataSize
                        || entries[0].lCacheSize != cacheSize
                        || entries[0].lExtCodeSize != extCodeSize
                        || entries[0].lExtDataSize != extDataSize
                        || entries[0].lExtCacheSize != extCacheSize
                )

        if (!needSave) {
            // When the sizes match, mode 32 checks again against rows loaded for mode 32 itself.
            // It writes a row when there is none or its version differs. Other modes return
            // without writing.
            if (mode == 32) {
                val updated: List<AppSizeHistory> = WidgetActionUtils.runTransactionBlock(scope, true, false, AppSizeHistoryLoader(mode, auxTime)) as List<AppSizeHistory>
                if (updated.isEmpty() || updated[0].lVersionCode != versionCode
                    || updated[0].strVersionName != versionName
                ) {
                    saveEntry(AppSizeHistory(updateTime, mode, auxTime, versionCode, versionName,
                        codeSize, dataSize, cacheSize, extCodeSize, extDataSize, extCacheSize))
                }
            }
            return
        }

        // The new row is stamped with the raw updateTime and the caller's mode, not hourStart.
        // This differs from the type-0 rows that refreshEntry creates.
        saveEntry(AppSizeHistory(updateTime, mode, auxTime, versionCode, versionName,
            codeSize, dataSize, cacheSize, extCodeSize, extDataSize, extCacheSize))
    }

    suspend fun ensureReady(context: Context): Boolean {
        val db: MyAppsDb = CoroutineLauncher.launchStartup(CoroutineDispatchers.ioDispatcher, StartupCoroutine(2, null, 3)) as MyAppsDb
        if (!db.isOpen()) {
            return false
        }
        // Only an empty history table triggers the initial mode-32 scan, which then returns true.
        // A non-empty table or a closed db gives false.
        if (checkEmpty()) {
            scanPackageSizes(context, 32)
            return true
        }
        return false
    }

    suspend fun checkEmpty(): Boolean {
        // Read-only transaction that is true only when AppSizeHistoryCountQuery(6) yields exactly
        // 0.
        return WidgetActionUtils.runTransactionBlock(scope, true, false, AppSizeHistoryCountQuery(6)) as Int == 0
    }

    suspend fun scanPackageSizes(
        context: Context,
        mode: Int,
        updateTime: Long = Long.MIN_VALUE,
        packageNames: Set<String?>? = null
    ) {
        val appContext = context.applicationContext as Context
        mutex.lock()
        try {
            Defaults13.sync(appContext, false, true)
            val ready: Boolean = CoroutineLauncher.launchBootCheck(
                2,
                CoroutineDispatchers.mainImmediateDispatcher,
                AppDispatchers.Default,
                BootCheckCoroutine(null)
            ).await() as Boolean
            // A false boot check stops the scan before the database is touched, and finally still
            // releases the lock.
            if (!ready) {
                return
            }
            val db: MyAppsDb = CoroutineLauncher.launchStartup(CoroutineDispatchers.ioDispatcher, StartupCoroutine(2, null, 3)) as MyAppsDb
            val currentTime: Long
            // Long.MIN_VALUE is the default meaning now. Any other value, including 0, is used as
            // given.
            if (updateTime == Long.MIN_VALUE) {
                currentTime = System.currentTimeMillis()
            } else {
                currentTime = updateTime
            }
            val allStats: List<PackageStats> = PackageSizeCalculator2.loadAllPackageStats(appContext)
            val statsMap: MutableMap<String, PackageStats>
            val allStatsSize: Int = CollectionSizes.sizeOrDefault(allStats, 10)
            val capacity: Int = MapUtils.initialCapacity(allStatsSize)
            // Initial capacity is never below 16.
            statsMap = LinkedHashMap(if (16 > capacity) 16 else capacity)
            val itr: Iterator<PackageStats> = allStats.iterator()
            while (true) {
                if (!itr.hasNext()) {
                    break
                }
                val stats: PackageStats = itr.next()
                // If a package name appears twice, the later PackageStats overwrites the earlier
                // one.
                statsMap.put(stats.packageName, stats)
            }
            val deleter: CacheDeleter = db.getCacheDeleter()
            val orphans: List<PackageInfo2> = deleter.cleanupOrphans()
            val itr2: Iterator<PackageInfo2> = orphans.iterator()
            while (itr2.hasNext()) {
                val pkg: PackageInfo2 = itr2.next()
                val pkgName: String = pkg.name
                // A null packageNames processes every package from cleanupOrphans. Otherwise,
                // names not in the set are skipped.
                if (packageNames != null && !packageNames.contains(pkgName)) {
                    continue
                }
                val stats = statsMap[pkgName]
                // -1 marks a package with no PackageStats entry. refreshEntry keeps the stored
                // size wherever it sees -1, while refreshIfStale counts -1 as a change.
                val codeSize: Long = stats?.codeSize ?: -1
                val dataSize: Long = stats?.dataSize ?: -1
                val cacheSize: Long = stats?.cacheSize ?: -1
                val extCodeSize: Long = stats?.externalCodeSize ?: -1
                val extDataSize: Long = stats?.externalDataSize ?: -1
                val extCacheSize: Long = stats?.externalCacheSize ?: -1
                updatePackages(mode, currentTime, pkg.auxTime, pkg.versionCode,
                    pkg.versionName, codeSize, dataSize, cacheSize, extCodeSize, extDataSize,
                    extCacheSize)
            }
        } finally {
            mutex.unlock(null)
        }
    }

    suspend fun updatePackages(
        mode: Int, updateTime: Long, auxTime: Long, versionCode: Long,
        versionName: String?, codeSize: Long, dataSize: Long, cacheSize: Long,
        extCodeSize: Long, extDataSize: Long, extCacheSize: Long
    ) {
        // Mode 0 skips refreshIfStale and only updates the hourly row. refreshEntry always runs,
        // after refreshIfStale when that is called.
        if (mode != 0) {
            refreshIfStale(mode, updateTime, auxTime, versionCode, versionName, codeSize, dataSize,
                cacheSize, extCodeSize, extDataSize, extCacheSize)
        }
        refreshEntry(updateTime, auxTime, versionCode, versionName, codeSize, dataSize, cacheSize,
            extCodeSize, extDataSize, extCacheSize)
    }

    override suspend fun saveEntry(item: Any?): Long {
        return WidgetActionUtils.runTransactionBlock(scope, false, true, AppSizeHistoryWriteBlock(this, item as AppSizeHistory, 0))
    }

    suspend fun refreshEntry(
        updateTime: Long, auxTime: Long, versionCode: Long, versionName: String?,
        codeSize: Long, dataSize: Long, cacheSize: Long, extCodeSize: Long,
        extDataSize: Long, extCacheSize: Long
    ) {
        // Start of the next full hour after updateTime
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTimeInMillis(updateTime)
        calendar.add(Calendar.HOUR_OF_DAY, 1)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val hourStart: Long = calendar.getTimeInMillis()

        // Unlike queryRange, there is no fallback loader here, so an empty result leads straight
        // to creating a new row.
        val entries: List<AppSizeHistory> = WidgetActionUtils.runTransactionBlock(scope, true, false, AppSizeHistoryQuery(hourStart, auxTime)) as List<AppSizeHistory>
        if (!entries.isEmpty()) {
            // Only the first row is merged. Its time, type and flags are kept, while the version
            // fields always take the new values.
            val existing: AppSizeHistory = entries[0]
            // A size of -1 keeps the stored value
            deleteEntry(
                AppSizeHistory(existing.lUpdateTime, existing.nType, existing.lAuxTime,
                    versionCode, versionName,
                    if (codeSize == -1L) existing.lCodeSize else codeSize,
                    if (dataSize == -1L) existing.lDataSize else dataSize,
                    if (cacheSize == -1L) existing.lCacheSize else cacheSize,
                    if (extCodeSize == -1L) existing.lExtCodeSize else extCodeSize,
                    if (extDataSize == -1L) existing.lExtDataSize else extDataSize,
                    if (extCacheSize == -1L) existing.lExtCacheSize else extCacheSize,
                    existing.lFlags)
            )
        }
        else {
            // The new row is keyed by hourStart with type 0. Sizes of -1 are stored as they are,
            // since there is no row to merge with.
            saveEntry(AppSizeHistory(hourStart, 0, auxTime, versionCode, versionName, codeSize,
                dataSize, cacheSize, extCodeSize, extDataSize, extCacheSize))
        }
    }

    suspend fun queryRange(updateTime: Long, auxTime: Long): List<AppSizeHistory> {
        val results: List<AppSizeHistory> = WidgetActionUtils.runTransactionBlock(scope, true, false, AppSizeHistoryQuery(updateTime, auxTime)) as List<AppSizeHistory>
        if (!results.isEmpty()) {
            return results
        }
        // The fallback always uses the loader with mode 0, whatever mode the caller of
        // refreshIfStale has.
        return WidgetActionUtils.runTransactionBlock(scope, true, false, AppSizeHistoryLoader(0, auxTime)) as List<AppSizeHistory>
    }
}
