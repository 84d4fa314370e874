/*
 * Stops at the first value that matches predicate: it stores that value in resultRef, then throws
 * FlowAbortException carrying this collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class FirstFlowCollector(
    private val predicate: suspend (Any?) -> Boolean,
    private val resultRef: Flow2<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (predicate(value)) {
            resultRef.value = value
            throw FlowAbortException(this)
        }
    }
}
