/*
 * Waits briefly, opens the App Info screen for pkg, logs the outcome and returns whether it
 * opened.
 */
package unnamed

import android.content.Intent
import com.lorsaza.gphone.acc.acs.BgBatchTaskerWnd
import kotlinx.coroutines.delay

suspend fun BgBatchTaskerWnd.handleIntent(i: Intent, skipIfPosOk: Boolean, pkg: String): Boolean {
    val skipIfPos = i.getBooleanExtra("d", false)
    // Only the extra "d" set with skipIfPosOk false shortens the wait to 10 ms.
    val delayMs = if (!skipIfPosOk && skipIfPos) {
        10L
    } else {
        1000L
    }
    delay(delayMs)
    val success = AppActions.openAppInfo(
        this,
        pkg,
        -1,
        false,
        true,
        null
    )
    LogFacade.isAllowed(
        this,
        "acs: open App Info window for $pkg, success=$success"
    )
    return success
}
