/*
 * Continuation for ProgressHolder.runOnce: on resumption it stores the result, sets the sign bit
 * of label and calls runOnce again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation22 extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProgressHolder owner;

    public SuspendContinuation22(ProgressHolder owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
        int i = -1521090560 + 84;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runOnce(this);
    }
}
