/*
 * Merges several flows into one channel-backed flow. produceImpl opens a producer channel, and
 * collectTo launches one child coroutine per source, which collects it into a SendingCollector
 * that writes to that channel, so values from different sources interleave as they arrive. create
 * rebuilds the flow with the same sources when fusion changes the context, capacity or overflow
 * policy.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class ChannelMergeFlow<T>(
  private val sources: Iterable<Flow<T>>,
  context: CoroutineContext,
  capacity: Int,
  onBufferOverflow: BufferOverflow,
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
  class MergeCollectJob<T>(
    private val source: Flow<T>,
    private val channelCollector: FlowCollector<T>,
  ) {
    suspend fun run() {
      source.collect(channelCollector)
    }
  }

  override fun produceImpl(scope: CoroutineScope): ReceiveChannel<T> {
    return scope.produce(context = context, capacity = capacity) {
      collectTo(this)
    }
  }

  /**
   * Returns as soon as the children are launched; the producer scope stays open until every
   * launched child completes, and with no sources nothing is launched.
   */
  override suspend fun collectTo(scope: ProducerScope<T>) {
    val channelCollector = SendingCollector(scope)
    for (source in sources) {
      scope.launch {
        MergeCollectJob(source, channelCollector).run()
      }
    }
  }

  override fun create(
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow,
  ): ChannelFlow<T> = ChannelMergeFlow(sources, context, capacity, onBufferOverflow)
}
