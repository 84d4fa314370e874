/*
 * Resumption frame for the provider companion's refreshWidgets, saving its context, widget
 * manager, widget id array and boolean flag while it waits, so the refresh picks up after
 * whichever suspension point it stopped at.
 */
package com.lorsaza.gphone.acc.widget.ClearCache;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;


@DebugMetadata(c = "com.lorsaza.gphone.acc.widget.ClearCache.WidgetClearCacheProvider$Companion", f = "WidgetClearCacheProvider.kt", l = {178, 185}, m = "_UpdateWidgets")
public final class ClearCacheUpdateWidgetsCont extends ContinuationImpl {
    public boolean Z$0;
    public Context L$0;
    public AppWidgetManager L$1;
    public int[] L$2;
    public int label;
    public Object result;
    public final WidgetClearCacheProvider.Companion this$0;

    public ClearCacheUpdateWidgetsCont(WidgetClearCacheProvider.Companion companion, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = companion;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Hands this frame back to refreshWidgets, which reads the saved fields and label to know
        // where to continue.
        return this.this$0.refreshWidgets(null, null, null, false, this);
    }
}
