/*
 * Variant 0 wraps the collector in ItemFilterCollector mode 0, and any other byte selects mode 3.
 */
package unnamed

// Forwards upstream values to the collector through an ItemFilterCollector chosen by the variant
class ForwardingFlow(
    val upstream: FlowProducer,
    val variant: Byte,
) : FlowProducer {
    override suspend fun collect(collector: Emitter) {
        when (variant) {
            0.toByte() -> upstream.collect(ItemFilterCollector(collector, 0))
            else -> upstream.collect(ItemFilterCollector(collector, 3))
        }
    }
}
