package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

/**
 * Runs the callback in the calling context, then switches context for the
 * completion, cancellation, error and final steps.
 */
suspend fun CallInUnconfinedCoroutine(callback: BoltsWork.Callback) {
    try {
        callback.run()
        withContext(ContextHolder.firstContext) {
        }
    } catch (ignored: CancellationException) {
        withContext(ContextHolder.firstContext) {
        }
    } catch (e: Exception) {
        val errorTask = CompletionSource.forError<Void>(e)
        withContext(ContextHolder.firstContext) {
        }
    } finally {
        // Runs on every path.
        withContext(ContextHolder.firstContext) {
        }
    }
}
