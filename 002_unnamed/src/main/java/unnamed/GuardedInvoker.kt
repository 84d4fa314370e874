/*
 * Runs block and returns its result, but variant 0 returns Unit; variant 1 first calls p24.
 */
package unnamed

import dramerex.p24

 class GuardedInvoker(
    private val variant: Byte,
    private val block: suspend () -> Any?,
) {
    suspend fun run(): Any? {
        if (variant == 1.toByte()) p24.a(p24.b(), null)
        val result = block()
        return if (variant == 0.toByte()) Unit else result
    }
}
