/*
 * Records device storage and summed app sizes as DeviceSizeHistory rows in the store.
 * computeCacheStats holds the mutex while it reads total and free storage, runs
 * CacheCleaner.clear, sums every PackageStats and hands the totals to saveStats. saveStats writes
 * a record of the given type when mode is nonzero and always merges the totals into the row for
 * the next whole hour. Every database call goes through DbRunner.perform with a transaction object
 * whose byte argument picks the operation.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageStats
import java.util.Calendar

/**
 * 设备存储与应用大小历史记录仓库，协程版。
 */
class CacheStatsRepository(val store: CacheStore) : BaseCacheJob() {

    /** 扫描 + 写库串行化 */
    val mutex = Mutex()

    val stateChannel = RecordBuffer(6.toByte())
    val eventFlow = EventFlow(5.toByte())

    /**
     * insertRecords and updateRecords both wrap the list in ListTransaction and differ only in the
     * byte, 0 here and 1 there.
     */
    override suspend fun insertRecords(records: ArrayList<*>): Any? =
        DbRunner.perform(store, false, true, ListTransaction(this, records, 0.toByte()))

    /**
     * persistRecord and persistRecordList both use RecordTransaction, with byte 1 here and 0
     * there; scheduleHourly sends new rows here and rows that already have an id to
     * persistRecordList.
     */
    override suspend fun persistRecord(record: Any): Long {
        val history = record as DeviceSizeHistory
        return DbRunner.perform(store, false, true, RecordTransaction(this, history, 1.toByte()))
    }

    /**
     * 统计所有应用的代码、数据、缓存大小并写入记录，可能耗时比较长，不能在 UI 线程调用。
     *
     * @param mode       记录类型；为 0 时只合并整点记录
     * @param updateTime 记录时间；为 0 时取当前时间
     */
    suspend fun computeCacheStats(
        context: Context,
        mode: Int,
        updateTime: Long,
    ) {
        val appContext = context.applicationContext
        // A second caller suspends here until the running scan and its writes have finished.
        mutex.withLock {
            val totalStorage = DeviceUtils.getTotalStorageSpace()
            val freeStorage = DeviceUtils.getFreeStorageSpace()
            // Clearing runs before getAllStats, so the summed cache size is taken after the clear.
            CacheCleaner.clear(appContext, false, true)

            val js: ArrayList<PackageStats> = CacheSizeCalc.getAllStats(appContext)
            // The sums are Long; an empty stats list gives zero for all three.
            var codeSize = 0L
            var dataSize = 0L
            var cacheSize = 0L
            for (i in js.indices) {
                codeSize += js[i].codeSize
                dataSize += js[i].dataSize
                cacheSize += js[i].cacheSize
            }
            val ut = if (updateTime == 0L) System.currentTimeMillis() else updateTime
            // Used storage is derived as total minus free; for example, 64000 total and 16000 free
            // gives 48000.
            saveStats(mode, ut, totalStorage, totalStorage - freeStorage, codeSize, dataSize, cacheSize)
        }
    }

    override suspend fun updateRecords(records: ArrayList<*>): Any? =
        DbRunner.perform(store, false, true, ListTransaction(this, records, 1.toByte()))

    suspend fun saveStats(
        mode: Int,
        updateTime: Long,
        totalStorage: Long,
        usedStorage: Long,
        codeSize: Long,
        dataSize: Long,
        cacheSize: Long,
    ) {
        // With mode 0 no typed record is written, so only the hourly row changes.
        if (mode != 0) {
            persistRecord(
                DeviceSizeHistory(
                    updateTime, mode,
                    totalStorage, usedStorage,
                    codeSize, dataSize, cacheSize,
                )
            )
        }
        scheduleHourly(
            updateTime, totalStorage, usedStorage,
            codeSize, dataSize, cacheSize,
        )
    }

    /** 合并到下一个整点的记录：已有则更新（-1 表示沿用原值），否则新增。 */
    suspend fun scheduleHourly(
        updateTime: Long, totalStorage: Long, usedStorage: Long,
        codeSize: Long, dataSize: Long, cacheSize: Long,
    ) {
        // Calendar.getInstance uses the default time zone, so the whole-hour boundary is local
        // time.
        val cal = Calendar.getInstance().apply { timeInMillis = updateTime }
        // The hour is added before rounding down, so 14:25:30.500 becomes 15:00:00.000, and an
        // exact 14:00:00.000 also becomes 15:00.
        cal.add(Calendar.HOUR_OF_DAY, 1)  // 延后一小时
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        val nextHour = cal.timeInMillis

        // Only the first row returned for nextHour is used.
        val records: List<*> = DbRunner.perform(store, true, false, HistoryQuery(nextHour, 5.toByte()))
        if (records.isNotEmpty()) {
            val record = records[0] as DeviceSizeHistory
            // A -1 keeps the stored value, so codeSize -1 with a stored 500 writes 500; total and
            // used storage are always overwritten.
            val newCode = if (codeSize == -1L) record.codeSize else codeSize
            val newData = if (dataSize == -1L) record.dataSize else dataSize
            val newCache = if (cacheSize == -1L) record.cacheSize else cacheSize
            // updateTime, type and id come from the stored row, so the existing row is targeted.
            val newR = DeviceSizeHistory(
                record.updateTime, record.type,
                totalStorage, usedStorage,
                newCode, newData, newCache,
                record.id,
            )
            persistRecordList(newR)
        } else {
            // A new hourly row has type 0 and no id.
            val newR = DeviceSizeHistory(
                nextHour, 0,
                totalStorage, usedStorage,
                codeSize, dataSize, cacheSize,
            )
            persistRecord(newR)
        }
    }

    override suspend fun persistRecordList(record: Any): Int {
        val history = record as DeviceSizeHistory
        return DbRunner.perform(store, false, true, RecordTransaction(this, history, 0.toByte()))
    }
}
