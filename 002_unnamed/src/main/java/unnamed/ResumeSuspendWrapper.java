/*
 * Holds the suspended state of StatsEditor.resolveVisibilityState. On resume it stores the result,
 * sets the top bit of label and calls that method again with this object.
 */
package unnamed;

public final class ResumeSuspendWrapper extends ContinuationBase {
    public Object result;
    public int label;
    public final StatsEditor owner;

    public ResumeSuspendWrapper(StatsEditor owner, SuspendCallback suspendCallback) {
        super(suspendCallback);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.resolveVisibilityState(this);
    }
}
