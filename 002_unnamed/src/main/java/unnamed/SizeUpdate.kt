/*
 * Packs a width and height into one long and submits it to the host's target as a one-step
 * suspendable lambda; create and invoke build a fresh instance for each call, and the started flag
 * lets a resume skip straight to the unit result.
 */
package unnamed

class SizeUpdate(
    val host: GestureHost,
    val width: Float,
    val height: Float,
    continuation: Continuation3<*>,
) : LambdaBase(2, continuation),
    BinaryFunction {
    var started = false

    override fun create(
        completion: Continuation3<*>,
        value: Any?,
    ): Continuation3<*> = SizeUpdate(host, width, height, completion)

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? = (create(p2 as Continuation3<*>, p1 as ResultProvider) as SizeUpdate).invokeSuspend(KotlinUnit.INSTANCE)

    override fun invokeSuspend(value: Any?): Any? {
        if (started) {
            y6.讎(value)
        } else {
            y6.讎(value)
            // Both floats packed into one long, width in the high 32 bits
            val packed = (java.lang.Float.floatToRawIntBits(width).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(height).toLong() and 4294967295L)
            started = true
            return if (AbstractWriter.submit(host.target, packed, this) === yi.COROUTINE_SUSPENDED) {
                return yi.COROUTINE_SUSPENDED
            } else {
                KotlinUnit.INSTANCE
            }
        }
        return KotlinUnit.INSTANCE
    }
}
