/*
 * Records device storage history. computeCacheSize reads total and free device bytes and sums
 * code, data and cache sizes over all packages. It then passes them to collectCacheSize, which
 * stores a typed snapshot and folds the same numbers into an hourly record through
 * collectHourlyStats. The four overrides each hand one record or a list to
 * WidgetActionUtils.runTransactionBlock under appScope. They differ only in the invoker class and
 * the byte passed to it.
 */
package unnamed

import android.content.Context
import java.util.ArrayList
import java.util.Calendar

class CacheSizeCalculator(val appScope: FlowTransform) : AbstractTaskBase<DeviceSizeHistory>() {
    val loadStatsFlow = dxx()
    val entryBuffer = ChannelBuffer(6.toByte())
    val sizeBuffer = FlowBuffer(5.toByte())

    /**
     * Same call as loadEntries except for the byte 1; collectHourlyStats uses this path when no
     * record exists yet for the hour.
     */
    override suspend fun loadStats(entry: DeviceSizeHistory) =
        WidgetActionUtils.runTransactionBlock(appScope, suppressed = false, success = true,
            block = DelegatingInvoker2(this, entry, 1.toByte()))

    /**
     * collectHourlyStats uses this path to rewrite an existing hourly record, which keeps its id
     * and updateTime.
     */
    override suspend fun loadEntries(entry: DeviceSizeHistory) =
        WidgetActionUtils.runTransactionBlock(appScope, suppressed = false, success = true,
            block = DelegatingInvoker2(this, entry, 0.toByte()))

    /**
     * Batch form over a list, differing from clearCaches only in the byte passed to
     * DispatchFunction3.
     */
    override suspend fun deleteCaches(pkgsF: ArrayList<DeviceSizeHistory>) =
        WidgetActionUtils.runTransactionBlock(appScope, suppressed = false, success = true,
            block = DispatchFunction3(this, pkgsF, 1.toByte()))

    override suspend fun clearCaches(pkgsF: ArrayList<DeviceSizeHistory>) =
        WidgetActionUtils.runTransactionBlock(appScope, suppressed = false, success = true,
            block = DispatchFunction3(this, pkgsF, 0.toByte()))

    suspend fun collectHourlyStats(time: Long, size: Long, sizeUsed: Long,
            codeSize: Long, dataSize: Long, cacheSize: Long) {
        // Round up to the start of the next hour
        val cal = Calendar.getInstance()
        cal.timeInMillis = time
        // Adding an hour before zeroing the smaller fields rounds every time up, so 10:25:13
        // becomes 11:00:00.000, and an exact 10:00:00.000 also becomes 11:00.
        cal.add(Calendar.HOUR_OF_DAY, 1)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        val lastTime = cal.timeInMillis
        // The lookup is keyed by the hour boundary, and only the first element of the returned
        // list is used.
        val sizes = WidgetActionUtils.runTransactionBlock(
            appScope, suppressed = true, success = false,
            block = HourBoundary(lastTime, 5.toByte())
        ) as List<DeviceSizeHistory>
        if (sizes.isNotEmpty()) {
            val entry0 = sizes[0]
            // A value of -1 keeps the size already stored in the record
            val entry1 = DeviceSizeHistory(
                entry0.updateTime, entry0.type, size, sizeUsed,
                if (codeSize == -1L) entry0.codeSize else codeSize,
                if (dataSize == -1L) entry0.dataSize else dataSize,
                if (cacheSize == -1L) entry0.cacheSize else cacheSize,
                entry0.id
            )
            loadEntries(entry1)
        } else {
            val entry1 = DeviceSizeHistory(lastTime, 0, size, sizeUsed, codeSize, dataSize, cacheSize)
            loadStats(entry1)
        }
    }

    suspend fun collectCacheSize(type: Int, time: Long, size: Long, sizeUsed: Long, codeSize: Long, dataSize: Long, cacheSize: Long) {
        // Hourly records use type 0, so only other types get their own record at the exact time;
        // every call still updates the hourly record.
        if (type != 0) {
            val entry1 = DeviceSizeHistory(time, type, size, sizeUsed, codeSize, dataSize, cacheSize)
            loadStats(entry1)
        }
        collectHourlyStats(time, size, sizeUsed, codeSize, dataSize, cacheSize)
    }

    suspend fun computeCacheSize(context: Context, type: Int, time: Long) {
        val context1 = context.applicationContext
        // The unlock sits in finally, so a failure while reading stats never leaves the lock held
        // for the next call.
        loadStatsFlow.lock()
        try {
            // Device storage stats
            val totalBytes0 = SystemCompat.getTotalStorageBytes()
            val freeBytes0 = SystemCompat.getFreeStorageBytes()

            Defaults13.queryStats(context1, wholeDevice = false, cached = true)
            val pkgsStats = PackageSizeCalculator2.loadAllPackageStats(context1)
            var codeSize = 0L
            var dataSize = 0L
            var cacheSize = 0L
            // An empty package list leaves all three sums at zero.
            for (stat in pkgsStats) {
                codeSize += stat.codeSize
                dataSize += stat.dataSize
                cacheSize += stat.cacheSize
            }

            // A time of 0 means now.
            val time0 = if (time == 0L) System.currentTimeMillis() else time
            // For example, 64 GB total and 20 GB free gives 44 GB used.
            val sizeUsed = totalBytes0 - freeBytes0
            collectCacheSize(type, time0, totalBytes0, sizeUsed, codeSize, dataSize, cacheSize)
        } finally {
            loadStatsFlow.unlock(null)
        }
    }
}
