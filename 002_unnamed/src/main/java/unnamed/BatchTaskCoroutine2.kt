package unnamed

import android.app.Activity

import dramerex.bi1
import dramerex.qm0

import com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs the batch task over all registered apps, with this app's own package handled last.
 * Whatever happens, the registry is saved, the finish broadcast is sent and the follow-up
 * task is launched.
 */
suspend fun runBatchTask(srvc: BgBatchTaskerSrvc, startId: Int) {
    try {
        srvc.sendPackageBroadcast("com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc.ActionBatchTaskStart2", null)
        val appNames = AppRegistry
            .getInstance()
            .getPackageNames(true)
        val actualApps = ArrayList(appNames)
        // The total is taken before reordering; remove-then-add keeps the size unchanged, so
        // indices stay below totalApps.
        val totalApps = actualApps.size
        when {
            totalApps > 0 -> {
                val selfAppName = srvc.packageName
                // Moving this app's own package to the end makes it the last one handled.
                val removed = actualApps.remove(selfAppName)
                if (removed) {
                    actualApps.add(selfAppName)
                }
                if (BgBatchTaskerSrvc.DEBUG) {
                    DebugLog.log(srvc, "acs: BBTS before handle all apps")
                }
                for (item in actualApps.withIndex()) {
                    val app = AppRegistry
                        .getInstance()
                        .getApp(item.value)
                    // Apps missing from the registry or with a nonzero timestamp are skipped.
                    if (null != app && app.timestamp == 0L) {
                        val fl = srvc.handleApp(item.index, totalApps, app)
                        // After a failed app, the loop stops if handleApp's second flag is set or
                        // the "_s_" preference is true.
                        if (!fl.first) {
                            if (fl.second) {
                                break
                            }
                            if (AppRegistry
                                    .getInstance()
                                    .prefs()
                                    .getBoolean("_s_", false)) {
                                break
                            }
                        }
                    }
                }
                // Called only when at least one package name was returned.
                srvc.finishBatch(totalApps)
            }
        }
    } catch (e: Exception) {
        if (BgBatchTaskerSrvc.DEBUG) {
            DebugLog.logError(srvc, "acs: BBTS._HandleActionStart", e)
        }
    } finally {
        AppRegistry
            .getInstance()
            .save()
        srvc.sendPackageBroadcast("com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc.ActionBatchTaskFinished2", null)
        Launchers.launch(srvc.receiver, null, 0, BatchTaskCoroutine(startId, srvc, null), 3)
    }
}

/**
 * Unless the counter equals [current], reports level 3, 2 or 1 to the ad's handler,
 * depending on whether the counter equals [totalApps], [startId] or neither; then runs the ad.
 */
suspend fun AtomicInteger.handleAppStart(
    current: Int,
    totalApps: Int,
    app: qm0,
    startId: Int
) {
    // No level is reported when the counter equals current.
    if (this.get() != current) {
        when (this.get()) {
            totalApps -> {
                bi1.a(app.j, 3)
            }
            startId -> {
                bi1.a(app.j, 2)
            }
            else -> {
                bi1.a(app.j, 1)
            }
        }
    }
    app.a(null as Activity?)
}
