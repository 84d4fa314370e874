/*
 * Attaches a new LifecycleHooks.ActivityCallbacks to the activity; calling this twice registers
 * two instances.
 */
package unnamed;

import android.app.Activity;

public final class LifecycleRegistrar {
    public static void register(final Activity activity) {
        activity.registerActivityLifecycleCallbacks(new LifecycleHooks.ActivityCallbacks());
    }
}
