/*
 * Watches lifecycle callbacks for one activity, identified both by reference and by the hash taken
 * at construction. If that activity is destroyed without ever having been started, the next pause
 * of an activity whose token matches pendingToken and whose hash matches the saved one posts a
 * TraceRunnable to the front of the main handler queue. This happens at most once.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLeakGuard implements Application.ActivityLifecycleCallbacks {
    public Activity activity;
    public final int activityHash;
    public boolean started = false;
    public boolean destroyed = false;
    public Object pendingToken;
    public boolean cleanupDone = false;

    public ActivityLeakGuard(Activity activity) {
        this.activity = activity;
        // The hash is kept because activity is cleared on destroy, yet later checks still need to
        // recognise it.
        this.activityHash = activity.hashCode();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (this.activity == activity) {
            // Dropping the reference lets the destroyed activity be collected while this callback
            // stays registered.
            this.activity = null;
            this.destroyed = true;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // cleanupDone makes the work run only once, and an activity that was started never
        // triggers it.
        if (this.destroyed && !this.cleanupDone && !this.started) {
            Object token = this.pendingToken;
            try {
                // Any failure while reading the fields or posting is swallowed before cleanupDone
                // is set, so a later pause can try again.
                Object mToken = RecreationHooks.tokenField.get(activity);
                if (mToken != token) {
                    return;
                }
                int act = activity.hashCode();
                int i = this.activityHash;
                if (act == i) {
                    Object mFragments = RecreationHooks.mainThreadField.get(activity);
                    // postAtFrontOfQueue puts the runnable ahead of messages already waiting on
                    // the main thread.
                    RecreationHooks.mainHandler.postAtFrontOfQueue(new TraceRunnable(mFragments, mToken, (byte) 2));
                    this.cleanupDone = true;
                    this.pendingToken = null;
                }
            } catch (Throwable th) {
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (this.activity == activity) {
            this.started = true;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
