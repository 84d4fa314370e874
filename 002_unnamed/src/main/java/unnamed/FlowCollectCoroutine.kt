/*
 * Runs one of three suspend bodies over a flow and a state holder, chosen by mode. Mode 0 passes
 * both to SecurityUtils.ensureLoaded. Mode 1 collects the flow into a StateCollectLambda. Mode 2
 * collects it into a CollectorSuspend assembled from updater, callback and action objects bound to
 * the state holder. invoke builds a fresh instance of the same mode through create and runs it
 * with Unit. started is set just before the single suspending call, so a resumption only checks
 * the result and returns Unit.
 */
package unnamed

class FlowCollectCoroutine(
    @JvmField val flow: FlowSource,
    @JvmField val scope: StateHolder,
    completion: ContinuationRef?,
    @JvmField val mode: Byte,
) : SuspendLambdaBase(2, completion), TwoArgFunction {
    /**
     * False on a fresh instance; it is set before the suspending call so that re-entry takes the
     * finishing branch.
     */
    @JvmField
    var started: Boolean = false

    /**
     * Copies the flow, the state holder and the mode into a fresh instance. The value argument is
     * unused, and every mode above 1 becomes 2.
     */
    override fun create(completion: ContinuationRef?, value: Any?): ContinuationRef {
        when (mode.toInt()) {
            0 -> {
                val scope = this.scope
                return FlowCollectCoroutine(flow, scope, completion, 0)
            }
            1 -> {
                val scope = this.scope
                return FlowCollectCoroutine(flow, scope, completion, 1)
            }
            else -> {
                val scope = this.scope
                return FlowCollectCoroutine(flow, scope, completion, 2)
            }
        }
    }

    /**
     * p1 is cast to a scope and passed through create; p2 is the continuation the new instance
     * reports to.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val mode = this.mode
        val unit = UnitValue.INSTANCE
        val coroutineScope = p1 as CoroutineScopeRef?
        val completion = p2 as ContinuationRef?
        when (mode.toInt()) {
            0 -> return (create(completion, coroutineScope) as FlowCollectCoroutine).invokeSuspend(unit)
            1 -> return (create(completion, coroutineScope) as FlowCollectCoroutine).invokeSuspend(unit)
            else -> return (create(completion, coroutineScope) as FlowCollectCoroutine).invokeSuspend(unit)
        }
    }

    /**
     * Returns COROUTINE_SUSPENDED while the call is pending, and Unit once it completes, on both
     * the direct and the resumed path.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val mode = this.mode
        val scope = this.scope
        val flow = this.flow
        var suspended: Any? = CoroutineMarker.COROUTINE_SUSPENDED
        val unit = UnitValue.INSTANCE
        when (mode.toInt()) {
            0 -> {
                val started = this.started
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    this.started = true
                    if (SecurityUtils.ensureLoaded(flow, scope, this) === suspended) {
                        return suspended
                    }
                }
                suspended = unit
                return suspended
            }
            1 -> {
                val started = this.started
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    this.started = true
                    val collected = CoroutineCollector.collect(flow, StateCollectLambda(scope, null), this)
                    // Any collect result other than the suspended marker is treated as Unit, so
                    // only that marker causes an early return.
                    if ((if (collected !== suspended) unit else collected) === suspended) {
                        return suspended
                    }
                }
                suspended = unit
                return suspended
            }
            else -> {
                val started = this.started
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    this.started = true
                    // Every piece shares the same state holder. StateCallback is built twice, with
                    // 0 and with 1; only the first is wrapped in a CallbackWrapper, and the second
                    // goes into CollectorSuspend unwrapped.
                    val updater = StateUpdater(scope, 0)
                    val callback = StateCallback(scope, 0)
                    val secondCallback = StateCallback(scope, 1)
                    val action = StateAction(scope, 21)
                    val wrappedUpdater = UpdaterWrapper(updater, 6)
                    val wrappedCallback = CallbackWrapper(callback, 2)
                    val defaultAction = DefaultAction(13)
                    var collected = CoroutineCollector.collect(
                        flow,
                        CollectorSuspend(defaultAction, wrappedUpdater, action, secondCallback, wrappedCallback, null),
                        this
                    )
                    // Each non-suspended result is normalised to Unit before the check, so the
                    // caller only ever sees the marker or Unit.
                    if (collected !== suspended) {
                        collected = unit
                    }
                    if (collected !== suspended) {
                        collected = unit
                    }
                    if ((if (collected !== suspended) unit else collected) === suspended) {
                        return suspended
                    }
                }
                suspended = unit
                return suspended
            }
        }
    }
}
