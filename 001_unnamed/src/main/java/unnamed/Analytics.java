/*
 * Keeps one process-wide analytics switch and applies it to the FirebaseAnalytics instance
 * obtained from AnalyticsHolder. setAnalyticsEnabled will not turn collection on without the
 * INTERNET permission or while the stored opt-out flag is set. Otherwise it updates both Firebase
 * and the static flag under the class lock. The init methods fetch the Firebase instance only
 * while the flag says enabled, and the nested lifecycle observer does this for an activity each
 * time it starts.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class Analytics {
   /**
    * Starts false, so analytics counts as enabled until setAnalyticsEnabled is called with false;
    * that method writes it under the class lock.
    */
   public static boolean analyticsDisabled;

   public static boolean isAnalyticsEnabled() {
      synchronized (Analytics.class) {
         return !analyticsDisabled;
      }
   }

   public static boolean isOptedOut() {
      return CacheRegistry.Holder.INSTANCE.getStore("_Analytics").getBoolean("usa");
   }

   public static void setAnalyticsEnabled(Context context, boolean enabled) {
      if (enabled) {
         // Enabling returns early here, leaving the flag and the Firebase setting as they were.
         if (!ScreenUtils.hasPermission(context, "android.permission.INTERNET") || isOptedOut()) {
            return;
         }
      } else if (isOptedOut()) {
         // Disabling always goes through; this branch only adds a debug log.
         RunLogHelper.logDebug(context, "analytics disabled by user");
      }

      synchronized (Analytics.class) {
         FirebaseAnalytics analytics = AnalyticsHolder.getAnalytics(context);
         // If the holder gives no instance, only the flag changes.
         if (analytics != null) {
            analytics.setAnalyticsCollectionEnabled(enabled);
         }

         analyticsDisabled = !enabled;
      }
   }

   public static void initForActivity(Activity activity) {
      if (isAnalyticsEnabled()) {
         AnalyticsHolder.getAnalytics(activity);
      }
   }

   public static void initForContext(Context context) {
      if (isAnalyticsEnabled()) {
         AnalyticsHolder.getAnalytics(context);
      }
   }

   public Analytics() {
      throw null;
   }

   public Analytics(int ignored) {
   }

   public static final class ActivityLifecycleObserver implements DefaultLifecycleObserver {
      public final Analytics analytics;

      public ActivityLifecycleObserver(Analytics analytics, String name) {
         this.analytics = analytics;
      }

      @Override
      public final void onPause(LifecycleOwner owner) {
      }

      @Override
      public final void onCreate(LifecycleOwner owner) {
      }

      @Override
      public final void onDestroy(LifecycleOwner owner) {
      }

      @Override
      public final void onStop(LifecycleOwner owner) {
         if (owner instanceof Activity) {
            Activity activity = (Activity)owner;
            Analytics.isAnalyticsEnabled();
         }
      }

      @Override
      public final void onStart(LifecycleOwner owner) {
         if (owner instanceof Activity) {
            Activity activity = (Activity)owner;
            Analytics.initForActivity(activity);
         }
      }

      @Override
      public final void onResume(LifecycleOwner owner) {
      }
   }

   public static final class Marker {
   }
}
