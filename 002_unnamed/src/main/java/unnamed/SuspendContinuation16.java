/*
 * Resumption frame for AppUtils.hasActiveWork. It stores the resumed result, sets the top bit of
 * label to mark a resume, and re-enters that method with itself as the continuation.
 */
package unnamed;

public final class SuspendContinuation16 extends ContinuationBase {
    public final AppUtils owner;
    public Object result;
    public int label;

    public SuspendContinuation16(AppUtils owner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= 0x80000000;
        return this.owner.hasActiveWork(null, null, this);
    }
}
