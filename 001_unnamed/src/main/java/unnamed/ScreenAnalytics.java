package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Screen tracking on top of Analytics: a window reports itself as a screen view when it starts
 * and ends its screen when it stops; windows with their own screen name report that name.
 */
public final class ScreenAnalytics {
    private static final ScreenAnalytics INSTANCE = new ScreenAnalytics();

    /** Class name of the window whose screen is open, or null between screens. */
    public static String currentScreen;

    public static ScreenAnalytics getInstance() {
        return INSTANCE;
    }

    /** A new tracker, kept by an ad container as its request info. */
    public static ScreenAnalytics create() {
        return new ScreenAnalytics();
    }

    /** Reports the window as a screen view under its class name. */
    public static void sendScreenView(Activity activity) {
        String name = activity.getClass().getSimpleName();
        synchronized (ScreenAnalytics.class) {
            currentScreen = name;
        }
        trackScreen(activity, name);
    }

    /** Ends the open screen. */
    public static void endSession() {
        synchronized (ScreenAnalytics.class) {
            currentScreen = null;
        }
    }

    /** Reports the window's drawer menu as a screen view. */
    public static void trackDrawerMenu(Activity activity) {
        trackScreen(activity, "/DrawerMenu");
    }

    /** Logs a screen view with the given name while analytics is enabled. */
    public static void trackScreen(Activity activity, String screenName) {
        if (!Analytics.isAnalyticsEnabled()) {
            return;
        }
        FirebaseAnalytics analytics = AnalyticsHolder.getAnalytics(activity);
        if (analytics == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.getClass().getSimpleName());
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }
}
