/*
 * Base Runnable that holds an activity weakly. When run, it hands the activity to onActivity only
 * if the activity is still reachable, is not reported invalid by BaseFragmentWnd.IsWndInvalid, and
 * BaseApplication.Companion.getInstance() is non-null.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

public abstract class WeakActivityTask implements Runnable {
   public final WeakReference<Activity> activityRef;

   public WeakActivityTask(Activity activity) {
      // An activity that is not an ActivityContract is stored as null, so run does nothing for it.
      if (activity instanceof ActivityContract) {
         this.activityRef = new WeakReference(activity);
      } else {
         this.activityRef = new WeakReference(null);
      }

   }

   public abstract void onActivity(Activity activity);

   @Override
   public final void run() {
      Activity activity = this.activityRef.get();
      if (activity != null && !BaseFragmentWnd.IsWndInvalid(activity)) {
         BaseApplication application = BaseApplication.instance;
         if (BaseApplication.Companion.getInstance() != null) {
            this.onActivity(activity);
         }
      }

   }
}
