package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun callInMainThread(waitTime: Long, worker: MainThreadDispatcher.BaseJob) {
    try {
        // Zero or negative waitTime skips the delay and hides at once.
        if (waitTime > 0) {
            delay(waitTime)
        }
        worker.onHide()
    } catch (e: CancellationException) {
        // cancelled: nothing to do
    } catch (e: Exception) {
        BaseApplication.AppHolder.reportError("", e)
    }
}

/**
 * Coroutine body of a main-thread job: [callInMainThread] with [waitTime] and [worker].
 */
fun BoltsCallInMainThreadCoroutine(waitTime: Long, worker: MainThreadDispatcher.BaseJob): suspend CoroutineScope.() -> Unit = {
    callInMainThread(waitTime, worker)
}
