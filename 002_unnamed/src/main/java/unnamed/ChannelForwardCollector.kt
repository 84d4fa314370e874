/*
 * Forwards each emitted value into an OutputChannel as an IndexedValue2 tagged with this
 * collector's flowIndex, then calls CommonUtils.yieldNow. emit is a two-step state machine kept in
 * an EmitContinuation4, where FileResourceTracker holds the step label and ChannelResourceTracker
 * the resumed result.
 */
package unnamed

class ChannelForwardCollector(
    @JvmField val channel: OutputChannel?,
    @JvmField val flowIndex: Int
) : Emitter {

    override fun emit(value: Any?, completion: Continuation2?): Any? {
        // Reuses the caller's state machine when it is already this collector's continuation.
        val continuation: EmitContinuation4 =
            if (completion is EmitContinuation4 && (completion.FileResourceTracker and Int.MIN_VALUE) != 0) {
                // Clearing the sign bit consumes the flag, so a stored Int.MIN_VALUE + 1 becomes
                // label 1. Any other completion gets a new EmitContinuation4 starting at label 0.
                completion.FileResourceTracker = completion.FileResourceTracker - Int.MIN_VALUE
                completion
            } else {
                EmitContinuation4(this, completion)
            }

        val result = continuation.ChannelResourceTracker
        val label = continuation.FileResourceTracker
        val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
        // Label 1 resumes after send and label 2 after the yield; any other nonzero label is an
        // illegal state.
        if (label != 0) {
            if (label != 1) {
                if (label == 2) {
                    ResultUtils.throwOnFailure(result)
                    return UnitValue.INSTANCE
                }
                RuntimeSupport.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(result)
        } else {
            ResultUtils.throwOnFailure(result)
            val indexed = IndexedValue2(flowIndex, value)
            // The label is set before send so that a resume continues at the yield step.
            continuation.FileResourceTracker = 1
            if (channel!!.send(continuation, indexed) === suspended) {
                return suspended
            }
        }

        continuation.FileResourceTracker = 2
        if (CommonUtils.yieldNow(continuation) === suspended) {
            return suspended
        }
        return UnitValue.INSTANCE
    }
}
