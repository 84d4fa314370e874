package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Reports to analytics that the "more apps" page was opened.
 */
public final class MoreAppsEvent {
    public static void send(Context context) {
        FirebaseAnalytics analytics = AnalyticsHolder.getAnalytics(context);
        if (analytics != null) {
            analytics.logEvent("more_apps", new Bundle());
        }
    }
}
