/*
 * Collects an upstream source in one of several ways, chosen by a byte fixed at construction.
 * Kinds 0 to 2, 5 and any other value forward into an Output that holds the collector, the
 * argument and a tag. Kind 3 retries failed collection. Kind 4 swallows only the MetadataKey
 * raised through its own Output.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class MappedFlow(
  private val upstream: Loggers,
  private val argument: Any,
  private val kind: Byte
) : Loggers {

  override suspend fun collect(collector: FlagOwner) {
    when (kind) {
      0.toByte() -> (upstream as VisibilityDelegate).collect(Output(collector, argument as EncodeTable, 0))
      1.toByte() -> (upstream as VisibilityDelegate).collect(Output(collector, argument as Environment, 1))
      2.toByte() -> (upstream as VisibilityDelegate).collect(Output(collector, argument as DataStore, 2))
      3.toByte() -> {
        // Collects the upstream again for as long as the predicate accepts the caught error.
        var attempt = 0L
        while (true) {
          // A null result ends the loop; otherwise the error and the attempt count (0, 1, 2…) go
          // to the Timeout argument.
          val error = observeReadable(upstream as VisibilityDelegate, collector) ?: break
          val decision = (argument as Timeout).keys(collector, error, attempt)
          // A rejected error is rethrown, so collection fails with it.
          if (!decision) throw error
          attempt++
        }
      }
      4.toByte() -> {
        val upstreamFlow = (upstream as MoResultAggregate)
        val input = Output(argument as CollectCondition, collector, 4)
        try {
          upstreamFlow.collect(input)
        } catch (caught: MetadataKey) {
          // A MetadataKey tied to another Output must propagate; only one carrying this input is
          // swallowed.
          if (caught.frag !== input) throw caught
          ensureContextActive(coroutineContext)
        }
      }
      5.toByte() -> {
        val selfUpdate = (upstream as SharedSource)
        // Kind 5 and any other value both treat upstream as SharedSource. They differ in argument
        // type (Array versus String) and tag (10 versus 11).
        selfUpdate.collect(Output(collector, argument as Array<String>, 10))
      }
      else -> {
        val selfUpdate = (upstream as SharedSource)
        selfUpdate.collect(Output(collector, argument as String, 11))
      }
    }
  }
}
