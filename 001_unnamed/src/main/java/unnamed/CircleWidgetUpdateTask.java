/*
 * Captures a context, widget manager and widget id so that a later execute call refreshes that one
 * circle widget through its provider.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.lorsaza.gphone.acc.widget.circle.WidgetCircleProvider;

public final class CircleWidgetUpdateTask extends BaseGraph {
    public final Context context;
    public final AppWidgetManager manager;
    /**
     * Identifies the single widget instance that execute refreshes and is fixed at construction.
     */
    public final int widgetId;

    public CircleWidgetUpdateTask(Context context, AppWidgetManager manager, int widgetId) {
        super();
        this.context = context;
        this.manager = manager;
        this.widgetId = widgetId;
    }

    @Override
    public final void execute() {
        WidgetCircleProvider.updateWidget(this.context, this.manager, this.widgetId, true);
    }
}
