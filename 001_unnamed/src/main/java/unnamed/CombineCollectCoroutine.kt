package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow

import java.util.concurrent.atomic.AtomicInteger

/**
 * Collects one of the combined flows into the shared channel; the last one to finish closes it.
 */
internal fun CombineCollectCoroutine(
  flows: Array<Flow<Any?>>,
  index: Int,
  remainingAmount: AtomicInteger,
  resultChannel: Channel<IndexedValue<Any?>>,
): suspend CoroutineScope.() -> Unit = {
  try {
    flows[index].collect(CombineEmitter<Any?>(resultChannel, index))
  } finally {
    if (remainingAmount.decrementAndGet() == 0) {
      resultChannel.close()
    }
  }
}
