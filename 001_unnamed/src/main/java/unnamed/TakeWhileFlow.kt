/*
 * Collects upstream through a TakeWhileCollect that applies the predicate. An abort thrown by this
 * trigger ends collection normally, while aborts thrown by any other trigger are rethrown.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector

import kotlinx.coroutines.flow.Flow
internal class TakeWhileFlow(
    private val upstream: SourceFlow,
    private val predicate: BinaryLambda,
) : Flow<SourceItem> {

    override suspend fun collect(collector: FlowCollector<SourceItem>?) {
        val trigger = TakeWhileCollect(collector, predicate)
        try {
            upstream.collect(trigger)
        } catch (e: FlowAbortException) {
            // Checking the owner keeps nested take-while flows from swallowing each other's
            // aborts.
            if (e.value != trigger) throw e
            Defaults.completeWith(coroutineContext)
        }
    }

}
