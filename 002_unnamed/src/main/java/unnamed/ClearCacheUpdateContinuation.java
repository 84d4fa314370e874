/*
 * Resume state for WidgetClearCacheUpdateWorker.performWork. Each resume stores the incoming value
 * in result, sets the sign bit of label, and calls performWork again with this object.
 */
package unnamed;

import com.lorsaza.gphone.acc.widget.ClearCache.WidgetClearCacheUpdateWorker;

public final class ClearCacheUpdateContinuation extends ContinuationBase {
    public final WidgetClearCacheUpdateWorker worker;
    public boolean flag;
    public int label;
    public Object result;

    public ClearCacheUpdateContinuation(WidgetClearCacheUpdateWorker widgetClearCacheUpdateWorker, ContinuationBase completion) {
        super(completion);
        this.worker = widgetClearCacheUpdateWorker;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.worker.performWork(this);
    }
}
