/*
 * Suspension state for PrefetchUtils.fetchCountSuspend: on resume it records the result, sets the
 * top bit of label and calls that method again with itself.
 */
package unnamed;

public final class ContinuationState4 extends ContinuationBase {
    public final PrefetchUtils owner;

    public Object result;
    public int label;

    public ContinuationState4(PrefetchUtils prefetchUtils, ContinuationBase continuation) {
        super(continuation);
        this.owner = prefetchUtils;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 1 << 31;
        return this.owner.fetchCountSuspend(null, this);
    }
}
