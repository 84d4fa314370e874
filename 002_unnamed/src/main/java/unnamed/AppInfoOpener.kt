/*
 * Chooses a delay from the directOpen flag and the intent's "d" extra, logs it when debug logging
 * is on, and suspends for that long. It then opens the App Info window and returns the result of
 * logging whether that worked.
 */
package unnamed

import android.content.Intent
import com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc
import com.lorsaza.gphone.acc.acs.BgBatchTaskerWnd

/**
 * Waits a short delay and then opens the App Info window for an app.
 *
 * @property source the batch tasker window
 * @property appName the app package name
 * @property directOpen when true, the long delay is always used
 * @property extra the intent whose "d" extra asks for the short delay
 */
internal class AppInfoOpener(
    private val source: BgBatchTaskerWnd,
    private val appName: String,
    private val directOpen: Boolean,
    private val extra: Intent
) {
    /** Waits, then opens the App Info window and logs whether it succeeded. */
    suspend fun openAfterDelay(): Any? {
        val bDirectOpen = extra.getBooleanExtra("d", false)
        // The short delay needs both directOpen false and "d" true: directOpen=false with d=true
        // gives 10 ms, and every other pair gives 1000 ms.
        val delayMs: Long = if (directOpen || !bDirectOpen) {
            1000
        } else {
            10
        }
        if (BgBatchTaskerSrvc.debug) LogFacade.isAllowed(source, "acs: BgBatchTaskerWnd will open AppInfo window for [${appName}] after $delayMs" +
            "ms, bDirectOpen=$bDirectOpen")

        delay(delayMs)

        // Open the App Info window
        return LogFacade.isAllowed(source, "acs: open App Info window for ${appName}, success=" +
                AdapterContext.openAppInfoWindow(source, appName, -1, false, true, null))
    }
}
