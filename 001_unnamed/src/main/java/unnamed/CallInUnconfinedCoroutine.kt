package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Runs the callback in the calling context, then switches context for the
 * completion, cancellation, error and final steps.
 */
suspend fun CallInUnconfinedCoroutine(callback: MainThreadDispatcher.BaseJob) {
    try {
        callback.onHide()
        withContext(ContextHolder.firstContext) {
        }
    } catch (ignored: CancellationException) {
        withContext(ContextHolder.firstContext) {
        }
    } catch (e: Exception) {
        withContext(ContextHolder.firstContext) {
            BaseApplication.AppHolder.reportError("", e)
        }
    } finally {
        // Runs on every path.
        withContext(ContextHolder.firstContext) {
        }
    }
}

/**
 * Coroutine body that runs [job] in the calling thread's context (see the suspend function of
 * the same name).
 */
fun CallInUnconfinedCoroutine(job: MainThreadDispatcher.Job): suspend CoroutineScope.() -> Unit = {
    CallInUnconfinedCoroutine(job as MainThreadDispatcher.BaseJob)
}

/**
 * Coroutine body of an idle-time job: runs [job] off the main thread, on the background context
 * of dispatchIdle, so a job may wait (ReadyWaiter) and may finish work that a blocked main thread
 * waits for (the totals of a full size scan).
 */
fun CallWhenIdleCoroutine(job: MainThreadDispatcher.Job): suspend CoroutineScope.() -> Unit = {
    callInMainThread(0L, job)
}
