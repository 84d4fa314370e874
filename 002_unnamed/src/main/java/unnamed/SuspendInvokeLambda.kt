/*
 * Adapts a SuspendTask into a two-argument suspend lambda that runs task.run once. invoke builds a
 * fresh instance through create and drives its invokeSuspend. The label flag records whether the
 * task has already been started, so a resume only checks the incoming result. The two caseId
 * branches run the same steps.
 */
package unnamed

class SuspendInvokeLambda(val task: SuspendTask, continuation: ContinuationHandle?, val caseId: Byte) :
    BaseSuspendLambda(2, continuation), BinaryFunction {
    /**
     * label is false until the first step calls task.run, and it stays true afterward.
     */
    var label: Boolean = false

    /**
     * create ignores o. It keeps caseId 0 as 0 and turns any other value into 1.
     */
    override fun create(continuation: ContinuationHandle?, o: Any?): ContinuationHandle {
        return when (caseId.toInt()) {
            0 -> SuspendInvokeLambda(task, continuation, 0)
            else -> SuspendInvokeLambda(task, continuation, 1)
        }
    }

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as ScopeHandle?
        val continuation = p2 as ContinuationHandle?
        return when (caseId.toInt()) {
            // Every call gets a new instance, so label starts out false and task.run is reached.
            0 -> (create(continuation, scope) as SuspendInvokeLambda).invokeSuspend(UnitValue.INSTANCE)
            else -> (create(continuation, scope) as SuspendInvokeLambda).invokeSuspend(UnitValue.INSTANCE)
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        // UnitValue.INSTANCE is returned when the task finishes without suspending, and also on a
        // resume.
        var result: Any? = UnitValue.INSTANCE
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (caseId.toInt()) {
            0 -> {
                val started = label
                if (started) {
                    if (started) {
                        ResultChecks.checkResult(o)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.checkResult(o)
                    label = true
                    // If the task suspends, the suspended marker is returned. The later resume
                    // re-enters this method with label set to true.
                    if (task.run(this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            else -> {
                val started = label
                if (started) {
                    if (started) {
                        ResultChecks.checkResult(o)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.checkResult(o)
                    label = true
                    if (task.run(this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
        }
    }
}
