/*
 * Wraps a reset of an AbstractCsdBase as a suspending block over WorkScope, reporting each outcome
 * through status and failure tasks whose codes depend on the byte given at construction.
 */
package unnamed

import java.util.concurrent.CancellationException

class SuspendingBlock(private val tag: AbstractCsdBase, private val byteValue: Byte) : suspend (WorkScope) -> Unit {

    // Resets the target and reports success, cancellation or failure on the default context;
    // the final step always runs.
    override suspend fun invoke(scope: WorkScope) {
        // A byteValue of 0 selects status codes 0, 1 and 2 and failure variant 0; any other value,
        // such as 7, selects codes 3, 4 and 5 and failure variant 1.
        when (byteValue.toInt()) {
            0 -> {
                try {
                    tag.reset()
                    // This report sits inside the try, so an exception it throws is caught too and
                    // reported as a failure before the closing status.
                    CoroutineErrors.runCoroutineOrSuspend(BackgroundContexts.defaultContext, StatusTask(tag, null, 0))
                } catch (e: CancellationException) {
                    // Cancellation gets its own status code here and never reaches the generic
                    // failure branch below.
                    CoroutineErrors.runCoroutineOrSuspend(BackgroundContexts.defaultContext, StatusTask(tag, null, 1))
                } catch (e: Exception) {
                    val errorInfo = ErrorInfo.from(e)
                    CoroutineErrors.runCoroutineOrSuspend(BackgroundContexts.defaultContext, FailureTask(tag, errorInfo, e, null, 0))
                } finally {
                    CoroutineErrors.runCoroutineOrSuspend(BackgroundContexts.defaultContext, StatusTask(tag, null, 2))
                }
            }
            else -> {
                try {
                    tag.reset()
                    CoroutineErrors.runCoroutineOrSuspend(BackgroundContexts.defaultContext, StatusTask(tag, null, 3))
                } catch (e: CancellationException) {
                    CoroutineErrors.runCoroutineOrSuspend(BackgroundContexts.defaultContext, StatusTask(tag, null, 4))
                } catch (e: Exception) {
                    val errorInfo = ErrorInfo.from(e)
                    CoroutineErrors.runCoroutineOrSuspend(BackgroundContexts.defaultContext, FailureTask(tag, errorInfo, e, null, 1))
                } finally {
                    CoroutineErrors.runCoroutineOrSuspend(BackgroundContexts.defaultContext, StatusTask(tag, null, 5))
                }
            }
        }
    }
}
