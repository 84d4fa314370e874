/*
 * Holds the singleton interstitial ad controller and a helper that schedules a
 * DelayedInterstitialTask on an activity. The static initializer sets the inherited pendingTask to
 * a BackgroundTaskRunner2 when the class loads. GetInstance creates the instance lazily on first
 * use.
 */
package com.lorsaza.gphone.acc.misc;

import android.app.Activity;
import android.content.ComponentName;

import unnamed.AdInterstitialController;
import unnamed.BackgroundTaskRunner2;
import unnamed.ActivityTaskPoster;
import unnamed.InterstitialActivityCallbacks;
import unnamed.WeakActivityTask;

public final class AdInterstitialManager extends AdInterstitialController {
    public static final Companion companion = new Companion();

    public AdInterstitialManager() {
    }

    static {
        pendingTask = new BackgroundTaskRunner2((byte) 0);
    }

    public static AdInterstitialManager GetInstance() {
        return companion.GetInstance();
    }

    public static final class Companion {

        /**
         * The unlocked read skips the lock once the instance exists; the second read inside the
         * lock stops two threads from each creating an instance.
         */
        public AdInterstitialManager GetInstance() {
            AdInterstitialManager inst = instance;
            if (inst == null) {
                synchronized (AdInterstitialManager.class) {
                    inst = instance;
                    if (inst == null) {
                        inst = new AdInterstitialManager();
                        instance = inst;
                    }
                }
            }
            return inst;
        }

        public static void postShowInterstitial(Activity activity) {
            WeakActivityTask task = new DelayedInterstitialTask(activity);
            // The task holds the activity weakly; if that reference is already cleared, nothing is
            // posted.
            Activity act = (Activity) task.activityRef.get();
            if (act != null) {
                // Only the first call that finds adsEnabled set clears it and creates the manager.
                if (InterstitialActivityCallbacks.adsEnabled) {
                    InterstitialActivityCallbacks.adsEnabled = false;
                    // makes sure the manager instance exists
                    companion.GetInstance();
                }
                // The activity must implement ActivityTaskPoster, or this cast throws
                // ClassCastException.
                ActivityTaskPoster mainForeman = (ActivityTaskPoster) act;
                mainForeman.PostDelayed(task, 0L);
            }
        }

        /**
         * True when the component's class is cls or a subclass of it; a null component or a class
         * name that cannot be loaded gives false.
         */
        public static boolean isComponentOf(ComponentName cn, Class<?> cls) {
            try {
                if (cn != null)
                    return cls.isAssignableFrom(Class.forName(cn.getClassName()));
            } catch (ClassNotFoundException ignore) {
            }
            return false;
        }
    }
}
