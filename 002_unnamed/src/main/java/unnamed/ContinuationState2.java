/*
 * Resumption object for a suspending call on CacheWidgetHelper: when resumed it stores the result
 * and calls isAlwaysPending again with itself, so the helper can continue from the saved label.
 */
package unnamed;

public final class ContinuationState2 extends ContinuationBase {
    public Object result;
    public int label;
    public final CacheWidgetHelper helper;

    public ContinuationState2(CacheWidgetHelper cacheWidgetHelper, ContinuationBase continuationBase) {
        super(continuationBase);
        this.helper = cacheWidgetHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.helper.isAlwaysPending(null, this);
    }
}
