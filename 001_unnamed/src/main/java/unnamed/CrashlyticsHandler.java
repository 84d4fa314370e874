/*
 * Logs every crash and reported exception through CrashReporter. Crashes also go to Firebase
 * Crashlytics, but only when initState is 1 and recordException is set; any Throwable from that
 * call is swallowed.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class CrashlyticsHandler extends BaseApplication.AppListener {
    @Override
    public final void onCrash(Thread thread, Throwable exception) {
        CrashReporter.logUncaughtException(thread, exception);

        boolean firebaseReady = (CrashReporter.initState == 1) && CrashReporter.recordException;
        if (firebaseReady) {
            try {
                FirebaseCrashlytics.getInstance().recordException(exception);
            } catch (Throwable ignore) {
            }
        }
    }

    @Override
    public final void onException(Thread thread, Throwable exception) {
        CrashReporter.logUncaughtException(thread, exception);
    }
}
