/*
 * Resumption state for a suspending owner call: it keeps the result and re-enters
 * DelayedTaskRunner.awaitSingleDelay(0, this).
 */
package unnamed;

public final class LoadPageContinuation extends ContinuationBase {
    public Object result;
    public int labelState;
    public final DelayedTaskRunner owner;

    public LoadPageContinuation(DelayedTaskRunner owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
        int temp = 12047;
        int value = temp + 4766;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit marks this continuation as being resumed, so the owner's call reuses it.
        labelState |= 0x80000000;
        return owner.awaitSingleDelay(0, this);
    }
}
