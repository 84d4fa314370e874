/*
 * Forwards three callbacks to the UI thread of an Activity that is held only weakly, so a
 * destroyed activity is neither kept alive nor called. Each callback posts a runnable tagged with
 * a byte code: onDismissed uses 1, onResult 0 and onMessage 5 along with the stored message.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ActivityCallback implements Callback7 {
    public final ResultListener listener;
    public final WeakReference activityRef;
    public final String message;

    public ActivityCallback(ResultListener listener, WeakReference activityRef, String message) {
        this.listener = listener;
        this.activityRef = activityRef;
        this.message = message;
    }

    @Override
    public final void onDismissed() {
        // Once the activity has been collected, get returns null and the callback is dropped.
        Activity activity = (Activity) activityRef.get();
        if (activity != null) {
            activity.runOnUiThread(new ActivityCallbackRunnable(this, (byte) 1));
        }
    }

    @Override
    public final void onResult(Event3 event) {
        Activity activity = (Activity) activityRef.get();
        if (activity != null) {
            activity.runOnUiThread(new ActivityCallbackRunnable(this, (byte) 0));
        }
    }

    @Override
    public final void onMessage() {
        Activity activity = (Activity) activityRef.get();
        if (activity != null) {
            activity.runOnUiThread(new DispatchRunnable4(this, message, (byte) 5));
        }
    }
}
