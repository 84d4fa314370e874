/*
 * Holds the suspended state of the worker companion's isPending check, so that once the awaited
 * result arrives the check can continue where it stopped.
 */
package com.lorsaza.gphone.acc.widget.ClearCache;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;


@DebugMetadata(c = "com.lorsaza.gphone.acc.widget.ClearCache.WidgetClearCacheUpdateWorker$Companion", f = "WidgetClearCacheUpdateWorker.kt", l = {139}, m = "IsAlwaysPendingWorkExist")
public final class ClearCachePendingCheckCont extends ContinuationImpl {
    public int label;
    public Object result;
    public final WidgetClearCacheUpdateWorker.Companion this$0;

    public ClearCachePendingCheckCont(WidgetClearCacheUpdateWorker.Companion companion, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = companion;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters isPending with this frame, which supplies the resume step and the delivered
        // result.
        return this.this$0.isPending(null, this);
    }
}
