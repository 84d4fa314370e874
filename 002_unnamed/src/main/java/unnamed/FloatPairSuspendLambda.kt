package unnamed

/**
 * The mask stops a negative endFraction's sign extension from overwriting startFraction's bits.
 */
suspend fun sendFloatPair(source: OffsetSource, startFraction: Float, endFraction: Float) {
    // Both floats packed into one long, the first in the high 32 bits
    val l2: Long = (startFraction.toRawBits().toLong() shl 32) or (endFraction.toRawBits().toLong() and 0xffffffffL)
    IconResource.send(source.target, l2)
}
