/*
 * Wraps a single int widget id as a value object. Equality, hash and string form depend only on
 * that int, so two instances with the same id can stand in for each other as map or set keys.
 */
package unnamed;

public final class AppWidgetId {
    public final int appWidgetId;

    public AppWidgetId(int appWidgetId) {
        this.appWidgetId = appWidgetId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof AppWidgetId)) {
            return false;
        }

        var otherAppWidgetId = (AppWidgetId) other;
        return appWidgetId == otherAppWidgetId.appWidgetId;
    }

    public final int hashCode() {
        return Integer.hashCode(appWidgetId);
    }

    public final String toString() {
        return "AppWidgetId(appWidgetId=" + appWidgetId + ")";
    }

}
