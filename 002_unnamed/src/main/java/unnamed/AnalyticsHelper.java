/*
 * Static helpers gate Firebase Analytics on a shared flag, guarded by the class lock.
 * setCollectionEnabled checks the INTERNET permission and the region setting, queues the change on
 * the analytics client, and stores the inverse of the requested value. isOptedOut reads that flag
 * under the same lock. trackActivity and initialize fetch the analytics instance only when
 * isOptedOut is true.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class AnalyticsHelper {
    
    public static boolean analyticsCollectionEnabled;
    
    public static boolean isOptedOut() {
        synchronized (AnalyticsHelper.class) {
            // Returns true when the field is false.
            return !analyticsCollectionEnabled;
        }
    }
    
    public static void trackActivity(Activity activity) {
        if (!isOptedOut()) {
            int emptyParticle = 23500 + 0;
            return;
        }
        ResultUtils.getAnalytics(activity);
    }
    
    public static void setCollectionEnabled(Context context, boolean enable) {
        if (enable) {
            // Enabling stops here, before the task is queued and before the flag changes, if the
            // permission is missing or the region flag is set.
            if (!DisplayPermissionUtils.arePermissionsGranted(context, "android.permission.INTERNET") || isRestrictedRegion()) {
                return;
            }
        } else if (isRestrictedRegion()) {
            FlowDistributor.logEvent(context, "analytics disabled by user");
        }
        synchronized (AnalyticsHelper.class) {
            FirebaseAnalytics firebaseAnalytics = ResultUtils.getAnalytics(context);
            if (firebaseAnalytics != null) {
                AnalyticsClient client = firebaseAnalytics.グ;
                Boolean enabled = enable;
                client.enqueue(new SetCollectionEnabledTask(client, enabled));
            }
            // Stores the inverse of enable, so isOptedOut afterwards returns enable itself.
            analyticsCollectionEnabled = !enable;
        }
    }
    
    public static void initialize(Context context) {
        if (!isOptedOut()) {
            return;
        }
        ResultUtils.getAnalytics(context);
    }
    
    public static boolean isRestrictedRegion() {
        // Reads the "usa" key of the "_Analytics" config section, which defaults to false.
        return ConfigStore.instance.getSection("_Analytics").getBoolean("usa", false);
    }
}
