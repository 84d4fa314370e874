/*
 * Builds a packed result in steps. It waits one delay from the input to get a pivot, reads the
 * owner's offset at that pivot, and waits over a delay range. It returns input plus offset plus
 * settle, so the first wait is not included in the result.
 */
package unnamed

class OffsetCombiner(
    val owner: DirectionalSource
) {

    suspend fun invoke(value: PackedValue): PackedValue {
        val input = value.packed
        val wait = owner.delayDispatcher.awaitSingleDelay(input).packed
        val pivot = PackedValue.plus(input, wait)

        val midValue = owner.offsetFor(pivot).packed
        val settle = owner.delayDispatcher.awaitDelayRange(PackedValue.plus(pivot, midValue), midValue).packed
        return PackedValue(PackedValue.plus(input, PackedValue.plus(midValue, settle)))
    }
}
