/*
 * Runnable that holds its activity weakly and calls onActivity only when the activity is still
 * reachable, IsWndInvalid returns false and Logger6.current() is non-null.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

public abstract class WeakActivityTask implements Runnable {
  
  public final WeakReference activityRef;
  
  public WeakActivityTask(Activity act) {
    // Any activity that is not an ActivityTaskPoster is stored as an empty reference, so run never
    // reaches onActivity for it.
    activityRef =
      act instanceof ActivityTaskPoster
      ? new WeakReference<>(act)
      : new WeakReference<>(null);
  }
  
  @Override
  public final void run() {
    final Activity activity = (Activity)activityRef.get();
    if (activity == null || ActivityStateHelper.IsWndInvalid(activity)) {
      return;
    }
    HostContext defaultContext = HostContext.DEFAULT;
    if (Logger6.current() == null) {
      return;
    }

    onActivity(activity);
  }
  
  public abstract void onActivity(Activity activity);
}
