/*
 * Forwards each value downstream. If emitting throws, it stores the throwable as fn's value and
 * then rethrows it unchanged.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class CatchingFlowCollector<T>(
    private val downstream: FlowCollector<T>,
    private val fn: Flow2<Throwable?>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        try {
            downstream.emit(value)
        } catch (e: Throwable) {
            fn.value = e
            throw e
        }
    }
}
