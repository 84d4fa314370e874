/*
 * Continuation state for the owner's suspending delayWithOffset: the resume label, the last result
 * and saved time values kept across suspensions.
 */
package unnamed;

public final class StateMachineContinuation extends ContinuationBase {

    public final NestedScrollNode owner;
    public int label;
    public Object result;
    public long savedLowTime;
    public long savedHighTime;
    public long timeout;

    public StateMachineContinuation(NestedScrollNode NestedScrollNode, ContinuationBase continuation3) {
        super(continuation3);
        this.owner = NestedScrollNode;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this continuation as resumed, so the suspend function reuses it
        // instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.delayWithOffset(0L,0L, this);
    }
    
}
