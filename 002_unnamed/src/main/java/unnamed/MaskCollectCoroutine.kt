/*
 * Turns a snapshot of a MaskSource into a stream of Long values through a suspending collector:
 * first the stored mask entries, then offsets built from two 64-bit bitsets, so that the two words
 * act as one 128-bit set counted from processFlag.
 */
package unnamed

/**
 * Yields the values held by a [MaskSource].
 *
 * Yields every entry of [MaskSource.masks] first, then `processFlag + i` for each bit `i`
 * set in `configChanges`, then `processFlag + 64 + i` for each bit `i` set in `currentConfig`.
 *
 * @param source the [MaskSource] supplying the values
 */
class MaskCollectCoroutine(
    private val source: MaskSource,
) {
    /**
     * Reads the source state and yields all of its values in order.
     */
    suspend operator fun invoke(collector: YieldScope<Long>) {
        // The three Long fields and the masks reference are read once, before any yield suspends.
        val current = source.currentConfig
        val previous = source.processFlag
        val changed = source.configChanges
        val masks = source.masks

        // Stored entries come first
        if (masks != null) {
            for (i in masks.indices) {
                collector.yieldValue(masks[i])
            }
        }

        // Bits of the lower word, offset by processFlag
        if (changed != 0L) {
            for (i in 0 until 64) {
                // Bits are scanned upward from 0, so configChanges = 5 with processFlag = 10
                // yields 10 and then 12.
                if ((changed and (1L shl i)) != 0L) {
                    collector.yieldValue(previous + i)
                }
            }
        }

        if (current == 0L) return

        // Bits of the upper word, offset by processFlag + 64
        for (i in 0 until 64) {
            if ((current and (1L shl i)) != 0L) {
                // With processFlag = 10, bit 1 of currentConfig yields 10 + 64 + 1 = 75.
                collector.yieldValue(previous + 64L + i)
            }
        }
    }
}
