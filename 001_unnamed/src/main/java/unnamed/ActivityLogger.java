package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Writes each activity's creation, resume, pause and destruction to the run log.
 */
public final class ActivityLogger implements Application.ActivityLifecycleCallbacks {
    public static final ActivityLogger instance = new ActivityLogger();

    private static void log(Activity activity, String event) {
        RunLogHelper.logDebug(activity, activity.getClass().getSimpleName() + " " + event);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        log(activity, savedInstanceState == null ? "created" : "re-created");
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        log(activity, "resumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        log(activity, "paused");
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        log(activity, "destroyed");
    }
}
