/*
 * Runs a suspend block as a two-step state machine keyed by label: the first invokeSuspend starts
 * the block with the receiver and this wrapper as its continuation, the next returns the resumed
 * result, and any later call goes to CoroutineErrors.illegalState.
 */
package unnamed;

public final class CoroutineWrapper extends ContinuationImpl2 {
    public byte label;
    public final SuspendFunction block;
    public final SuspendCallback receiver;

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                // The label advances before the failure check, so a failed result still moves this
                // wrapper past its first step.
                this.label = (byte) 1;
                ResultUtils.throwOnFailure(result);
                SuspendFunction function = this.block;
                FunctionTypes.markFunctionType(2, function);
                return function.invoke(this.receiver, this);
            case 1:
                this.label = (byte) 2;
                ResultUtils.throwOnFailure(result);
                return result;
            default:
                CoroutineErrors.illegalState("This coroutine had already completed");
                return null;
        }
    }

    public CoroutineWrapper(SuspendCallback completion, SuspendCallback receiver, SuspendFunction block) {
        super(completion);
        this.block = block;
        this.receiver = receiver;
    }
}
