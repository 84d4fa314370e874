/*
 * Computes a delay from an attempt count and hands it to i6.for__2, answering TRUE once that
 * completes; apply builds a fresh instance for each call and reads only its third argument.
 */
package unnamed

class BackoffDelay(
    arity: Int,
    continuation: Continuation3<*>,
) : LambdaBase(arity, continuation),
    QuadFunction {
    var attempt: Long = 0

    var started = false

    override fun invokeSuspend(value: Any?): Any? {
        if (started) {
            y6.讎(value)
        } else {
            y6.讎(value)
            val count = attempt
            Logger7.getInstance()
            val maxDelay = WorkTimeouts.TIMEOUT_MS
            // 30 seconds per attempt, capped at the timeout
            val delayMs = Math.min(count * 30000L, maxDelay.toLong())
            // Set before suspending so that a resume returns TRUE without computing the delay
            // again.
            started = true
            return if (i6.for__2(delayMs, this) === yi.COROUTINE_SUSPENDED) {
                return yi.COROUTINE_SUSPENDED
            } else {
                java.lang.Boolean.TRUE
            }
        }
        return java.lang.Boolean.TRUE
    }

    override fun apply(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any? {
        val attemptCount = (p3 as Number).toLong()
        val delay = BackoffDelay(4, p4 as Continuation3<*>)
        delay.attempt = attemptCount
        return delay.invokeSuspend(KotlinUnit.INSTANCE)
    }
}
