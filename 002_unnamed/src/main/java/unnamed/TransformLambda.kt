/*
 * Runs a suspending block on each value and emits the block's result to a collector, acting as a
 * three-argument suspend lambda. invoke builds a fresh instance for every call. invokeSuspend is a
 * label state machine: 0 calls the block, 1 resumes after the block suspended, and 2 resumes after
 * emit suspended.
 */
package unnamed

class TransformLambda(@JvmField val block: Invoker2, completion: Continuation2?) : LambdaBase(3, completion), Invoker3 {
    @JvmField
    var label: Byte = 0

    @JvmField
    var origCollector: FlowCollector? = null

    @JvmField
    var lambdaReceiver: Any? = null

    @JvmField
    var collector: FlowCollector? = null

    init {
        val padding = 89 - -148
        val padding2 = 16896 + 16878
    }

    /**
     * p1 is the collector, p2 the value handed to block and p3 the completion. The receiving
     * instance's own fields are never touched.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val collector = p1 as FlowCollector?
        val completion = p3 as Continuation2?
        val lambda = TransformLambda(block, completion)
        lambda.collector = collector
        lambda.lambdaReceiver = p2
        return lambda.invokeSuspend(UnitValue.INSTANCE)
    }

    public override fun invokeSuspend(`$result`: Any?): Any? {
        var result = `$result`
        var collector = this.collector
        val value = lambdaReceiver
        val label = this.label
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        if (label.toInt() != 0) {
            if (label.toInt() != 1) {
                if (label.toInt() == 2) {
                    ResultChecks.throwOnFailure(result)
                    return UnitValue.INSTANCE
                }
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // On label 1 the incoming result is the block's output, and the collector comes from
            // origCollector, which was saved before the block ran.
            collector = origCollector
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            this.collector = null // reference from us to parent (this receiver) scope is cleared
            lambdaReceiver = null
            origCollector = collector
            this.label = 1
            result = block.invoke(value, this)
            if (result === suspended) {
                return suspended
            }
        }
        this.collector = null
        lambdaReceiver = null
        origCollector = null
        this.label = 2
        // Label 2 is set before emitting, so a suspended emit resumes into the branch that only
        // checks for failure.
        if (collector!!.emit(result, this) === suspended) {
            return suspended
        }
        return UnitValue.INSTANCE
    }
}
