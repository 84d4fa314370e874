package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

/**
 * Sends each collected value, tagged with its flow's index, to the shared channel.
 */
public class CombineEmitter<T>(
  @JvmField
  public final val resultChannel: Channel<IndexedValue<Any?>>,
  @JvmField
  public final val index: Int,
) : FlowCollector<T> {
  public override suspend fun emit(value: T) {
    resultChannel.send(IndexedValue(index, value))
    yield()
  }
}
