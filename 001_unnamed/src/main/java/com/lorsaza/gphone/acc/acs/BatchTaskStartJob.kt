/*
 * Runs one batch pass in BgBatchTaskerSrvc: it broadcasts a start action, hands each unfinished
 * stored task to handleApp in list order, and then hides the tasker window. The finally block
 * always saves tasks to the database, broadcasts a finished action and schedules stopSelfResult
 * for this startId.
 */
package com.lorsaza.gphone.acc.acs

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun BgBatchTaskerSrvc.batchTaskStart(startId: Int) {
    try {
        sendAppAction("com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc.ActionBatchTaskStart2", null)
        val taskList = BgBatchTaskerSrvc.getInstance().listTaskKeys(true).toMutableList()
        val total = taskList.size
        if (total > 0) {
            val self = packageName
            // this app's own package is handled last
            if (taskList.remove(self)) {
                taskList.add(self)
            }
            var curr = 0
            // curr counts skipped packages too, so handleApp gets the list position. For example,
            // [a, self, b] is reordered to [a, b, self] with total 3, and self gets index 2.
            for (pkg in taskList) {
                ++curr
                val item = BgBatchTaskerSrvc.getInstance().getTask(pkg)
                if (item != null && 0L == item.finishedAt) {
                    // An error result moves on to the next package, while a stop result or a
                    // stored "_s_" flag of true ends the loop.
                    val (err, stop) = BgBatchTaskerSrvc.handleApp(this, curr - 1, total, item)
                    if (err) {
                    } else if (stop) {
                        break
                    } else if (BgBatchTaskerSrvc.getInstance().getStorage().getBoolean("_s_", false)) {
                        break
                    }
                }
            }
            BgBatchTaskerSrvc.hideTaskerWindow(this, startId)
        }
    } catch (e: Exception) {
        // a failure ends the batch; the cleanup below still runs
        if (e !is CancellationException) {
            Log.e("BgBatchTaskerSrvc", "batch task failed", e)
        }
        BgBatchTaskerSrvc.hideTaskerWindow(this, startId)
        if (e is CancellationException) throw e
    } finally {
        BgBatchTaskerSrvc.getInstance().saveToDatabase()
        sendAppAction("com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc.ActionBatchTaskFinished2", null)
        // The stop waits 100 ms in a new coroutine, so nothing is stopped here when scope is null.
        scope?.launch {
            delay(100)
            stopSelfResult(startId)
        }
    }
}
