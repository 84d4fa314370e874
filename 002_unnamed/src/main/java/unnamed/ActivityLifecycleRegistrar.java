/*
 * Registers a new AppSettings.ActivityCallbacks instance on the given activity each time it is
 * called.
 */
package unnamed;

import android.app.Activity;

public final class ActivityLifecycleRegistrar {
    public static void registerLifecycleCallbacks(Activity activity) {
        activity.registerActivityLifecycleCallbacks(new AppSettings.ActivityCallbacks());
    }
}
