package unnamed

import android.os.Looper
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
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
 * Coroutine body that waits until the main thread's message queue is idle, then runs [job] there.
 */
fun CallWhenIdleCoroutine(job: MainThreadDispatcher.Job): suspend CoroutineScope.() -> Unit = {
    suspendCancellableCoroutine<Unit> { continuation ->
        Looper.getMainLooper().queue.addIdleHandler {
            if (continuation.isActive) {
                continuation.resume(Unit)
            }
            false
        }
    }
    callInMainThread(0L, job)
}
