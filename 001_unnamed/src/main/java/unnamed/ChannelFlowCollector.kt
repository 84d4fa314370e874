/*
 * Bridges a ChannelFlow to a collector: collect has the flow produce its channel in the given
 * scope, then emits every received element to the stored collector.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow

@OptIn(InternalCoroutinesApi::class)
class ChannelFlowCollector<T>(private val collector: FlowCollector<T>, private val flow: ChannelFlow<T>) {
    suspend fun collect(scope: CoroutineScope) {
        val channel = flow.produceImpl(scope)
        collector.emitAll(channel)
    }
}
