/*
 * Holds resume state for WorkSchedulerHelper's suspended getWorkInfoByName call. When resumed, it
 * stores the result, sets the label's sign bit and re-enters that call with null arguments and
 * itself.
 */
package unnamed;

public final class ChainedSuspendContinuation extends ContinuationBase {
    public WorkSchedulerHelper savedHelper;
    public Object result;
    public int label;
    public final WorkSchedulerHelper owner;

    public ChainedSuspendContinuation(WorkSchedulerHelper helper, ContinuationBase continuation) {
        super(continuation);
        this.owner = helper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getWorkInfoByName(null, null, this);
    }
}
