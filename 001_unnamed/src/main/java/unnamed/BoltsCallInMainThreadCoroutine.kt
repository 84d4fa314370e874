package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import oz.Task2

suspend fun callInMainThread(waitTime: Long, worker: Task2) {
    try {
        // Zero or negative waitTime skips the delay and hides at once.
        if (waitTime > 0) {
            delay(waitTime)
        }
        worker.onHide()
    } catch (e: CancellationException) {
        // cancelled: nothing to do
    } catch (e: Exception) {
        LogHelper.logException(e)
    }
}
