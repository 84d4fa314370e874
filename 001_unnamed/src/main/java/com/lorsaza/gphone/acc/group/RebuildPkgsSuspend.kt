/*
 * Rebuilds the package tables, guarded by db.initState, which waitUntilInitedSuspend also polls.
 * At state 1 or 2 it waits up to 30 seconds for 3 instead of starting a second build. At 0 or 3 it
 * sets 1, reads the package sequence number on the default dispatcher and runs InitAllTables on
 * the main dispatcher.
 */
package com.lorsaza.gphone.acc.group

import android.os.Build
import com.lorsaza.gphone.acc.main.CoreApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import unnamed.CoroutineDispatchers

suspend fun rebuildPkgsSuspend(scope: CoroutineScope): Boolean {
    val db = MyAppsDb.getInstanceAsync()

    val initState = db.initState
    val state = initState.get()
    if (state == 1 || state == 2) {
        // Read again, since the state may have reached 3 after the first read.
        if (initState.get() == 3) {
            // re-init done
            return true
        }
        return try {
            withTimeout(30_000L) {
                waitUntilInitedSuspend(db)
            }
            true
        } catch (e: TimeoutCancellationException) {
            false
        }
    }

    // Any state other than 0 or 3 is refused without rebuilding.
    if (state != 0 && state != 3) {
        return false
    }

    initState.set(1)
    val pm = CoreApp.instance.packageManager
    val rec = db.historyDao.loadOrCreateRecord()
    val seqBegin = rec.sequenceNum
    // load pkgs from system
    val sequenceNum = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        withContext(CoroutineDispatchers.defaultDispatcher, SysSequenceNumberCoroutine(pm, seqBegin, null) as suspend CoroutineScope.() -> Int)
    } else {
        // Below Android O, 0 is passed as sequenceNum.
        0
    }
    withContext(CoroutineDispatchers.mainImmediateDispatcher) {
        InitAllTables(db, scope, sequenceNum)()
    }
    return true
}
