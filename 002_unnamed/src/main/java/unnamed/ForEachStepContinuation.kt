/*
 * Walks an array of StepKind in order. Ordinal 1 calls runStep on the worker, ordinal 2 calls
 * finishStep, and ordinal 0 is skipped. Any other ordinal ends in noBranchMatched. Before each
 * call that can suspend, the loop variables are copied into fields and phase is set to 1 or 2. A
 * resume then restores them and carries on at the next entry, so each step runs exactly once and
 * in array order.
 */
package unnamed

class ForEachStepContinuation(@JvmField val ops: Array<StepKind>, @JvmField val worker: CacheStore2, @JvmField val pendingOwner: CacheStore, completion: CoroutineContinuation?) : CoroutineLambda(2, completion), Lambda2 {
    @JvmField
    var pendingOps: Array<StepKind>? = null

    @JvmField
    var workerInput: CacheStore? = null

    @JvmField
    var index: Int = 0

    @JvmField
    var pendingWorker: CacheStore2? = null

    @JvmField
    var nextIndex: Int = 0

    @JvmField
    var total: Int = 0

    @JvmField
    var phase: Byte = 0

    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val handler = worker
        val target = pendingOwner
        return ForEachStepContinuation(ops, handler, target, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val stepScope = scope as StepScope?
        return (create(completion as CoroutineContinuation?, stepScope) as ForEachStepContinuation).invokeSuspend(UnitResult.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val b = phase.toInt()
        val count: Int
        var target: CacheStore?
        var handler: CacheStore2?
        var kinds: Array<StepKind>?
        var position: Int
        var stepNumber: Int
        if (b != 0) {
            if (b != 1 && b != 2) {
                StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // On resume, the loop state saved before the suspending call is restored. position
            // starts one past the saved index because that step has already completed.
            count = total
            val resumedIndex = index
            stepNumber = nextIndex
            target = workerInput
            handler = pendingWorker
            kinds = pendingOps
            ResultChecks.throwOnFailure(result)
            position = resumedIndex + 1
        } else {
            ResultChecks.throwOnFailure(result)
            kinds = ops
            count = kinds.size
            position = 0
            handler = worker
            target = pendingOwner
            stepNumber = 0
        }
        while (position < count) {
            val kind = kinds!![position]
            // stepNumber advances for every entry, including skipped ordinal 0, so the number
            // passed always equals the entry's index. For ops with ordinals [0, 1, 2], the loop
            // calls runStep(target, 1) and then finishStep(target, 2).
            val next = stepNumber + 1
            val ordinal = kind.ordinal
            if (ordinal != 0) {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        BranchErrors.noBranchMatched()
                        return null
                    }
                    // This must be saved before the call. If finishStep suspends, these fields are
                    // the only record of where the loop stood.
                    pendingOps = kinds
                    pendingWorker = handler
                    workerInput = target
                    nextIndex = next
                    index = position
                    total = count
                    phase = 2
                    if (handler!!.finishStep(target, stepNumber, this) === suspended) {
                        return suspended
                    }
                } else {
                    pendingOps = kinds
                    pendingWorker = handler
                    workerInput = target
                    nextIndex = next
                    index = position
                    total = count
                    phase = 1
                    if (handler!!.runStep(target, stepNumber, this) === suspended) {
                        return suspended
                    }
                }
                stepNumber = next
            } else {
                stepNumber = next
            }
            position++
        }
        // An empty ops array skips the loop and returns Unit immediately.
        return UnitResult.INSTANCE
    }
}
