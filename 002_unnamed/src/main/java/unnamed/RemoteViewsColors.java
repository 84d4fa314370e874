/*
 * Static helpers that apply color, color-int, dimension and color-state-list setters to a view
 * inside a RemoteViews. Each one forwards the view id, setter method name and values unchanged to
 * the matching RemoteViews call.
 */
package unnamed;

import android.widget.RemoteViews;

public abstract class RemoteViewsColors {
    public static final void setColor(RemoteViews remoteViews, int viewId, String methodName, int value) {
        remoteViews.setColor(viewId, methodName, value);
    }

    public static final void setColorInt(RemoteViews remoteViews, int viewId, String methodName, int defaultColor, int overrideColor) {
        remoteViews.setColorInt(viewId, methodName, defaultColor, overrideColor);
    }

    /**
     * unit is a TypedValue dimension unit, which RemoteViews uses to interpret value.
     */
    public static final void setIntDimen(RemoteViews remoteViews, int viewId, String methodName, float value, int unit) {
        remoteViews.setIntDimen(viewId, methodName, value, unit);
    }

    public static final void setColorStateList(RemoteViews remoteViews, int viewId, String methodName, int colorsResId) {
        remoteViews.setColorStateList(viewId, methodName, colorsResId);
    }
}
