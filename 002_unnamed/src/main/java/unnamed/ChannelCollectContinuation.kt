/*
 * invoke() builds a fresh copy through create(), which stores the ChoreographerClock in receiver,
 * and runs it once. Mode 0 makes a single PointerAwait.collectFlow call with the holder's stage
 * and returns its result. Mode 1 loops: it awaits an event, passes the negation of
 * EventSourceFilter.allEventsFromSource for that event to the callback, and awaits again. The loop
 * leaves only by suspending or by an exception.
 */
package unnamed

// Restricted suspend lambda on a ChoreographerClock. Mode 0 collects with a StartupStage;
// any other mode keeps awaiting events at StartupStage.Initial and reports each to a BooleanCallback.
class ChannelCollectContinuation(
    @JvmField val holder: Any?,
    completion: CoroutineContinuation?,
    @JvmField val mode: Byte,
) : RestrictedLambdaBase(2, completion), BinaryFunction {

    // The ChoreographerClock receiver handed to create().
    @JvmField
    var receiver: CoroutineContinuation? = null

    @JvmField
    var started: Boolean = false

    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        // holder is cast when copying, so a holder of the wrong type for the mode fails here with
        // a cast exception; null passes.
        val holder = this.holder
        when (mode.toInt()) {
            0 -> {
                val continuation = ChannelCollectContinuation(holder as StartupStage?, completion, 0)
                continuation.receiver = value as CoroutineContinuation?
                return continuation
            }

            else -> {
                val continuation = ChannelCollectContinuation(holder as BooleanCallback?, completion, 1)
                continuation.receiver = value as CoroutineContinuation?
                return continuation
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val scope = p1 as ChoreographerClock?
        val completion = p2 as CoroutineContinuation?
        when (mode.toInt()) {
            // Mode 1 returns the suspension marker no matter what its first pass returns, since
            // that pass can only end by suspending or throwing.
            0 -> return (create(completion, scope) as ChannelCollectContinuation).invokeSuspend(unit)
            else -> {
                (create(completion, scope) as ChannelCollectContinuation).invokeSuspend(unit)
                return SuspendMarker.COROUTINE_SUSPENDED
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val holder = this.holder
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        var value = result
        when (mode.toInt()) {
            0 -> {
                val scope = receiver as ChoreographerClock?
                val started = this.started
                if (started) {
                    if (started) {
                        CoroutineUtilsKt.throwOnFailure(value)
                    } else {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    CoroutineUtilsKt.throwOnFailure(value)
                    val stage = holder as StartupStage?
                    receiver = null
                    this.started = true
                    value = PointerAwait.collectFlow(scope, stage, this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }

            else -> {
                val scope = receiver as ChoreographerClock?
                val started = this.started
                if (started) {
                    if (!started) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtilsKt.throwOnFailure(value)
                } else {
                    CoroutineUtilsKt.throwOnFailure(value)
                    receiver = scope
                    this.started = true
                    // scope!! throws if no clock was passed to create().
                    value = scope!!.awaitMode(StartupStage.Initial, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                // Report every event, then wait for the next one until suspension.
                do {
                    // On a resume the event arrives as result; after it is reported, started stays
                    // true, so the next resume lands back in this loop.
                    val event = value as MotionEventInfo?
                    (holder as BooleanCallback).invoke(!EventSourceFilter.allEventsFromSource(event))
                    receiver = scope
                    this.started = true
                    value = scope!!.awaitMode(StartupStage.Initial, this)
                } while (value !== suspended)
                return suspended
            }
        }
    }
}
