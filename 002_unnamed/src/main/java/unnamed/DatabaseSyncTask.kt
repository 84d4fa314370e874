/*
 * Runs a database sync at most once at a time, using a status flow where 2 means running and 3
 * means done. A caller that sees 2 waits up to 30 seconds instead of starting a second sync.
 * Otherwise it sets 2, runs the sync block on the IO context and then the migrator, and sets 3
 * even if either step threw.
 */
package unnamed

import com.lorsaza.gphone.acc.group.MyAppsDb

class DatabaseSyncTask(
    private val database: MyAppsDb,
    private val screenState: Int,
) {
    suspend fun invokeSuspend() {
        val db = database
        val statusSource: AppStatsFlow<Int> = db.statusFlow
        val statusFlow: LatestValueSubject<Int> = db.statusFlow
        val initialStatus = statusSource.latest()
        if (initialStatus == 2) {
            // Already running: wait up to 30 seconds for it to finish
            if (statusFlow.latest() != 3) {
                try {
                    CalcLog.withTimeout(30_000L) {
                        AwaitDbReadyBlock(db).run()
                    }
                } catch (e: AbortException) {
                }
            }
            return
        }
        MyAppsDb.initialized = false
        statusFlow.setValueInternal(2, true)
        // Failures are ignored; the status is marked done below either way
        try {
            CoroutineRunner.runCoroutineOrSuspend(CoroutineContexts.ioContext) {
                DbSyncBlock(db, screenState).run()
            }
        } catch (e: Throwable) {
        }
        try {
            MyAppsDb.migrator.migrate(db)
        } catch (e: Throwable) {
        }
        statusFlow.setValueInternal(3, true)
    }
}
