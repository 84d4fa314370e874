/*
 * Keeps WidgetCacheUpdater.updateWidgets' suspended state between resumptions: the widget manager,
 * the widget ids, a loop index, an update flag, the resume label and the last result.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;

public final class WidgetUpdateContinuation extends ContinuationBase {
    public AppWidgetManager appWidgetManager;
    public int[] appWidgetIds;
    public Context context;
    public int index;
    public boolean isUpdateNeeded;
    public int label;
    public final WidgetCacheUpdater owner;
    public Object result;

    public WidgetUpdateContinuation(WidgetCacheUpdater widgetCacheUpdater, ContinuationBase continuation) {
        super(continuation);
        this.owner = widgetCacheUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Under the Kotlin coroutine convention, the sign bit marks that updateWidgets is being
        // re-entered with this continuation rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        // The null and false arguments are placeholders. The values for this resumption are kept
        // in this object's fields and passed in as the continuation.
        return this.owner.updateWidgets(null, null, null, false, this);
    }
}
