/*
 * Holds the state of a suspended GestureTransformState.applyPendingUpdates call: the float and
 * long fields carry values across suspension, and invokeSuspend records the result, sets label's
 * top bit, then re-enters that method with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuation extends ContinuationImpl {
    public float scale;
    public final GestureTransformState owner;
    public float offset;
    public long startTime;
    public long endTime;
    public long elapsed;

    public ResumableContinuation(GestureTransformState gestureTransformState, ContinuationImpl completion) {
        super(completion);
        this.owner = gestureTransformState;
    }

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.applyPendingUpdates(this);
    }
}
