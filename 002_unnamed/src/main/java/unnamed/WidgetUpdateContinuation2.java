/*
 * Holds the suspended state of WidgetCacheUpdater.updateEachWidget, with fields keeping its locals
 * (context, ids, manager, count) across suspension points.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;

/**
 * Continuation for WidgetCacheUpdater.updateEachWidget.
 */
public final class WidgetUpdateContinuation2 extends ContinuationBase {

    public final WidgetCacheUpdater owner;

    public int label;

    public Object result;

    public Context context;

    public boolean flag;

    public int[] widgetIds;

    public AppWidgetManager appWidgetManager;

    public int widgetCount;

    public int savedLabel;

    public WidgetUpdateContinuation2(WidgetCacheUpdater owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label lets updateEachWidget tell a resumed call from a fresh
        // one; the null arguments are ignored because it reloads its state from this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateEachWidget(null, null, null, false, this);
    }
}
