/*
 * Drops values while predicate holds, then passes that value and every later one downstream,
 * recording the switch in the shared done flag.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class DropWhileCollector<T>(
	private val done: SerializableBoolean,
	private val downstream: FlowCollector<T>,
	private val predicate: suspend (T) -> Boolean
	): FlowCollector<T> {
	override suspend fun emit(value: T) {
		if (done.value) {
			downstream.emit(value)
		} else if (!predicate(value)) {
			done.value = true
			downstream.emit(value)
		}
	}
}
