/*
 * Runs a block inside a transaction on a scope holder as a resumable state machine. It checks the
 * holder's predicate, waits for the scope's job when that check is false, and runs an ActionBlock
 * through withTransaction in IMMEDIATE mode. It then checks the predicate again and cancels and
 * unlocks the job if it is false. The label field records where to resume, while savedResult and
 * savedContext carry the holder, the mode and the transaction result across suspensions.
 */
package unnamed

class StepRunner(
    val variant: Byte,
    completion: Continuation3?,
    val block: ObjectFunction,
    val scope: FlowTransform
) : LambdaBase(2, completion), BinaryFunction {

    var savedContext: TransactionMode? = null
    var savedResult: Any? = null
    var label: Byte = 0

    /**
     * Any variant other than 0 becomes 1, so variant 3 yields a copy with variant 1. The value
     * must be a CoroutineScopeHolder, because label 0 reads it back from savedResult.
     */
    override fun create(completion: Continuation3, value: Any?): Continuation3 {
        val runner = when (variant.toInt()) {
            0 -> StepRunner(0, completion, block, scope)
            else -> StepRunner(1, completion, block, scope)
        }
        runner.savedResult = value
        return runner
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scopeHolder = p1 as CoroutineScopeHolder
        val completion = p2 as Continuation3
        val cont = create(completion, scopeHolder)
        return (cont as StepRunner).invokeSuspend(KotlinUnit.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSingleton = CoroutineSingletons.COROUTINE_SUSPENDED
        var mode = TransactionMode.IMMEDIATE
        var context = scope
        var job: Job? = null

        lateinit var holder: CoroutineScopeHolder
        var state: Any? = result
        var out: Any? = null
        // Resume points are 0 at the start, 1 after the first predicate, 2 after the join, 3 after
        // the transaction and 4 after the second predicate.
        var resumeAt = label.toInt()

        // Restores the locals saved before the last suspension point
        when (resumeAt) {
            0 -> {
                throwOnFailure(result)
                holder = savedResult as CoroutineScopeHolder
                savedResult = holder
                savedContext = mode
                label = 1
                state = holder.predicate(this)
                if (state === coroutineSingleton) return coroutineSingleton
                resumeAt = 1
            }
            // After label 1 the resume value is the predicate's Boolean and feeds the check below.
            // After label 2 the join is done and control goes straight to the transaction.
            1, 2 -> {
                mode = savedContext!!
                holder = savedResult as CoroutineScopeHolder
                throwOnFailure(result)
            }
            3 -> {
                holder = savedResult as CoroutineScopeHolder
                throwOnFailure(result)
            }
            // The transaction's result was parked in savedResult, and the resume value is the
            // second predicate's Boolean.
            4 -> {
                out = savedResult
                throwOnFailure(result)
            }
            5 -> {
                throwOnFailure(result)
                return result
            }
            else -> {
                CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        if (resumeAt == 1) {
            if (!(state as Boolean)) {
                job = context.job
                savedResult = holder
                savedContext = mode
                label = 2
                val joinRes = job!!.join(this)
                if (joinRes === coroutineSingleton) return coroutineSingleton
            }
            resumeAt = 2
        }

        if (resumeAt == 2) {
            val step = ActionBlock(variant, null, block)
            savedResult = holder
            // Cleared because no later resume point reads the mode.
            savedContext = null
            label = 3
            state = holder.withTransaction(mode, step, this)
            if (state === coroutineSingleton) return coroutineSingleton
            resumeAt = 3
        }

        if (resumeAt == 3) {
            savedResult = state
            label = 4
            val last = holder.predicate(this)
            if (last === coroutineSingleton) return coroutineSingleton
            out = state
            state = last
        }

        // Here state holds the second predicate's Boolean, and out, the transaction result, is
        // returned either way.
        if (!(state as Boolean)) {
            job = context.job
            job!!.cancelAndUnlock()
        }
        return out
    }
}
