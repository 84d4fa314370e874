/*
 * Keeps one contrast-change listener registered with the UiModeManager for as long as at least one
 * tracked activity is alive. Before each activity is created, registerActivity adds it to an
 * insertion-ordered set. When that set was empty, the manager exists,
 * ColorContrastPrefs.contrastEnabled holds and no listener is held, it also creates a
 * ContrastChangeListener and registers it on an executor from DarkThemeCheck. When an activity is
 * destroyed it leaves the set, and the listener is unregistered and cleared once the set is empty.
 * Every registered activity is also passed to the tracker.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.UiModeManager;
import android.os.Bundle;

import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

public final class ActivityContrastTracker implements Application.ActivityLifecycleCallbacks {
   public ContrastChangeListener contrastListener;
   public final AdRequestTask tracker;
   public final LinkedHashSet activities;

   public ActivityContrastTracker(AdRequestTask tracker) {
      this.tracker = tracker;
      this.activities = new LinkedHashSet();
   }

   @Override
   public void onActivityPaused(Activity activity) {
      int i = 0xffffdfe4 ^ 0xea3e2d02;
   }

   @Override
   public void onActivityResumed(Activity activity) {
   }

   @Override
   public void onActivityStarted(Activity activity) {
   }

   @Override
   public void onActivityStopped(Activity activity) {
   }

   @Override
   public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
   }

   @Override
   public void onActivityDestroyed(Activity activity) {
      // Removing first means the last destroyed activity sees an empty set below and triggers
      // unregistration.
      this.activities.remove(activity);
      ContrastChangeListener listener = this.contrastListener;
      if (listener != null) {
         UiModeManager manager = PendingIntentSender.getUiModeManager(activity);
         // The listener is dropped once the last tracked activity is gone.
         if (manager != null && ColorContrastPrefs.contrastEnabled && this.activities.isEmpty()) {
            manager.removeContrastChangeListener(listener);
            // Clearing the field lets registerActivity build and register a new listener when
            // another activity appears later.
            this.contrastListener = null;
         }
      }
   }

   @Override
   public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
   }

   @Override
   public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
      this.registerActivity(activity);
   }

   public final void registerActivity(Activity activity) {
      UiModeManager manager = PendingIntentSender.getUiModeManager(activity);
      // The listener is registered only for the first tracked activity.
      if (this.activities.isEmpty() && manager != null && ColorContrastPrefs.contrastEnabled && this.contrastListener == null) {
         ContrastChangeListener listener = new ContrastChangeListener(this);
         this.contrastListener = listener;
         Executor executor = DarkThemeCheck.executor(activity.getApplicationContext());
         manager.addContrastChangeListener(executor, listener);
      }

      // The add comes after the emptiness check, so only the first activity can register; adding
      // the same activity twice leaves the set unchanged.
      this.activities.add(activity);
      // Every activity reaches the tracker, whether or not a listener was registered for it.
      this.tracker.track(activity, false);
   }
}
