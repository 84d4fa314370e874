/*
 * Runs a completion action after an upstream flow is collected. On failure the error is reported
 * together with the action and rethrown; on normal completion the action is invoked with a
 * SafeFlowCollector and a null cause.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector

internal class OnCompletionFlow(
    private val upstream: Flow<TSimpleRecord>,
    private val downstream: CompletionFunction,
) : Flow<TSimpleRecord> {

    override suspend fun collect(collector: FlowCollector<TSimpleRecord>) {
        try {
            upstream.collect(collector!!)
        } catch (e: Throwable) {
            val cause = FlowFailure(e)
            UiUtils.catchAndReport(cause, downstream, e)
            throw e
        }
        // The safe collector is released in finally, so it is released even if the action throws.
        val safeCollector = SafeFlowCollector(collector, coroutineContext)
        try {
            downstream.suspendInvoke(safeCollector, null)
        } finally {
            safeCollector.release()
        }
    }

}
