/*
 * Continuation for the suspending awaitGate call. On resume it stores the result, sets the sign
 * bit of label, and calls awaitGate again with itself.
 */
package unnamed;

public final class ResumeContinuation5 extends ContinuationBase {
    public Object result;
    public int label;
    public final DensityWrapper owner;

    public ResumeContinuation5(DensityWrapper densityWrapper, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = densityWrapper;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitGate(this);
    }
}
