/*
 * Collects an upstream flow and, if collecting it ends in a throwable, passes that throwable to
 * the handler with the same downstream collector as receiver.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CatchFlow<T>(
	private val upstream: Flow<T>,
	private val predicate: suspend FlowCollector<T>.(Throwable) -> Unit,
) : Flow<T> {

	override suspend fun collect(collector: FlowCollector<T>) {
		val exceptionWrapper: Throwable? = FlowErrorHandling.catchUpstream<T>(upstream, collector)
		// A null result means no throwable to handle.
		if (exceptionWrapper !== null) {
			predicate.invoke(collector, exceptionWrapper)
		}
	}
}
