/*
 * Lazily yields the values of a linked table in link order from its head. It updates the cursor's
 * index before each value is returned.
 */
package unnamed

class SequenceEmitter<T>(
    private val owner: hcj<T>,
    private val cursor: dgk<T>
) {
    /** Walks the linked entries from the head, marking each one as the cursor's current entry. */
    fun asSequence(): Sequence<Any?> = sequence {
        val table = owner.for__2
        val links = table.驂
        var index = table.ص

        while (index != Int.MAX_VALUE) {
            // The next index comes from bits 31 to 61 of the link word. Int.MAX_VALUE marks the
            // end of the chain.
            val next = (links[index] shr 31 and 0x7fffffffL).toInt()
            cursor.for__2 = index
            yield(owner.for__2.闥[index])
            index = next
        }
    }
}
