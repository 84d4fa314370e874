/*
 * Resume state for WidgetFindAppsStore.updateFilter. invokeSuspend records the delivered result,
 * sets the resumed flag, and calls updateFilter again with null and this object, so the call can
 * continue from result and stateFlags.
 */
package unnamed;

public final class SuspendResultContinuation2 extends ContinuationBase {
    public int stateFlags;
    public Object result;
    public String tag;
    public final WidgetFindAppsStore this$0;

    public SuspendResultContinuation2(WidgetFindAppsStore widgetFindAppsStore, ContinuationBase continuationBase2) {
        super(continuationBase2);
        this.this$0 = widgetFindAppsStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the call as resumed
        this.stateFlags |= 0x80000000;
        return this.this$0.updateFilter(null, this);
    }
}
