/*
 * Continuation for a suspended delay on a NestedScrollNode. Resuming it stores the result, sets
 * the sign bit of label and calls the owner's delay again with 0 and itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LongSuspendContinuation extends ContinuationImpl {

    public final NestedScrollNode owner;
    public Object result;
    public int label;

    /**
     * Long slots kept across a suspension; no method of this class reads or writes them.
     */
    public long savedTime;
    public long savedDuration;

    public LongSuspendContinuation(NestedScrollNode nestedScrollNode, ContinuationImpl c) {
        super(c);
        this.owner = nestedScrollNode;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;

        return this.owner.delay(0L, this);
    }

}
