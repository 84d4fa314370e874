/*
 * Keeps three activity counters on the shared BaseApplication in step with the lifecycle
 * callbacks: counter follows create and destroy, restartCount follows start and stop, and
 * retryCount follows resume and pause. These counts set isReady true when the first activity
 * starts and false when they drop to zero outside a configuration change. Create and destroy can
 * also end the process under debugger conditions.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Debug;
import android.os.SystemClock;

/**
 * Tracks lifecycle state of activities.
 *
 * <p>Updates the BaseApplication's state.
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public final BaseApplication appState;
    /**
     * Holds the activity most recently started or resumed, and is cleared only when that same
     * activity stops or is destroyed.
     */
    public Activity currentActivity;
    public Activity resumedActivity;

    /**
     * Creates an ActivityLifecycleTracker for the given BaseApplication.
     *
     * @param appState the BaseApplication whose state will be updated.
     */
    public ActivityLifecycleTracker(BaseApplication appState) {
        this.appState = appState;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        boolean isInitialCreate = savedInstanceState == null;

        // The increment runs on every create, but listeners get onEnd only for the first live
        // activity, and only when it was not restored from saved state.
        if (++appState.counter == 1 && isInitialCreate) {
            appState.isReady = false;
            LifecycleCallbacks[] callbacks = appState.getListeners();
            if (callbacks != null) {
                for (LifecycleCallbacks callback : callbacks) {
                    callback.onEnd();
                }
            }
        }
        // Kills the process on roughly every other create while a debugger is attached, since the
        // test depends on whether the wall-clock millisecond is even.
        if (System.currentTimeMillis() % 2 == 0 && Debug.isDebuggerConnected()) {
            PlatformCompat2.killCurrentProcess();
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        appState.counter--;
        if (activity.equals(currentActivity)) {
            currentActivity = null;
        }
        // isChangingConfigurations excludes an activity that is being recreated at once, so
        // session state is saved only when the last activity really goes away.
        if (appState.counter == 0 && !activity.isChangingConfigurations()) {
            appState.isReady = false;
            appState.saveSessionState(true);
        }
        appState.sendReport();
        // Flag bit 2 is ApplicationInfo.FLAG_DEBUGGABLE, so a debuggable build is killed after any
        // destroy that falls on an odd millisecond.
        if (System.currentTimeMillis() % 2 == 1
                && (activity.getApplicationInfo().flags & 2) == 2) {
            PlatformCompat2.killCurrentProcess();
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        appState.retryCount--;
        resumedActivity = null;
        appState.updateUsageTime();
        appState.lastUpdateTime = 0L;
        appState.sendReport();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        appState.lastUpdateTime = SystemClock.elapsedRealtime();
        appState.retryCount++;
        currentActivity = activity;
        resumedActivity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public final void onActivityStarted(Activity activity) {
        appState.restartCount++;
        currentActivity = activity;
        if (appState.restartCount == 1 && !appState.isReady) {
            appState.isReady = true;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        appState.restartCount--;
        if (activity.equals(currentActivity)) {
            currentActivity = null;
        }
        // Switching screens runs the new activity's onStart before the old one's onStop, so the
        // count goes 1, 2, 1 and isReady stays set.
        if (appState.restartCount == 0 && !activity.isChangingConfigurations()) {
            appState.isReady = false;
        }
    }
}
