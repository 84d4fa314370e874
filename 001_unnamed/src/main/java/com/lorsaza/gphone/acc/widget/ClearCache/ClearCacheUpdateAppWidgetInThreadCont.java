/*
 * Resumption frame for the provider companion's updateWidget suspend function, keeping that call's
 * context, widget manager, widget state, ring renderer and int holder across a suspension so the
 * update can continue afterwards.
 */
package com.lorsaza.gphone.acc.widget.ClearCache;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import unnamed.IntValue;
import unnamed.ProgressRingRenderer;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorsaza.gphone.acc.widget.ClearCache.WidgetClearCacheProvider$Companion", f = "WidgetClearCacheProvider.kt", l = {291}, m = "_UpdateAppWidgetInThread")
public final class ClearCacheUpdateAppWidgetInThreadCont extends ContinuationImpl {
    // Saved boolean and int locals of updateWidget; L$0 to L$4 hold its object locals by the types
    // shown.
    public boolean Z$0;
    public int I$0;
    public Context L$0;
    public AppWidgetManager L$1;
    public ClearCacheWidgetState L$2;
    public ProgressRingRenderer L$3;
    public IntValue L$4;
    public int label;
    public Object result;
    public final WidgetClearCacheProvider.Companion this$0;

    public ClearCacheUpdateAppWidgetInThreadCont(WidgetClearCacheProvider.Companion companion, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = companion;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Continues updateWidget, which restores its locals and step from this frame.
        return this.this$0.updateWidget(null, null, 0, false, this);
    }
}
