package unnamed

import androidx.work.impl.constraints.ConstraintsState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import java.util.Arrays
import java.util.concurrent.atomic.AtomicInteger

/**
 * Collects all flows in parallel and emits only when all flows emitted at least one element.
 */
@Suppress("UNCHECKED_CAST")
internal fun CombineInternalCoroutine(
  flows: Array<Flow<Any?>>,
  arrayFactory: () -> Array<ConstraintsState?>,
  transform: suspend FlowCollector<Any?>.(Array<ConstraintsState?>) -> Unit,
  collector: FlowCollector<Any?>,
): suspend CoroutineScope.() -> Unit = combine@{
  val size = flows.size
  if (size == 0) return@combine
  val latestValues = arrayOfNulls<Any?>(size)
  Arrays.fill(latestValues, 0, size, Sentinels.UNINITIALIZED_MARKER)
  val resultChannel = Channel<IndexedValue<Any?>>(size)
  val remainingAmount = AtomicInteger(size)
  for (it in 0 until size) {
    launch(block = CombineCollectCoroutine(flows, it, remainingAmount, resultChannel))
  }
  var loadedItems = size
  // Round in which each index last delivered a value
  val lastReceivedEpoch = ByteArray(size)
  var counter: Byte = 0
  while (true) {
    ++counter
    var value = resultChannel.receiveCatching().getOrNull() ?: break
    // Drain queued updates until one index delivers twice in the same round
    while (true) {
      val index = value.index
      val element = latestValues[index]
      latestValues[index] = value.value
      if (element === Sentinels.UNINITIALIZED_MARKER) {
        --loadedItems
      }
      if (lastReceivedEpoch[index] == counter) break
      lastReceivedEpoch[index] = counter
      value = resultChannel.tryReceive().getOrNull() ?: break
    }

    if (loadedItems == 0) {
      val array = arrayFactory()
      (latestValues as Array<ConstraintsState?>).copyInto(array)
      collector.transform(array)
    }
  }
}
