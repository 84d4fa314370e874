/*
 * Sends a delayed heartbeat, waiting 5 s in the main process and 10 s elsewhere. Outside the main
 * process it first logs the latest stored heartbeat. Then, under the tracker's lock, it starts the
 * heartbeat timer once and records the current time.
 */
package unnamed

import android.os.SystemClock
import android.text.TextUtils

class HeartbeatReportJob(private val app: BaseApplication) {
    suspend fun run() {
        val mainProc = app.runningInMainProcess
        delay(if (mainProc) 5000L else 10000L)
        if (!mainProc) {
            val procName = ProcessUtils.getProcessName(app)
            var latest = 0L
            // The stored heartbeat is read only when the process name is unknown or is a package
            // process; otherwise 0 is logged.
            if (procName == null || ProcessUtils.isPackageProcess(app, procName)) {
                if (TextUtils.isEmpty(procName)) {
                    val source = AppUsageTracker.instance.source
                    if (source != null) {
                        latest = AppUsageTracker.getLastHeartbeat(source)
                    }
                } else {
                    latest = AppUsageTracker.getLastHeartbeat(AppUsageTracker.getSource(procName))
                }
            }
            RunLogHelper.logTime(app, "bg latest heart beat", latest)
        }
        val tracker = AppUsageTracker.instance
        // Holding the tracker's lock keeps concurrent runs from creating two timers or
        // interleaving heartbeat writes.
        synchronized (tracker) {
            val source = tracker.source
            // Without a source nothing is recorded, and returning here also releases the lock.
            if (source == null) return

            if (tracker.timer == null) {
                val timer = AppUsageTracker.HeartbeatTimer()
                MainThreadDispatcher.dispatchOnMain(timer.tick)
                tracker.timer = timer
            }
            val curTime = System.currentTimeMillis()
            val editor = unnamed.Editor()
            editor.putLong(curTime, "ac")
            // within the first minutes after boot the beat is only committed
            if (SystemClock.elapsedRealtime() < 180000L) {
                editor.commit(true)
            } else {
                AppUsageTracker.saveHeartbeat(source, editor, curTime, flush = true)
            }
        }
    }
}
