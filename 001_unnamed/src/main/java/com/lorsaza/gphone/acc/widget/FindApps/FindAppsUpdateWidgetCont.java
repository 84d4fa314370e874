/*
 * Resumption frame for the find-apps provider companion's updateWidget suspend function, keeping
 * the app instance and the Glance app-widget id across its suspension points so the update
 * continues after each wait.
 */
package com.lorsaza.gphone.acc.widget.FindApps;

import androidx.glance.appwidget.AppWidgetId;

import com.lorsaza.gphone.acc.main.CoreApp;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;


@DebugMetadata(c = "com.lorsaza.gphone.acc.widget.FindApps.WidgetFindAppsProvider$Companion", f = "WidgetFindAppsProvider.kt", l = {600, 602}, m = "UpdateWidget")
public final class FindAppsUpdateWidgetCont extends ContinuationImpl {
    public CoreApp L$0;
    public AppWidgetId L$1;
    public int label;
    public Object result;
    public final WidgetFindAppsProvider.Companion this$0;

    public FindAppsUpdateWidgetCont(WidgetFindAppsProvider.Companion companion, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = companion;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks this frame as resuming updateWidget from its saved step.
        this.label |= Integer.MIN_VALUE;
        // With this frame passed in, updateWidget restores L$0 and L$1 and its step from here.
        return this.this$0.updateWidget(null, 0, this);
    }
}
