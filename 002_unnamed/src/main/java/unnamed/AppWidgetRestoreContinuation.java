/*
 * Continuation for the suspending ClearCacheWidgetUpdater.updateWidgetsSequentially, with public
 * fields for that call's state; on resumption it records the delivered result and re-enters the
 * method with itself as the continuation.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;

public final class AppWidgetRestoreContinuation extends ContinuationBase {
    public Context context;
    public AppWidgetManager widgetManager;
    public int[] appWidgetIds;
    public int size;
    public int index;
    public boolean savedFlag;
    public final ClearCacheWidgetUpdater owner;

    public AppWidgetRestoreContinuation(ClearCacheWidgetUpdater owner, ContinuationBase parent) {
        super(parent);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Only the continuation argument carries data here; the other arguments are passed as null
        // and false.
        return owner.updateWidgetsSequentially(null, null, null, false, this);
    }

    public Object result;
    public int label;
}
