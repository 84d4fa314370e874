/*
 * Deletes package, size and size-history records through DbRunner on the injected db. It also
 * removes processes from the _pkg table, from the provider host and, when enabled, from the
 * _app_size_his table. Each delete override wraps its arguments in an action object tagged with a
 * byte and runs it with the same flags, while loadAll runs a query with those flags reversed.
 * deleteItems chains the size delete, the history delete and the process delete in that order and
 * returns a combined count.
 */
package unnamed

import com.lorsaza.gphone.acc.group.MyAppsDb
import com.lorsaza.gphone.acc.pref.PrefsWnd

class CacheDeleter(
    val db: FlowTransform
): Callbacks2() {
    val sizeDeleter = ChannelBuffer(1.toByte())
    val lockHelper = FlowBuffer(1.toByte())
    override suspend fun deleteByPackage(packageInfo: PackageInfo2?) =
        DbRunner.runSuspending(db, false, true, PackageAction(this, packageInfo, 0.toByte()))

    override suspend fun deleteByApp(packageInfo: PackageInfo2?) =
        DbRunner.runSuspending(db, false, true, PackageAction(this, packageInfo, 1.toByte()))

    override suspend fun deleteAllSizes(pids: ArrayList<Long>): Int =
        DbRunner.runSuspending(db, false, true, PackageListAction(this, pids, 0.toByte()))

    override suspend fun deleteSizeHistory(pids: ArrayList<Long>): LongArray =
        DbRunner.runSuspending(db, false, true, PackageListAction(this, pids, 1.toByte()))

    /** @return row count for [pids] plus the number of rows written for [pidsWithHis] */
    suspend fun deleteItems(
        pids: ArrayList<Long>,
        pidsWithHis: ArrayList<Long>,
        rootProcesses: ArrayList<PackageInfo2>
    ): Int {
        // An empty pids list skips the database call and adds 0 to the count.
        val sizeDeleted = if (pids.isNotEmpty()) {
            deleteAllSizes(pids)
        }
        else {
            0
        }
        var count = sizeDeleted

        if (pidsWithHis.isNotEmpty()) {
            val arr = deleteSizeHistory(pidsWithHis)
            // Only entries other than -1 are counted; for example, a result of [3, -1, 7] adds 2.
            arr.forEach {
                if (it != -1L) {
                    ++count
                }
            }
        }
        // Root processes add nothing to the returned count; their pids are only passed to
        // deleteProcesses.
        val rootPids = rootProcesses.mapTo(ArrayList()) { it.pid }
        if (rootPids.isNotEmpty()) {
            deleteProcesses(rootPids)
        }
        return count
    }

    suspend fun deleteProcesses(pids: ArrayList<Long>) {
        // One placeholder is appended per pid, so the statement's parameter count matches
        // pids.size.
        val subCond = buildString {
            append("DELETE FROM _pkg WHERE pid IN (")
            ApiLevelChecker.appendPlaceholders(pids.size, this)
            append(")")
        }
        DbRunner.runSuspending(db, false, true, SqlWithArgs(subCond, pids, 5.toByte()))
        val myDb = CoroutineLauncher.launchAndAwait(CoroutineDispatchers.ioDispatcher) {
            MyAppsDb.get()
        }
        val providerHost = myDb.providerHost()
        providerHost.deleteByPids(pids)

        if (ApiLevelChecker.isSupported()) {
            val cacheCleaner = myDb.cacheCleaner()
            val random = AppBase.random
            ServiceLocator.get()
            if (ApiLevelChecker.isSupported()) {
                val prefKey = PrefsWnd.prefKey
                // The history table is cleared only when both API checks pass and size history is
                // enabled.
                if (CleanerSettings.isSizeHistEnabled()) {
                    val sizeHisCond = buildString {
                        append("DELETE FROM _app_size_his WHERE pid IN (")
                        ApiLevelChecker.appendPlaceholders(pids.size, this)
                        append(")")
                    }
                    DbRunner.runSuspending(cacheCleaner.db, false, true, SqlWithIds(sizeHisCond, pids, 2.toByte()))
                }
            }
        }
    }

    suspend fun loadAll() = DbRunner.runSuspending(db, true, false, DbQuery(27.toByte()))
}
