/*
 * Applies the suspending transform to one value and emits the result to the given collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class TransformCollector(
    private val transform: suspend (Any?) -> Any?
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        val result = transform(value)
        collector.emit(result)
    }
}
