/*
 * Lazily creates one shared FirebaseAnalytics instance with double-checked locking on the volatile
 * field. On each successful fetch, when the application instance is available, it refreshes three
 * rounded-up user properties. Two come from BaseApplication's session figures, read after
 * loadSession, and one from the install time reported by PackageUtils.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsHolder {
    public static volatile FirebaseAnalytics analytics;

    public static FirebaseAnalytics getAnalytics(Context context) {
        if (analytics == null) {
            synchronized (AnalyticsHolder.class) {
                if (analytics == null) {
                    try {
                        analytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
                    } catch (Throwable ignored) {
                        // Any failure while creating the instance returns null and leaves the
                        // field null, so the next call tries again.
                        return null;
                    }
                }
            }
        }
        if (analytics != null) {
            BaseApplication application = BaseApplication.AppHolder.getInstance();
            if (application != null) {
                updatePropertiesImpl(application, analytics);
            }
        }
        return analytics;
    }

    static void updatePropertiesImpl(BaseApplication context, FirebaseAnalytics firebase) {
        long value, minutes;
        context.loadSession();
        if (context.averageSession >= 5000L) {
            // Average session divided by 30000 and rounded up, for example 45000 gives ceil(1.5) =
            // 2; values below 5000 set nothing.
            minutes = (long) Math.ceil(((double) context.averageSession) / 30000.0D);
            firebase.setUserProperty("sess_time_30s", Long.toString(minutes));
        }
        context.loadSession();
        if (context.sessionCount >= 1) {
            // Session count in groups of 20, rounded up: 41 gives ceil(2.05) = 3.
            value = (long) Math.ceil(((double) context.sessionCount) / 20.0D);
            firebase.setUserProperty("sess_cnt_20", Long.toString(value));
        }
        final long installTime = PackageUtils.getFirstInstallTime(context);
        if (installTime != 0L) {
            final long now = System.currentTimeMillis();
            // Clamped to 0 when the clock reads earlier than the install time, so the week count
            // is never negative; 10 days elapsed gives ceil(10/7) = 2.
            value = now > installTime ? (now - installTime) : 0L;
            long weekMilli = 7 * 24 * 3600 * 1000L;
            minutes = (long) Math.ceil(((double) value) / weekMilli);
            firebase.setUserProperty("install_weeks", Long.toString(minutes));
        }
    }
}
