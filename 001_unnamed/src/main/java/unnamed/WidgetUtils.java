/*
 * Helpers for the app's home-screen widgets: reading a widget's size options, listing its placed
 * widget ids, and handling pin-widget requests. getWidgetIds asks AppWidgetManager for the ids of
 * one provider class and drops any widget whose size options are not all set. It returns null
 * rather than an empty array. refreshWidgets launches PinWidgetRequestJob on the default
 * dispatcher when VersionUtils.isOreoOrLater holds. handlePinWidgetResult passes the widget id
 * from a matching pin intent to a callback.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.collection.MutableScatterSet;
import androidx.collection.ScatterSetKt;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class WidgetUtils
{

    /**
     * Width and height bounds in dp read from the AppWidgetManager size options, each replaced by
     * a fixed default when its option is 0.
     */
    public static final class WidgetSize
    {
        public final int minWidth;
        public final int maxWidth;
        public final int minHeight;
        public final int maxHeight;

        public WidgetSize(Bundle options)
        {
            // getInt returns 0 for a missing key, so 0 means unset. For example, an empty Bundle
            // gives a 160 x 44 minimum and a 207 x 82 maximum.
            int minWidth = options.getInt("appWidgetMinWidth");
            int maxWidth = options.getInt("appWidgetMaxWidth");
            int minHeight = options.getInt("appWidgetMinHeight");
            int maxHeight = options.getInt("appWidgetMaxHeight");
            if (minWidth == 0)
            {
                minWidth = 160;
            }

            if (maxWidth == 0)
            {
                maxWidth = 207;
            }

            if (minHeight == 0)
            {
                minHeight = 44;
            }

            if (maxHeight == 0)
            {
                maxHeight = 82;
            }

            WidgetUtils.cellsForDp((float)minWidth);
            WidgetUtils.cellsForDp((float)minHeight);
            this.minWidth = minWidth;
            this.maxWidth = maxWidth;
            this.minHeight = minHeight;
            this.maxHeight = maxHeight;
        }
    }

    /**
     * Returns ids unchanged when every widget has all four size options. Otherwise it returns a
     * new array without the unsized ids, in input order, with duplicates collapsed, or null if
     * none remain.
     */
    public static int[] removeUnsizedWidgetIds(AppWidgetManager appWidgetManager, int[] ids)
    {
        MutableScatterSet unsizedWidgetIdSet = ScatterSetKt.mutableScatterSetOf();

        for (int id : ids)
        {
            Bundle options = appWidgetManager.getAppWidgetOptions(id);
            // A widget counts as unsized if any one of the four values is 0.
            boolean isUnsized = (options.getInt("appWidgetMinWidth") == 0) ||
                    (options.getInt("appWidgetMaxWidth") == 0) ||
                    (options.getInt("appWidgetMinHeight") == 0) ||
                    (options.getInt("appWidgetMaxHeight") == 0);

            if (isUnsized)
            {
                unsizedWidgetIdSet.add(id);
            }
        }

        if (unsizedWidgetIdSet.isEmpty())
        {
            return ids;
        }
        else
        {
            // LinkedHashSet keeps the remaining ids in their input order.
            Set<Integer> validIdSet = new LinkedHashSet<>(MapsKt.mapCapacity(ids.length));

            for (int id : ids)
            {
                validIdSet.add(id);
            }

            validIdSet.removeAll(unsizedWidgetIdSet.asSet());
            // For example, ids [5, 9] with 9 unsized gives [5], and with both unsized gives null.
            return validIdSet.isEmpty() ? null : CollectionsKt.toIntArray(validIdSet);
        }
    }

    /**
     * Converts dp to a cell count of at least 1 as (dp + 12) / 70, truncated. For example, 160 dp
     * gives 172 / 70 = 2, and 44 dp gives 56 / 70 = 0, raised to 1.
     */
    public static int cellsForDp(float dp)
    {
        return Math.max(1, (int)((dp + 30 - 18) / 70));
    }

    public static int[] getWidgetIds(Context context, Class<?> klass)
    {
        int[] appWidgetIds = null;
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        if (appWidgetManager != null)
        {
            try
            {
                ComponentName componentName = new ComponentName(context, klass);
                appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
                // An empty result is treated like no result, so callers get null instead of a
                // zero-length array.
                if (appWidgetIds == null || appWidgetIds.length == 0)
                {
                    appWidgetIds = null;
                }
            }
            catch (Exception e)
            {
                // Any exception while building the component or querying ids also yields null.
                appWidgetIds = null;
            }
        }

        return (appWidgetIds != null) ? removeUnsizedWidgetIds(appWidgetManager, appWidgetIds) : null;
    }

    public static void refreshWidgets(blBaseGgFrgWnd context, Class widgetClass)
    {
        if (VersionUtils.isOreoOrLater())
        {
            CoroutineScope scope;
            // Uses the caller as the scope when it is a CoroutineScope, so the job runs in that
            // scope; otherwise it runs in the shared CoroutineHolder scope.
            if (context instanceof CoroutineScope)
            {
                scope = (CoroutineScope) context;
            }
            else
            {
                scope = CoroutineHolder.INSTANCE;
            }

            BuildersKt.launch(scope, CoroutineDispatchers.defaultDispatcher, CoroutineStart.DEFAULT, new PinWidgetRequestJob(context, widgetClass, null));
        }
    }

    public static void handlePinWidgetResult(Intent intent, Transform callback)
    {
        // Ignores intents with any other action, and does nothing unless
        // VersionUtils.isOreoOrLater holds.
        if (VersionUtils.isOreoOrLater() && "com.lorsaza.gphone.base.appwidget.ActionRequestPinWidget".equals(intent.getAction()))
        {
            int widgetId = 0;
            Bundle extras = intent.getExtras();
            if (extras != null)
            {
                widgetId = extras.getInt("appWidgetId");
            }

            // An id of 0, from missing extras or a missing key, means no widget, so the callback
            // is not called.
            if (widgetId != 0)
            {
                // The int id is boxed to an Integer before it reaches the callback.
                callback.apply(widgetId);
            }
        }
    }
}
