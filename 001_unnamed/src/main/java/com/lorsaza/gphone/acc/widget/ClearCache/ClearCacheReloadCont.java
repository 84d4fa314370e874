/*
 * Resumption frame for the configuration view model's tryReload suspend function: it keeps the
 * step counter and the value tryReload was waiting for, then hands control back to it.
 */
package com.lorsaza.gphone.acc.widget.ClearCache;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;


@DebugMetadata(c = "com.lorsaza.gphone.acc.widget.ClearCache.WidgetClearCacheConfWnd$MyViewModel", f = "WidgetClearCacheConfWnd.kt", l = {262}, m = "__ReLoad")
public final class ClearCacheReloadCont extends ContinuationImpl {
    public int label;
    public Object result;
    public final WidgetClearCacheConfWnd.ConfViewModel this$0;

    public ClearCacheReloadCont(WidgetClearCacheConfWnd.ConfViewModel myViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = myViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value, success or failure, where tryReload reads it after waking.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // tryReload of the view model is re-entered, resuming from label.
        return this.this$0.tryReload(this);
    }
}
