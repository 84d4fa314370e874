/*
 * Reacts to activity lifecycle callbacks, with the type byte choosing one of two behaviours. With
 * type 0 the owner is a Source. On each resume, if the source is active and its config is enabled,
 * the listener wraps itself in a TargetWrapper and passes it to the source's schedule. With any
 * other type the owner is a HsdpCallback2 and target is one activity; resuming or destroying that
 * exact activity calls onActivityChanged. Every other callback and every private pre/post hook has
 * an empty body.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
   /**
    * Besides choosing the branch, this value fixes what owner and target must be castable to: a
    * Source for 0, and a HsdpCallback2 with an Activity for anything else.
    */
   public final byte type;
   public final Object owner;
   public final Object target;

   public ActivityLifecycleListener(Object owner, Object target, byte type) {
      this.type = type;
      this.owner = owner;
      this.target = target;
   }

   public final void onActivityCreated(Activity activity, Bundle bundle) {
   }

   public final void onActivityDestroyed(Activity activity) {
      switch (this.type) {
         case 0:
            break;
         default:
            // Type 0 ignores destruction entirely; otherwise only the activity stored in target
            // counts, matched with equals, so other activities being destroyed change nothing.
            if (activity.equals((Activity)this.target)) {
               ((HsdpCallback2)this.owner).onActivityChanged();
            }
      }
   }

   public final void onActivityPaused(Activity activity) {
   }

   public final void onActivityResumed(Activity activity) {
      byte type = this.type;
      Object owner = this.owner;
      switch (type) {
         case 0:
            Source source = (Source)owner;
            // Both checks must pass, so an inactive source or a disabled config skips scheduling
            // for this resume only.
            if (!source.isActive() || !source.config.enabled) {
               return;
            }

            // A new wrapper is built for each qualifying resume, so repeated resumes each hand the
            // source a separate wrapper.
            TargetWrapper wrapper = new TargetWrapper();
            wrapper.target = this;
            source.schedule(wrapper);
            break;
         default:
            if (activity.equals((Activity)this.target)) {
               ((HsdpCallback2)owner).onActivityChanged();
            }
      }
   }

   public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
   }

   public final void onActivityStarted(Activity activity) {
   }

   public final void onActivityStopped(Activity activity) {
   }

   private final void onPreCreate(Activity activity) {
   }

   private final void onPreCreateWithState(Activity activity, Bundle bundle) {
   }

   private final void onPostCreate(Activity activity, Bundle bundle) {
   }

   private final void onPostStart(Activity activity) {
   }

   private final void onPreResume(Activity activity) {
   }

   private final void onPrePause(Activity activity) {
   }

   private final void onPostSaveState(Activity activity, Bundle bundle) {
   }

   private final void onPreSaveState(Activity activity, Bundle bundle) {
   }

   private final void onPreStop(Activity activity) {
   }

   private final void onPostStop(Activity activity) {
   }

   private final void onPreDestroy(Activity activity) {
   }
}
