/*
 * Two static helpers. addToList lets one slot hold nothing, a single item or an ArrayList of
 * items, and switches to a list on the second add. getAppWidgetId extracts the numeric widget id
 * from a Glance id and throws IllegalArgumentException for any id that is not an AppWidgetId.
 */
package unnamed;

import android.content.Context;

import androidx.glance.GlanceId;
import androidx.glance.appwidget.AppWidgetId;
import androidx.glance.appwidget.GlanceAppWidgetManager;

import java.util.ArrayList;

public final class AppWidgetIds {

    public static final Object addToList(Object current, Object item) {
        // A null slot becomes the item itself, so no list is allocated for one element.
        if (current == null) {
            return item;
        } else if (current instanceof ArrayList) {
            ((ArrayList) current).add(item);
            return current;
        } else {
            // The slot holds a single item here, so it is wrapped together with the new one. For
            // example, addToList("a", "b") gives the list [a, b].
            ArrayList list = new ArrayList(4);
            list.add(current);
            list.add(item);
            return list;
        }
    }

    public static final int getAppWidgetId(GlanceId glanceId, Context context) {
        new GlanceAppWidgetManager(context);
        if (!(glanceId instanceof AppWidgetId)) {
            throw new IllegalArgumentException("This method only accepts App Widget Glance Id");
        }
        return ((AppWidgetId) glanceId).getAppWidgetId();
    }
}
