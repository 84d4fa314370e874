/*
 * Emits every value held by a probe iterator: each extra value when present, then block + i for
 * each set bit i of endIndex, then block + i + 64 for each set bit of lastIndex.
 */
package unnamed

class LongArrayCollector(
    val source: ProbeIterator
) {

    suspend fun collect(collector: IteratorHelper) {
        val block = source.nextIndex
        val bitset = source.lastIndex
        val needs64Bit = source.endIndex

        source.extraValues?.let { flags ->
            var i = 0
            while (i < flags.size) {
                collector.emit(flags[i])
                i++
            }
        }

        if (needs64Bit != 0L) {
            var i = 0
            while (i < 64) {
                if ((needs64Bit and (1L shl i)) != 0L) {
                    collector.emit(block + i)
                }
                i++
            }
        }

        if (bitset != 0L) {
            var i = 0
            while (i < 64) {
                val mask = 1L shl i
                if ((bitset and mask) != 0L) {
                    // Example: with block 10 and bits 0 and 3 set, this emits 74 and 77.
                    collector.emit(block + i + 64L)
                }
                i++
            }
        }
    }
}
