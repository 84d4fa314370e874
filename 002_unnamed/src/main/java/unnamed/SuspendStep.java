/*
 * Continuation frame for Options.process. On resume it stores the result and sets the sign bit of
 * label, keeping the lower bits. It then re-enters process with offset 0, a null argument and
 * itself.
 */
package unnamed;

public final class SuspendStep extends ContinuationBase {
    public Object result;
    public long offset;
    public int label;
    public final Options owner;

    public SuspendStep(Options owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(0L, null, this);
    }
}
