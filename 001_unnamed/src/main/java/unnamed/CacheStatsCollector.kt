/*
 * Records device storage snapshots as DeviceSizeHistory rows; subclasses supply the storage
 * queries. collectCacheStats measures device totals and summed package sizes while holding the
 * mutex, then passes them to recordStats. recordStats stores an optional typed row and always
 * merges into the row for the next whole hour through saveHourlySnapshot.
 */
package unnamed

import android.content.Context
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

abstract class CacheStatsCollector : GenericBase<DeviceSizeHistory>() {
    /**
     * collectCacheStats holds this for the whole measure-and-store sequence, so two concurrent
     * collections cannot both find no hourly row and each insert one; direct calls to recordStats
     * do not take it.
     */
    val mutex = Mutex()

    suspend fun collectCacheStats(context: Context, type: Int, timestamp: Long) {
        val appContext = context.applicationContext
        mutex.withLock {
            val totalDeviceSize = StorageUtils2.getTotalStorageSize()
            val currentFreeDeviceSize = StorageUtils2.getTotalFreeSpace()
            // Used space is total minus free, e.g. 128 GB total with 40 GB free gives 88 GB.
            val usedDeviceSize = totalDeviceSize - currentFreeDeviceSize

            calcCacheForAllApps(appContext, false, true)
            // Sum the sizes over all installed packages
            @Suppress("UNCHECKED_CAST")
            val allStats = CacheSizeTask.loadAllPackageStats(appContext) as ArrayList<android.content.pm.PackageStats>
            var totalCodeSize = 0L
            var totalDataSize = 0L
            var totalCacheSize = 0L

            for (stat in allStats) {
                totalCodeSize += stat.codeSize
                totalDataSize += stat.dataSize
                totalCacheSize += stat.cacheSize
            }

            // A timestamp of 0 stands for the current time.
            val actualTimestamp = if (timestamp == 0L) System.currentTimeMillis() else timestamp

            recordStats(
                type,
                actualTimestamp,
                totalDeviceSize,
                usedDeviceSize,
                totalCodeSize,
                totalDataSize,
                totalCacheSize
            )
        }
    }

    suspend fun saveHourlySnapshot(
        timestamp: Long,
        totalSize: Long,
        usedSize: Long,
        codeSize: Long,
        dataSize: Long,
        cacheSize: Long
    ) {
        val cal = Calendar.getInstance().apply {
            this.timeInMillis = timestamp
            // Rounds up to the next hour boundary: 10:25:30 becomes 11:00:00.000, and an exact
            // 10:00:00.000 also moves on to 11:00.
            add(Calendar.HOUR_OF_DAY, 1)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val nextHour = cal.timeInMillis

        // Only the first matching row is merged; its update time, type and id are kept while total
        // and used sizes are replaced.
        val existing = queryHourly(nextHour)
        if (existing.isNotEmpty()) {
            val items = existing[0]
            // Update existing record; a size of -1 keeps the stored value
            val finalCodeSize = if (codeSize == -1L) items.m_lCodeSize else codeSize
            val finalDataSize = if (dataSize == -1L) items.m_lDataSize else dataSize
            val finalCacheSize = if (cacheSize == -1L) items.m_lCacheSize else cacheSize
            val updated = DeviceSizeHistory(
                items.m_lUpdateTime,
                items.m_nType,
                totalSize,
                usedSize,
                finalCodeSize,
                finalDataSize,
                finalCacheSize,
                items.m_lId
            )
            update(updated)
        } else {
            // Insert new record
            val newHistory = DeviceSizeHistory(
                nextHour,
                0,
                totalSize,
                usedSize,
                codeSize,
                dataSize,
                cacheSize
            )
            // New hourly rows get type 0 and the sizes exactly as passed, with no -1 substitution.
            insert(newHistory)
        }
    }

    suspend fun recordStats(
        type: Int,
        timestamp: Long,
        totalSize: Long,
        usedSize: Long,
        codeSize: Long,
        dataSize: Long,
        cacheSize: Long
    ) {
        // Only a nonzero type gets its own row at the exact timestamp; the hourly merge runs in
        // both cases.
        if (type != 0) {
            insert(DeviceSizeHistory(timestamp, type, totalSize, usedSize, codeSize, dataSize, cacheSize))
        }
        saveHourlySnapshot(timestamp, totalSize, usedSize, codeSize, dataSize, cacheSize)
    }
    abstract suspend fun deleteBefore(timestamp: Long)
    abstract suspend fun queryHourly(time: Long): List<DeviceSizeHistory>
    abstract fun observeSnapshots(types: List<Int>, start: Long, end: Long): Flow<List<DeviceSizeHistory>>
}
