/*
 * Wraps an upstream flow and changes how it is collected according to kind. Kind 0 runs block once
 * with a context-checked wrapper around the downstream collector, releases the wrapper, and then
 * sends upstream values straight downstream. Kind 1 sends values through a filtering collector
 * with fresh state, and any other kind sends them through a stateful emitter built from block.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ScopedCollector : Flow<Any?> {
  val kind: Byte
  val block: BinaryFunction
  val upstream: Flow<Any?>

  constructor(block: BinaryFunction, upstream: Flow<Any?>) {
    kind = 0
    this.block = block
    this.upstream = upstream
  }

  constructor(upstream: Flow<Any?>, block: BinaryFunction, kind: Byte) {
    this.kind = kind
    this.upstream = upstream
    this.block = block
  }

  override suspend fun collect(collector: FlowCollector<Any?>) {
    when (kind) {
      0.toByte() -> {
        val checkedCollector = CheckedCollector(collector, coroutineContext)
        try {
          // the block runs with the checked collector before upstream values are collected
          suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(checkedCollector, it) }
        } finally {
          // The release runs even if block throws, and upstream is collected only after block
          // returns normally.
          checkedCollector.releaseIntercepted()
        }
        upstream.collect(collector)
      }

      1.toByte() -> {
        // A new flag is made for each collect call, so separate collections never share
        // filter state.
        val state = Ref.BooleanRef()
        upstream.collect(FilteringFlowCollector(state, collector, block))
      }

      else -> upstream.collect(StatefulEmitter(collector, block, 6.toByte()))
    }
  }
}
