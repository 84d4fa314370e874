/*
 * Suspend frame for ClearCacheConfViewModel.loadCacheItems. On resume it stores the result, sets
 * the highest bit of label, and calls loadCacheItems again with itself, so that call can tell it
 * is being resumed.
 */
package com.lorsaza.gphone.acc.widget.ClearCache;

import unnamed.ContinuationBase;

public final class ClearCacheConfContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final WidgetClearCacheConfWnd.ClearCacheConfViewModel owner;

    public ClearCacheConfContinuation(final WidgetClearCacheConfWnd.ClearCacheConfViewModel owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.loadCacheItems(this);
    }
}
