/*
 * Polls a Boolean condition on the main-immediate dispatcher until it reads false, within a time
 * limit. The timeout callback runs on that same dispatcher when the limit passes or a
 * TaskCancelledException is thrown.
 */
package unnamed

class AwaitUntilFalseBlock(
    private val timeoutMillis: Long,
    private val pollIntervalMillis: Long,
    private val condition: Block<Boolean>,
    private val onTimeout: Block<Unit>
) {
    suspend fun JobScope.awaitUntilFalse() {
        // A negative timeout means waiting without limit
        val safeTimeout = if (timeoutMillis < 0L) Long.MAX_VALUE else timeoutMillis
        try {
            // withTimeoutOrNull yields null only when the limit elapses; pollLoop returns once the
            // condition is false or the scope stops.
            val finished = TimerCoroutine.withTimeoutOrNull(safeTimeout) {
                pollLoop(pollIntervalMillis, condition)
            }
            if (finished == null) {
                CoroutineUtils2.runBlockingWithContext(CoroutineDispatchers.mainImmediateDispatcher) {
                    onTimeout.invoke()
                }
            }
        } catch (e: TaskCancelledException) {
            CoroutineUtils2.runBlockingWithContext(CoroutineDispatchers.mainImmediateDispatcher) {
                onTimeout.invoke()
            }
        }
    }

    private suspend fun JobScope.pollLoop(pollIntervalMillis: Long, condition: Block<Boolean>) {
        while (ScopeUtils.isScopeActive(this)) {
            val result = CoroutineUtils2.runBlockingWithContext(CoroutineDispatchers.mainImmediateDispatcher) {
                condition.invoke()
            }
            // Stops at the first false reading; otherwise waits one interval before checking
            // again.
            if (!result) return
            DelayUtils.delayOrThrowMillis(pollIntervalMillis)
        }
    }
}
