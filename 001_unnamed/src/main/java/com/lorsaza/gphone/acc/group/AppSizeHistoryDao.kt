/*
 * Records per-app storage size snapshots in a history table and keeps an hourly row per app
 * current. refreshPackageSizes, under the shared mutex, loads package stats and sends each package
 * through storeEntry. storeEntry may add a period row through saveEntry, then always updates the
 * next-hour bucket through updateEntry. The companion checks run a full refresh only when the
 * table is empty and the database reports itself initialised.
 */
package com.lorsaza.gphone.acc.group

import android.content.Context
import android.content.pm.PackageStats
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import java.util.Calendar
import unnamed.AppPackageInfo
import unnamed.AppSizeHis
import unnamed.CacheSizeTask
import unnamed.GenericBase
import unnamed.PermissionUtils
import unnamed.poll

abstract class AppSizeHistoryDao : GenericBase<AppSizeHis>() {
    abstract fun observeEntries(
        types: List<Int>,
        start: Long,
        end: Long
    ): Flow<Map<AppPackageInfo, List<AppSizeHis>>>

    abstract fun getEntriesFor(
        types: List<Int>,
        pid: Long,
        start: Long,
        end: Long
    ): Flow<List<AppSizeHis>>

    abstract suspend fun getEntriesAt(uptTime: Long, pid: Long): List<AppSizeHis>

    abstract suspend fun getEntriesForPeriod(period: Int, pid: Long): List<AppSizeHis>

    abstract suspend fun getCount(): Int

    abstract suspend fun deleteEntries(pids: List<Long>)

    abstract suspend fun clearOlderThan(cutoffTs: Long)

    /**
     * Only refreshPackageSizes takes this lock, holding it for its whole run so that two refreshes
     * cannot interleave their reads and writes.
     */
    val mutex = Mutex()

    /**
     * Looks for rows at the given time first and falls back to the period-0 rows, so saveEntry can
     * still compare against the latest stored sizes when the current hour bucket is empty.
     */
    suspend fun queryEntries(
        uptTime: Long,
        pid: Long,
    ): List<AppSizeHis> {
        val entries = getEntriesAt(uptTime, pid)
        if (entries.isNotEmpty()) return entries
        return getEntriesForPeriod(0, pid)
    }

    /**
     * The table counts as stale only when it has no rows at all; old rows never make it stale.
     */
    suspend fun isStale(): Boolean {
        return getCount() == 0
    }

    /**
     * Returns at once if access is already granted. Otherwise it waits through poll, and the
     * answer comes from a fresh check made after poll returns.
     */
    suspend fun checkUsageStats(ctx: Context, timeout: Long): Boolean {
        if (PermissionUtils.hasUsageStatsAccess(ctx)) {
            return true
        }
        poll(timeoutMs = timeout) {
            PermissionUtils.hasUsageStatsAccess(ctx)
        }
        return PermissionUtils.hasUsageStatsAccess(ctx)
    }

    suspend fun refreshPackageSizes(
        context: Context,
        period: Int,
        eachTs: Long = Long.MIN_VALUE,
        filter: Set<String>? = null
    ) {
        val ctx = context.applicationContext
        // The lock is taken before the try, so the finally block only unlocks a mutex this call
        // actually holds, including on the early return below.
        mutex.lock()
        try {
            CacheSizeTask.startCalcIfNeeded(ctx, false, true)
            // If the database load reports failure, nothing is written.
            if (!MyAppsDb.launchInstanceLoad().await()) return
            val db = MyAppsDb.getInstanceAsync()
            // Long.MIN_VALUE marks that no timestamp was passed, so any other value, including 0,
            // is used as the snapshot time.
            val now = if (eachTs != Long.MIN_VALUE) eachTs else System.currentTimeMillis()
            @Suppress("UNCHECKED_CAST")
            val stats = CacheSizeTask.loadAllPackageStats(ctx) as ArrayList<PackageStats>
            // If two stats share a package name, the later one in the list wins.
            val statsMap = stats.associateBy { it.packageName }
            for (entry in db.sizeHistoryDao.awaitLoad()) {
                val packageName = entry.packageName
                // A null filter means every entry is stored; an empty set skips all of them.
                if (filter != null && !filter.contains(packageName)) continue
                val stat = statsMap[packageName]
                storeEntry(
                    period,
                    now,
                    entry.id,
                    entry.versionCode,
                    entry.versionName,
                    stat?.codeSize ?: -1L,
                    stat?.dataSize ?: -1L,
                    stat?.cacheSize ?: -1L,
                    stat?.externalCodeSize ?: -1L,
                    stat?.externalDataSize ?: -1L,
                    stat?.externalCacheSize ?: -1L
                )
            }
        } finally {
            mutex.unlock()
        }
    }

    suspend fun saveEntry(
        period: Int,
        uptTime: Long,
        pid: Long,
        verCode: Long,
        verName: String,
        code: Long, data: Long, cache: Long,
        extCode: Long, extData: Long, extCache: Long
    ) {
        // 取下一个整点
        val hour = Calendar.getInstance().apply {
            timeInMillis = uptTime
            // Adding an hour before truncating means 10:20 maps to 11:00, and an exact
            // 10:00:00.000 also maps to 11:00 rather than staying at 10:00.
            add(Calendar.HOUR_OF_DAY, 1)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val hourMillis = hour.timeInMillis
        val latest = queryEntries(hourMillis, pid).firstOrNull()
        val same = latest != null &&
                latest.verCode == verCode &&
                latest.verName == verName &&
                latest.code == code && latest.data == data && latest.cache == cache &&
                latest.extCode == extCode && latest.extData == extData && latest.extCache == extCache
        // A new row is needed whenever the version or any size differs from the latest stored row.
        // When nothing changed, period 32 still adds a row if it has none yet or if its newest row
        // has a different version.
        val needInsert = if (!same) {
            true
        } else if (period == 32) {
            val latest = getEntriesForPeriod(period, pid).firstOrNull()
            // 该周期没有记录或版本已变化时也需要存储一条记录
            latest == null || latest.verCode != verCode || latest.verName != verName
        } else {
            false
        }
        // This row keeps the raw uptTime, not the rounded hour.
        if (needInsert) {
            insert(
                AppSizeHis(
                    uptTime,
                    period,
                    pid,
                    verCode,
                    verName,
                    code,
                    data,
                    cache,
                    extCode,
                    extData,
                    extCache
                )
            )
        }
    }

    suspend fun updateEntry(
        uptTime: Long,
        pid: Long,
        verCode: Long,
        verName: String,
        code: Long,
        data: Long,
        cache: Long,
        extCode: Long,
        extData: Long,
        extCache: Long,
    ) {
        // 取下一个整点
        val hour = Calendar.getInstance().apply {
            timeInMillis = uptTime
            add(Calendar.HOUR_OF_DAY, 1)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val hourMillis = hour.timeInMillis
        // Only the first row in the hour bucket is updated.
        val latest = getEntriesAt(hourMillis, pid)
        if (latest.isNotEmpty()) {
            update(
                latest[0].copy(
                    verCode = verCode,
                    verName = verName,
                    code = if (code != -1L) code else latest[0].code,
                    data = if (data != -1L) data else latest[0].data,
                    cache = if (cache != -1L) cache else latest[0].cache,
                    extCode = if (extCode != -1L) extCode else latest[0].extCode,
                    extData = if (extData != -1L) extData else latest[0].extData,
                    extCache = if (extCache != -1L) extCache else latest[0].extCache
                )
            )
        } else {
            insert(
                AppSizeHis(
                    hourMillis, 0, pid, verCode, verName,
                    code, data, cache, extCode, extData, extCache
                )
            )
        }
    }

    suspend fun storeEntry(
        period: Int, uptTime: Long,
        pid: Long, verCode: Long, verName: String,
        code: Long, data: Long, cache: Long,
        extCode: Long, extData: Long, extCache: Long,
    ) {
        // Period 0 skips the change-detection insert, and updateEntry runs for every period, so
        // each call leaves the hour bucket current.
        if (period != 0) {
            saveEntry(
                period, uptTime, pid, verCode, verName,
                code, data, cache, extCode, extData, extCache
            )
        }
        updateEntry(
            uptTime, pid, verCode, verName,
            code, data, cache, extCode, extData, extCache
        )
    }

    companion object {
        /** 若应用大小记录为空则刷新；返回 true 表示已刷新 */
        suspend fun checkAndRefresh(dao: AppSizeHistoryDao, ctx: Context): Boolean {
            val db = MyAppsDb.getInstanceAsync()
            val nonBlock = db.isInited()
            // A database that is not yet initialised is treated as "nothing refreshed" instead of
            // waiting for it.
            if (!nonBlock) return false
            if (!dao.isStale()) return false
            // This full refresh uses period 32, with no timestamp and no filter.
            dao.refreshPackageSizes(ctx, 32)
            return true
        }

        /** 等待 DB schema 就绪 */
        suspend fun awaitDbReady(dao: AppSizeHistoryDao, db: MyAppsDb) {
            if (!db.isInited()) {
                // The poll runs only when the database is not yet initialised.
                poll(200L) { db.isInited() }
            }
        }
    }
}
