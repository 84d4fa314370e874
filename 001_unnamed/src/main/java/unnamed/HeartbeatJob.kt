package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Once the application has run for a while (5 s in the foreground, 10 s otherwise), writes to the
 * run log when it is still running without a visible activity.
 */
class HeartbeatJob(private val app: BaseApplication?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val application = app ?: return
        val foreground = application.inForeground
        delay(if (foreground) 5000L else 10000L)
        if (!application.inForeground) {
            RunLogHelper.logTime(application, "bg latest heart beat", System.currentTimeMillis())
        }
    }
}
