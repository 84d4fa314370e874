/*
 * When the base class supplies an activity, onActivity wraps it with the host and the banner
 * controller in a kind-1 TaskHolder2 and hands that to LayoutDispatcher.
 */
package unnamed;

import android.app.Activity;

public final class ActivityLayoutRunner extends WeakActivityTask {
   public static volatile boolean enabled = true;
   public final ActionHolder host;
   public final AdBannerController listener;

   public ActivityLayoutRunner(Activity activity, ActionHolder host, AdBannerController controller) {
      super(activity);
      this.host = host;
      this.listener = controller;
   }

   @Override
   public final void onActivity(Activity activity) {
      LayoutDispatcher.dispatch(new TaskHolder2((byte)1, this.listener, this.host, activity, false));
   }
}
