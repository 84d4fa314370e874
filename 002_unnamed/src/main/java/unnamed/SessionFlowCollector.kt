/*
 * Holds two suspending lambda bodies, chosen by caseId, that feed an Emitter from an
 * UpstreamBuilder. Case 0 calls the builder's upstream block with the collector and a value fixed
 * at construction. Case 1 collects the builder's flow into a TaskSubmission built from a new
 * ChannelHolder3, the receiver scope, the builder and the collector. In both cases invoke makes a
 * fresh copy through create and runs its invokeSuspend.
 */
package unnamed

class SessionFlowCollector : LambdaBase, Lambda2 {
    /**
     * False until the body starts. A later invokeSuspend only rethrows a failed result and returns
     * Unit instead of starting the body again.
     */
    @JvmField
    var mode: Boolean = false

    // Selects which of the merged lambda bodies this instance runs.
    @JvmField
    val caseId: Byte

    @JvmField
    val holder: UpstreamBuilder?

    @JvmField
    val collector: Emitter?

    @JvmField
    var value: Any? = null

    constructor(holder: UpstreamBuilder?, collector: Emitter?, completion: Continuation2?) : super(2, completion) {
        caseId = 1
        this.holder = holder
        this.collector = collector
    }

    constructor(holder: UpstreamBuilder?, collector: Emitter?, value: Any?, completion: Continuation2?) : super(2, completion) {
        caseId = 0
        this.holder = holder
        this.collector = collector
        this.value = value
    }

    /**
     * Case 0 ignores the value passed in and copies its own stored value. Case 1, and any other
     * caseId, stores the receiver scope in value.
     */
    override fun create(completion: Continuation2?, value: Any?): Continuation2 {
        val b = caseId
        val collector = this.collector
        val holder = this.holder
        when (b.toInt()) {
            0 -> return SessionFlowCollector(holder, collector, this.value, completion)
            else -> {
                val lambda = SessionFlowCollector(holder, collector, completion)
                lambda.value = value
                return lambda
            }
        }
    }

    /**
     * Both branches do the same thing; the cases differ only in how create treats the scope.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val b = caseId
        val unit = UnitValue.INSTANCE
        val scope = p1 as TaskScope?
        val completion = p2 as Continuation2?
        when (b.toInt()) {
            0 -> return (create(completion, scope) as SessionFlowCollector).invokeSuspend(unit)
            else -> return (create(completion, scope) as SessionFlowCollector).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val b = caseId
        var unit: Any? = UnitValue.INSTANCE
        val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
        when (b.toInt()) {
            0 -> {
                val mode = this.mode
                if (mode) {
                    if (mode) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        RuntimeSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val block = holder!!.upstream
                    val current = value
                    this.mode = true
                    if (block.invoke(collector, current, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            else -> {
                val scope = value as TaskScope?
                val mode = this.mode
                if (mode) {
                    if (mode) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        RuntimeSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val channelHolder = ChannelHolder3()
                    // UpstreamBuilder is assignable to UpstreamBase, so the same holder supplies
                    // the flow here and is also handed to the TaskSubmission.
                    val base: UpstreamBase? = holder
                    val flow = base!!.flow
                    val submission = TaskSubmission(channelHolder, scope, base, collector, 0.toByte())
                    // The scope is cleared before collecting because the resumed pass never reads
                    // it.
                    value = null
                    this.mode = true
                    if (flow.collect(submission, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
        }
    }
}
