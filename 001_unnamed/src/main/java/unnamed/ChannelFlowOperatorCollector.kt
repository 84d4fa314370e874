/*
 * Passes collect straight to the operator's collectInternal and adds no behaviour of its own.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ChannelFlowOperatorCollector<T, V>(private val operator: TransformingFlow<T, V>) {
    suspend fun collect(collector: FlowCollector<T>) {
        operator.collectInternal(collector)
    }
}
