/*
 * Waits on a ChoreographerClock in the Main startup stage for as long as the coroutine lives and
 * acts on each event it delivers. For a handled event, stage 4 renders an IdleDispatch for the
 * StateTracker on the session scope through ViewRenderer, and stage 5 resets the tracker. invoke
 * creates a fresh instance with the clock in pending and starts it.
 */
package unnamed

class SessionStateCollector(
    @JvmField val session: TaskScope?,
    @JvmField val holder: StateTracker?,
    completion: Continuation2?
) : RestrictedLambdaBase(2, completion), Lambda2 {
    @JvmField
    var mode: StartupStage? = null

    @JvmField
    var pending: Continuation2? = null

    @JvmField
    var started: Boolean = false

    override fun create(completion: Continuation2?, value: Any?): Continuation2 {
        val lambda = SessionStateCollector(session, holder, completion)
        lambda.pending = value as Continuation2?
        return lambda
    }

    /**
     * The started body's return value is discarded, and invoke always reports COROUTINE_SUSPENDED
     * to its caller.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val clock = p1 as ChoreographerClock?
        (create(p2 as Continuation2?, clock) as SessionStateCollector).invokeSuspend(UnitValue.INSTANCE)
        return CoroutineIntrinsics.COROUTINE_SUSPENDED
    }

    /**
     * The first pass fixes mode at Main and waits for the first event, while a resume takes the
     * awaited event from result and falls straight into the loop. The loop has no exit except
     * suspending, so the body never completes normally.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val receiver = pending
        val clock = receiver as ChoreographerClock?
        val started = this.started
        val mode: StartupStage?
        var event = result
        val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
        if (started) {
            if (!started) {
                RuntimeSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            mode = this.mode
            ResultUtils.throwOnFailure(event)
        } else {
            ResultUtils.throwOnFailure(event)
            mode = StartupStage.Main
            pending = receiver
            this.mode = mode
            this.started = true
            event = clock!!.awaitMode(mode, this)
            if (event === suspended) {
                return suspended
            }
        }

        // Reacts to every event of the second bucket until the scope is cancelled.
        do {
            val info = event as MotionEventInfo?
            if ((info!!.entries[0] as CacheTask).bucket == 2) {
                val stage = info.stage
                val tracker = holder
                if (stage == 4.toByte()) {
                    val task = IdleDispatch(tracker, null, 2.toByte())
                    ViewRenderer.render(session, null, 0, task, 3)
                } else if (stage == 5.toByte()) {
                    tracker!!.reset()
                }
            }
            // The clock and mode are saved before each wait so the resumed pass finds them again.
            pending = receiver
            this.mode = mode
            this.started = true
            event = clock!!.awaitMode(mode, this)
        } while (event !== suspended)

        return suspended
    }
}
