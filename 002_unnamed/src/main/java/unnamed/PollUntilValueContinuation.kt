/*
 * Emits values from source into a collector, one suspension per value. Each non-null value is
 * handed to the collector's tag method with this as the continuation, and the lambda suspends.
 * When resumed, it asks source again. The run ends with Unit as soon as source returns null,
 * including on the first call.
 */
package unnamed

class PollUntilValueContinuation(@JvmField val source: ValueSupplier, completion: CoroutineContinuation?) : SuspendLambdaBase(2, completion), Lambda2 {
    @JvmField
    var started: Boolean = false

    @JvmField
    var pendingValue: Any? = null

    @JvmField
    var collector: CoroutineContinuation? = null

    /**
     * The value argument becomes the collector, so invoke's scope is what receives the emitted
     * values.
     */
    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val continuation = PollUntilValueContinuation(source, completion)
        continuation.collector = value as CoroutineContinuation?
        return continuation
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val workScope = scope as WorkContinuation?
        return (create(completion as CoroutineContinuation?, workScope) as PollUntilValueContinuation).invokeSuspend(UnitResult.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val flowCollector = collector as WorkContinuation?
        val z = started
        if (z) {
            if (!z) {
                StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // pendingValue is the value sent before this resume. Being null here ends the run with
            // Unit.
            val value = pendingValue
            ResultChecks.throwOnFailure(result)
            if (value == null) {
                return UnitResult.INSTANCE
            }
        } else {
            ResultChecks.throwOnFailure(result)
        }
        while (true) {
            val value = source.invoke()
            if (value != null) {
                collector = flowCollector
                // These are saved before tag so that the resume finds the collector and the last
                // value.
                pendingValue = value
                started = true
                flowCollector!!.tag(this, value)
                return CoroutineState.COROUTINE_SUSPENDED
            }
            if (null == null) {
                break
            }
        }
        return UnitResult.INSTANCE
    }
}
