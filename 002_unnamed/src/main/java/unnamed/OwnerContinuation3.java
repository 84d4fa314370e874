/*
 * Continuation that, when resumed, stores the result, sets the sign bit of label and calls
 * owner.resolveStyle again with itself as the last argument, the other arguments being null or 0.
 */
package unnamed;

public final class OwnerContinuation3 extends ContinuationBase {
    public int label;
    public final CleanerSettings owner;
    public WorkRecord state;
    public Object result;

    public OwnerContinuation3(final CleanerSettings cleanerSettings, final ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = cleanerSettings;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveStyle(null, 0, null, this);
    }
}
