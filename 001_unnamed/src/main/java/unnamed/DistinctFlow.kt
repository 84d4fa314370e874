/*
 * Forwards an upstream value only when it differs by equals from the last one forwarded; each
 * collect call keeps its own last value.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Copy of kotlinx.coroutines.flow.DistinctFlowImpl
class DistinctFlow<T>(
    private val upstream: Flow<T>
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // Sentinels.NULL_MARKER means "no value was emitted yet"
        var lastValue: Any? = Sentinels.NULL_MARKER
        upstream.collect { value ->
            val lastValue2 = lastValue
            // So 1, 1, 2 emits 1 then 2.
            if (lastValue2 === Sentinels.NULL_MARKER || lastValue2 != value) {
                lastValue = value
                collector.emit(value)
            }
        }
    }
}
