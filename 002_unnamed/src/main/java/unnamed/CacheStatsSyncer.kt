package unnamed

import android.content.Context
import com.lorsaza.gphone.acc.group.MyAppsDb
import java.util.ArrayList
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Stores per-package cache size statistics in [scope].
 */
class CacheStatsSyncer(
	val scope: CacheDatabase,
) : BaseCacheJob() {

	val syncMutex = Mutex()
	val recordBuffer = RecordBuffer(4)
	val eventQueue = EventFlow(4)

	companion object {
		/** Waits until [db] reports [MyAppsDb.isStatusThree]. */
		suspend fun awaitDatabaseReady(db: MyAppsDb) {
			if (db.isStatusThree()) {
				return
			}
			Delays.waitUntil(200L, runnable = DbReadyRunnable(db, 9))
		}
	}

	suspend fun isLowStorage(context: Context, minRequiredSize: Long): Boolean {
		if (PendingIntents.isLowStorage(context)) {
			return true
		}
		// minRequiredSize is passed as the wait timeout, and the storage state is then checked
		// once more.
		Delays.waitUntil(timeoutMs = minRequiredSize, runnable = LowStorageCheck(context, 0))
		return PendingIntents.isLowStorage(context)
	}

	override suspend fun insertAll(entries: ArrayList<PackageEntry>): List<Long> {
		return CacheStore.runSuspendingQuery(scope, false, true) {
			this.addAll(entries)
		}
	}

	override suspend fun updateAll(entries: ArrayList<PackageEntry>): List<Long> {
		return CacheStore.runSuspendingQuery(scope, false, true) {
			this.updateAll(entries)
		}
	}

	override suspend fun updateRecord(record: Any): Int {
		// A record of any other type throws ClassCastException.
		val entry = record as Request2
		val result = CacheStore.runSuspendingQuery(scope, false, true) {
			this.updateEntry(entry)
		}
		return result
	}

	override suspend fun insertRecord(record: Any): Long {
		val entry = record as Request2
		val result = CacheStore.runSuspendingQuery(scope, false, true) {
			this.addEntry(entry)
		}
		return result
	}

	/**
	 * When the app database is ready and no cache rows exist yet, records a first snapshot of type 32.
	 * Returns whether that snapshot was taken.
	 */
	suspend fun shouldCleanCache(context: Context): Boolean {
		val db = withContext(Dispatchers.IO) { MyAppsDb.getInstance() }
		if (!db.isStatusThree()) {
			return false
		}
		// The snapshot is taken only while the table is empty, so later calls return false.
		if (verifyEmptyResult()) {
			collectPackageSizes(context, 32)
			return true
		}
		return false
	}

	/** Returns whether no cache rows have been recorded yet. */
	suspend fun verifyEmptyResult(): Boolean {
		return CacheStore.runSuspendingQuery(scope, true, false) {
			this.totalEntries()
		} == 0
	}

	/**
	 * Collects PackageStats for all tracked packages and writes cache statistics.
	 * @param recordTime Long.MIN_VALUE stands for the current time.
	 * @param installedPackageNames When null, all tracked packages are processed;
	 * when non-null, only packages whose names are contained are processed.
	 */
	suspend fun collectPackageSizes(
		context: Context,
		recordType: Int,
		recordTime: Long = Long.MIN_VALUE,
		installedPackageNames: Set<String>? = null,
	) {
		// Only the application context is used across the suspensions.
		val appContext = context.applicationContext
		// Lookups followed by inserts are not atomic. Holding the lock for the whole pass stops
		// two collections from inserting the same row twice.
		syncMutex.withLock {
			InstalledApps.refresh(appContext, false, true)
			val hasAccess = GlobalScope.async(Dispatchers.Default) {
				StatsAccess.isGranted()
			}.await()
			// Without stats access nothing is written. Returning inside withLock still releases
			// the lock.
			if (!hasAccess) {
				return
			}
			val db = withContext(Dispatchers.IO) { MyAppsDb.getInstance() }
			// Long.MIN_VALUE is the sentinel for "now".
			val baseTime = if (recordTime == Long.MIN_VALUE) System.currentTimeMillis() else recordTime
			val statsMap = CacheSizeCalc.getAllStats(appContext).run {
				this.associateBy { it.packageName }
			}
			val tracked = db.getPkgGroupDao().loadEntries()
			for (req in tracked) {
				if (installedPackageNames != null && req.name !in installedPackageNames) {
					continue
				}
				// A package with no stats passes -1 for every size. recordDailyUsage treats -1 as
				// "keep the stored value", but a newly inserted row stores the -1 values. By
				// position, req.bucket fills rangeEnd, req.rangeEnd fills rangeStart and req.title
				// fills packageName.
				statsMap[req.name].let { stats ->
					updateUsageRecord(
						recordType,
						baseTime,
						req.bucket,
						req.rangeEnd,
						req.title,
						stats?.codeSize ?: -1L,
						stats?.dataSize ?: -1L,
						stats?.cacheSize ?: -1L,
						stats?.externalCodeSize ?: -1L,
						stats?.externalDataSize ?: -1L,
						stats?.externalCacheSize ?: -1L
					)
				}
			}
		}
	}

	/**
	 * Writes the sizes into the row of the hour following [recordTime].
	 *
	 * An existing row is updated, keeping its stored value for every size passed as -1;
	 * otherwise a new type-0 row is inserted.
	 */
	private suspend fun recordDailyUsage(
		recordTime: Long,
		rangeEnd: Long,
		rangeStart: Long,
		packageName: String,
		codeSize: Long,
		dataSize: Long,
		cacheSize: Long,
		externalCodeSize: Long,
		externalDataSize: Long,
		externalCacheSize: Long
	) {
		val calendar = Calendar.getInstance()
		calendar.timeInMillis = recordTime
		// Rounds up to the next whole hour: 10:25:40.123 becomes 11:00:00.000, and 10:00:00.000
		// also moves on to 11:00. At 23:30 the add carries over to midnight of the next day.
		calendar.add(Calendar.HOUR_OF_DAY, 1)
		calendar.set(Calendar.MINUTE, 0)
		calendar.set(Calendar.SECOND, 0)
		calendar.set(Calendar.MILLISECOND, 0)
		val hourlyTime = calendar.timeInMillis

		val rangeRecords = CacheStore.runSuspendingQuery(scope, true, false) {
			this.getEntriesBetween(hourlyTime, rangeEnd)
		}

		// Only the first row is updated. It keeps its time, type, end and id, while the start and
		// name are replaced.
		if (rangeRecords.isNotEmpty()) {
			val existing = rangeRecords[0]
			updateRecord(
				Request2(
					existing.recordTime, existing.recordType, existing.rangeEnd,
					rangeStart, packageName,
					if (codeSize == -1L) existing.codeSize else codeSize,
					if (dataSize == -1L) existing.dataSize else dataSize,
					if (cacheSize == -1L) existing.cacheSize else cacheSize,
					if (externalCodeSize == -1L) existing.externalCodeSize else externalCodeSize,
					if (externalDataSize == -1L) existing.externalDataSize else externalDataSize,
					if (externalCacheSize == -1L) existing.externalCacheSize else externalCacheSize,
					existing.id
				)
			)
		} else {
			insertRecord(
				Request2(
					hourlyTime, 0, rangeEnd,
					rangeStart, packageName, codeSize, dataSize, cacheSize,
					externalCodeSize, externalDataSize, externalCacheSize
				)
			)
		}
	}

	/**
	 * Persists one cache row and skips unchanged duplicates.
	 *
	 * For type 32 a row is also written when no row of that type holds the same range start and name.
	 */
	private suspend fun updateHourlyRecord(
		recordType: Int,
		recordTime: Long,
		rangeEnd: Long,
		rangeStart: Long,
		packageName: String,
		codeSize: Long,
		dataSize: Long,
		cacheSize: Long,
		externalCodeSize: Long,
		externalDataSize: Long,
		externalCacheSize: Long,
	) {
		val calendar = Calendar.getInstance()
		calendar.timeInMillis = recordTime
		calendar.add(Calendar.HOUR_OF_DAY, 1)
		calendar.set(Calendar.MINUTE, 0)
		calendar.set(Calendar.SECOND, 0)
		calendar.set(Calendar.MILLISECOND, 0)
		val hourlyTime = calendar.timeInMillis

		val hourlyRecords = loadRecordsInRange(hourlyTime, rangeEnd)

		// Only the first returned row is compared. A row counts as a duplicate only when the
		// start, the name and all six sizes match.
		val possibleRangeRecord = hourlyRecords.isNotEmpty() && hourlyRecords[0].rangeStart == rangeStart &&
				hourlyRecords[0].name == packageName && hourlyRecords[0].codeSize == codeSize &&
				hourlyRecords[0].dataSize == dataSize && hourlyRecords[0].cacheSize == cacheSize &&
				hourlyRecords[0].externalCodeSize == externalCodeSize &&
				hourlyRecords[0].externalDataSize == externalDataSize &&
				hourlyRecords[0].externalCacheSize == externalCacheSize

		// For type 32, a matching row is not enough. A type-32 row with the same start and name
		// must also exist for rangeEnd, or the snapshot is inserted again.
		val rangeRecord = if (possibleRangeRecord && recordType == 32) {
			val dailyRecords = CacheStore.runSuspendingQuery(scope, true, false) {
				this.getEntriesForDay(rangeEnd, recordType)
			}
			dailyRecords.isNotEmpty() && dailyRecords[0].rangeStart == rangeStart
				&& dailyRecords[0].name == packageName
		} else possibleRangeRecord

		if (!rangeRecord) {
			// The inserted row keeps the caller's recordTime, not the rounded hour.
			insertRecord(Request2(
				recordTime, recordType, rangeEnd, rangeStart, packageName,
				codeSize, dataSize, cacheSize, externalCodeSize,
				externalDataSize, externalCacheSize
			))
		}
	}

	/**
	 * Loads the rows between the two values and falls back to the type-0 rows for [rangeEnd] when there are none.
	 */
	private suspend fun loadRecordsInRange(rangeStart: Long, rangeEnd: Long): List<Request2> {
		return CacheStore.runSuspendingQuery(scope, true, false) {
			this.getEntriesBetween(rangeStart, rangeEnd)
		}.ifEmpty {
			CacheStore.runSuspendingQuery(scope, true, false) {
				this.getEntriesForDay(rangeEnd, 0)
			}
		}
	}

	/** Records one snapshot; types other than 0 also go through [updateHourlyRecord] first. */
	private suspend fun updateUsageRecord(
		recordType: Int,
		recordTime: Long,
		rangeEnd: Long,
		rangeStart: Long,
		packageName: String,
		codeSize: Long,
		dataSize: Long,
		cacheSize: Long,
		externalCodeSize: Long,
		externalDataSize: Long,
		externalCacheSize: Long
	) {
		// Type-0 rows are only written by recordDailyUsage. Skipping the duplicate check for type
		// 0 keeps a second row from being inserted.
		if (recordType != 0) {
			updateHourlyRecord(
				recordType,
				recordTime,
				rangeEnd,
				rangeStart,
				packageName,
				codeSize,
				dataSize,
				cacheSize,
				externalCodeSize,
				externalDataSize,
				externalCacheSize
			)
		}
		// Runs for every type, so the type-0 row is updated or created after each snapshot.
		recordDailyUsage(
			recordTime,
			rangeEnd,
			rangeStart,
			packageName,
			codeSize,
			dataSize,
			cacheSize,
			externalCodeSize,
			externalDataSize,
			externalCacheSize
		)
	}
}
