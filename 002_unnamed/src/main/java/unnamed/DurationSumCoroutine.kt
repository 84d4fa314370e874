/*
 * Runs a three-step suspending pipeline over a packed long and returns the packed result. invoke
 * and create each build a fresh instance that holds the unpacked input in start. invokeSuspend
 * then walks labels 0 to 3. It passes start to the owner's dispatcher.dispatchBefore, combines the
 * reply with start and hands that to owner.consume, then combines again and calls
 * dispatcher.dispatchAfter. Before each call the locals are saved in fields and label advances, so
 * a resume with the matching label picks up right after the step that suspended.
 */
package unnamed

/**
 * Built with arity 2, so it is invoked with the packed input and a continuation; owner supplies
 * both the dispatcher and consume.
 */
class DurationSumCoroutine(@JvmField val owner: FlagListener, btl1: Continuation?) : SuspendLambda2(2, btl1), SuspendFunction {
    /**
     * start, middle, total and tail carry locals across suspensions; each is written before the
     * label moves on, and only the later branches read them back.
     */
    @JvmField var start: Long = 0
    @JvmField var tail: Long = 0
    @JvmField var middle: Long = 0
    @JvmField var total: Long = 0

    /**
     * Resume point: 0 means not yet started and 1 to 3 name the step whose reply res carries; any
     * other value logs an error and makes invokeSuspend return null.
     */
    @JvmField var label: Byte = 0

    override fun create(btl1: Continuation?, value: Any?): Continuation {
        val du = value as PackedValue
        val duration1: Long = du.value
        val coroutine = DurationSumCoroutine(owner, btl1)
        coroutine.start = duration1
        return coroutine
    }

    /**
     * Runs a new instance rather than this one, so this receiver keeps label 0 and can be invoked
     * again.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val durationValue = (p1 as PackedValue).value

        val cc = p2 as Continuation?
        val coro = DurationSumCoroutine(owner, cc)
        coro.start = durationValue
        return coro.invokeSuspend(Unit)
    }

    override fun invokeSuspend(res: Any?): Any? {
        val localStart = start
        val localLabel = label
        val currentOwner = owner
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED

        val seg2: Long
        val step3: Any?
        if (localLabel == 3.toByte()) {
            seg2 = tail
            ResultKt.throwOnFailure(res)
            step3 = res
        } else {
            val seg1: Long
            val initSum: Long
            val step2: Any?
            if (localLabel == 2.toByte()) {
                initSum = total
                seg1 = middle
                ResultKt.throwOnFailure(res)
                step2 = res
            } else {
                val step1: Any?
                if (localLabel == 1.toByte()) {
                    ResultKt.throwOnFailure(res)
                    step1 = res
                } else if (localLabel == 0.toByte()) {
                    ResultKt.throwOnFailure(res)
                    val sumHelper = currentOwner.dispatcher
                    this.start = localStart
                    this.label = 1
                    step1 = sumHelper.dispatchBefore(localStart, this)
                    if (step1 == suspended) {
                        return suspended
                    }
                } else {
                    CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                    return null
                }

                seg1 = (step1 as PackedValue).value
                // The first reply is folded in with start here; apart from that, seg1 is only
                // saved in middle.
                initSum = PackedValue.combine(localStart, seg1)

                this.start = localStart
                this.middle = seg1
                this.total = initSum
                this.label = 2

                step2 = currentOwner.consume(initSum, this)
                if (step2 == suspended) {
                    return suspended
                }
            }

            seg2 = (step2 as PackedValue).value
            val sumHelper = currentOwner.dispatcher
            val initSum2 = PackedValue.combine(initSum, seg2)

            this.start = localStart
            this.middle = seg1
            this.total = initSum
            this.tail = seg2
            this.label = 3

            step3 = sumHelper.dispatchAfter(initSum2, seg2, this)
            if (step3 == suspended) {
                return suspended
            }
        }

        val seg3 = (step3 as PackedValue).value
        // The result combines start with seg2 and seg3 only; seg1 reaches it just through initSum,
        // which fed consume and dispatchAfter.
        val final = PackedValue.combine(localStart, PackedValue.combine(seg2, seg3))
        return PackedValue(final)
    }
}
