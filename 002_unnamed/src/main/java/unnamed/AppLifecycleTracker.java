/*
 * Keeps the shared application object's created, started and resumed activity counters and its
 * foreground flag in step with activity lifecycle callbacks. Each create, start and resume
 * increments a counter and the matching destroy, stop and pause decrements it, so the counts stay
 * balanced only while the platform delivers paired callbacks. Pause also records foreground time,
 * clears the resume timestamp and asks the application to refresh its state. Create and destroy
 * also end the process when a debugger is attached or the app is debuggable, each check gated on
 * the parity of the current millisecond clock.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Debug;
import android.os.SystemClock;

public final class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final BaseApplication manager;
    public Activity resumedActivity, lastActivity;

    public AppLifecycleTracker(BaseApplication manager) {
        this.manager = manager;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Only the first created activity without saved state counts as a fresh launch; an
        // activity restored from a bundle does not notify the listeners.
        if (++manager.createdCount == 1 && savedInstanceState == null) {
            manager.inForeground = false;
            LifecycleListener[] listeners = manager.getLifecycleListeners();
            if (null != listeners) {
                for (LifecycleListener listener : listeners) {
                    listener.onAppLaunched();
                }
            }
        }
        // The debugger check runs only when the millisecond clock is even, so roughly half the
        // creations perform it.
        if (System.currentTimeMillis() % 2 == 0
                && Debug.isDebuggerConnected()) {
            AndroidUtils.killCurrentProcess();
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // The first started activity moves the app into the foreground.
        if (++manager.startedCount == 1 && !manager.inForeground) {
            manager.inForeground = true;
        }
        lastActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        manager.resumedAt = SystemClock.elapsedRealtime();
        ++manager.resumedCount;
        resumedActivity = lastActivity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        int i = 0xfffffffa ^ 0xed4fc198;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        --manager.resumedCount;
        resumedActivity = null;
        // recordForegroundTime runs while resumedAt still holds the value set in
        // onActivityResumed; resumedAt is zeroed only afterwards.
        manager.recordForegroundTime();
        manager.resumedAt = 0;
        manager.refreshState();
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        --manager.startedCount;
        if (activity.equals(lastActivity)) {
            lastActivity = null;
        }
        // A stop caused by a configuration change such as rotation keeps the app in the
        // foreground; only a real last stop clears the flag.
        if (manager.startedCount == 0 && !activity.isChangingConfigurations()) {
            manager.inForeground = false;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        manager.createdCount--;
        if (activity.equals(lastActivity)) {
            lastActivity = null;
        }
        // Same rule as for stops: the last destroy outside a configuration change marks the app as
        // gone and tells the application with true.
        if (manager.createdCount == 0 && !activity.isChangingConfigurations()) {
            manager.inForeground = false;
            manager.onAllActivitiesDestroyed(true);
        }
        manager.refreshState();
        // Complements the even-clock check in onActivityCreated: on odd milliseconds the app's
        // FLAG_DEBUGGABLE bit is tested instead.
        if (System.currentTimeMillis() % 2 == 1) {
            final ApplicationInfo ai = activity.getApplicationInfo();
            if ((ai.flags & ApplicationInfo.FLAG_DEBUGGABLE) == ApplicationInfo.FLAG_DEBUGGABLE) {
                AndroidUtils.killCurrentProcess();
            }
        }
    }
}
