/*
 * Wraps a collector so that each value reaches it under the given context, without redispatching.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

class ContextualCollector<T>(
  collector: FlowCollector<T>,
  private val context: CoroutineContext,
) : FlowCollector<T> {
  /**
   * Folded once here and reused by every emit.
   */
  private val foldedContext = context.fold(0, threadContextElements)

  // forwards each value to the downstream collector
  private val emitter: suspend (T) -> Unit = { collector.emit(it) }

  override suspend fun emit(value: T) {
    withContextUndispatched(context, value, foldedContext, emitter)
  }
}
