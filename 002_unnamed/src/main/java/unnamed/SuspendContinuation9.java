/*
 * Continuation for CacheEntry2.load: on resume it stores the result, sets the sign bit of label
 * and calls load again with itself.
 */
package unnamed;

public final class SuspendContinuation9 extends ContinuationBase {

    public final CacheEntry2 owner;
    public Object result;
    public int label;

    public SuspendContinuation9(CacheEntry2 entry, ContinuationBase completion) {
        super(completion);
        this.owner = entry;
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        result = value;
        // The sign bit tells load that this continuation is being resumed, not started fresh.
        label |= Integer.MIN_VALUE;
        return owner.load(this);
    }
}
