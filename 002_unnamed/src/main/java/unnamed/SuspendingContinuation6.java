/*
 * Continuation for WidgetCacheWorkerHelper.ensureAlwaysPendingWork: on resume it stores the
 * result, sets label's top bit, and calls that method again with itself.
 */
package unnamed;

public final class SuspendingContinuation6 extends ContinuationBase {

    public int label;
    public Object result;
    public final WidgetCacheWorkerHelper helper;

    public SuspendingContinuation6(final WidgetCacheWorkerHelper helper, final ContinuationBase continuation) {
        super(continuation);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        result = value;
        label |= Integer.MIN_VALUE;
        return helper.ensureAlwaysPendingWork(null, this);
    }
}
