package com.lorsaza.gphone.acc.group

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import unnamed.CoroutineDispatchers

class InitAllTables(
    private val db: MyAppsDb,
    private val scope: CoroutineScope,
    private val sequenceNum: Int
) {
    suspend operator fun invoke() {
        val state = db.initState.get()
        // State 2 means another init is running, so wait up to 30 s, then return without starting
        // another.
        if (state == 2) {
            if (db.initState.get() != 3) {
                try {
                    withTimeout(30000) {
                        waitUntilInitedSuspend(db)
                    }
                } catch (e: TimeoutCancellationException) {
                    // Stop waiting, the running init goes on
                }
            }
            return
        }
        MyAppsDb.migratedToV2 = false
        // Set before the job so that concurrent callers wait instead of running it again.
        db.initState.set(2)
        try {
            withContext(CoroutineDispatchers.ioDispatcher) {
                PkgTableInitJob(db, scope, sequenceNum).run()
            }
        } catch (e: Throwable) {
            // 0, not state: rebuildPkgsSuspend has set 1, which would keep later callers waiting.
            db.initState.set(0)
            throw e
        }

        try {
            MyAppsDb.runMaintenance(db)
        } catch (e: Throwable) {}

        // Reached even if maintenance threw, so waiters are released once the job completes.
        db.initState.set(3)
    }
}
