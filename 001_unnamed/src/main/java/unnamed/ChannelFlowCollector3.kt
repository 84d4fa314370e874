package unnamed

import kotlinx.coroutines.channels.ProducerScope

/**
 * Suspends until the flow has finished collecting into producerScope.
 */
private suspend fun ChannelFlowCollector3(flow: ChannelFlow<Any?>, producerScope: ProducerScope<Any?>) {
    flow.collectTo(producerScope)
}
