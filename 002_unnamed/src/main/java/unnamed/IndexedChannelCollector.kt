package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

class IndexedChannelCollector<T>(
    val channel: SendChannel<IndexedValue<T>>,
    val index: Int,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        channel.send(IndexedValue(index, value))
        // Yields after every send so other coroutines get to run between emissions.
        yield()
    }
}
