/*
 * A background task that pushes an update to each placed WidgetProvider widget, passing the first
 * Boolean parameter as the done flag. Widget ids come from AppWidgetManager. A missing app
 * instance, a lookup error or an empty id list all end with no update and a null result. An
 * exception from any single update ends the loop and is ignored.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;

import com.lorsaza.gphone.acc.widget.WidgetProvider;

import java.text.DateFormat;
import java.util.Random;

public final class WidgetUpdateTask
extends ExecutableTask{

    @Override
    public final Object executeInBackground(Object[] params) {
        Boolean[] bls = (Boolean[]) params;
        int i = 0;
        // params must hold at least one element, and a null first element fails when unboxed.
        boolean done = bls[0];
        Random random = RandomHolder.RANDOM;
        RandomHolder app = SideSheetHelper.obtainDefaultInstance();
        DateFormat timeFormat = WidgetProvider.timeFormat;
        int[] widgetIds;
        if (app != null) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(app);
            try {
                widgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(app, WidgetProvider.class));
                // Null and empty id arrays are both treated as having no widgets.
                if (widgetIds == null || widgetIds.length == 0) {
                    widgetIds = null;
                }
            }
            catch (Exception exception) {
                widgetIds = null;
            }
        } else {
            widgetIds = null;
        }
        if (widgetIds != null) {
            CalcLog.debug(app, "update " + widgetIds.length + " widgets, done=" + done);
            try {
                // The manager is fetched again inside the try, so a failure here is caught along
                // with the update errors.
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(app);
                int n2 = widgetIds.length;
                for (; i < n2; i++) {
                    WidgetProvider.updateWidget(app, appWidgetManager, widgetIds[i], done);
                }
            }
            catch (Exception exception) {}
        }
        return null;
    }

}
