/*
 * Resumption frame for the provider companion's updateWidgets, holding its context, widget manager
 * and widget id array plus two int locals while it is suspended.
 */
package com.lorsaza.gphone.acc.widget.ClearCache;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;


@DebugMetadata(c = "com.lorsaza.gphone.acc.widget.ClearCache.WidgetClearCacheProvider$Companion", f = "WidgetClearCacheProvider.kt", l = {206}, m = "_UpdateWidgetsInThread")
public final class ClearCacheUpdateWidgetsInThreadCont extends ContinuationImpl {
    // Int locals of updateWidgets saved across the suspension.
    public int I$0;
    public int I$1;
    public Context L$0;
    public AppWidgetManager L$1;
    public int[] L$2;
    public int label;
    public Object result;
    public final WidgetClearCacheProvider.Companion this$0;

    public ClearCacheUpdateWidgetsInThreadCont(WidgetClearCacheProvider.Companion companion, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = companion;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters updateWidgets with this frame so it restores the saved locals instead of
        // starting over.
        return this.this$0.updateWidgets(null, null, null, false, this);
    }
}
