/*
 * Forwards activity post-resume and post-start callbacks to a shared ProcessLifecycleTracker,
 * counting started activities and sending ON_START to its registry when the first activity starts
 * after a stop was sent.
 */
package unnamed;

import android.app.Activity;

public final class ActivityPostCallbacks extends ActivityLifecycleAdapter {
    final ProcessLifecycleTracker owner;

    public ActivityPostCallbacks(ProcessLifecycleTracker owner) {
        super();
        this.owner = owner;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPostResumed(Activity activity) {
        this.owner.activityResumed();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPostStarted(Activity activity) {
        ProcessLifecycleTracker tracker = this.owner;
        int count = tracker.startedCounter + 1;
        tracker.startedCounter = count;
        // ON_START is sent only on the 0-to-1 transition and only after a stop; clearing stopSent
        // keeps it from being sent again.
        if (count == 1 && tracker.stopSent) {
            tracker.registry.handleEvent(LifecycleEvent.ON_START);
            tracker.stopSent = false;
        }
    }
}
