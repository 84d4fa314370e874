/*
 * Runs action on each upstream value before emitting it, so a throwing action keeps that value
 * from downstream.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnEachFlow(
    private val upstream: Flow<Any>,
    private val action: suspend (Any) -> Unit
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect { value ->
            action(value)
            collector.emit(value)
        }
    }
}
