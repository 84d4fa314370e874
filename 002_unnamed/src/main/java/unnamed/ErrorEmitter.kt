/*
 * Handles a flow error by emitting ValuePolicy.EMPTY_CONFIG to the given collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects

class ErrorEmitter(
    val variant: Byte
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        Objects.toString(error)
        collector.emit(ValuePolicy.EMPTY_CONFIG)
    }
}
