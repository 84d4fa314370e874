/*
 * Turns a manifest component on or off, but only when its current state, as reported by the
 * supplied query function, differs from the one wanted. A shared static map is created when the
 * class loads.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.PackageManager;

import java.util.HashMap;

public abstract class PackageManagerHelper {
    public static final void setComponentEnabled(final PackageManager packageManager, final ComponentName componentName, final boolean b, final BinaryFunction binaryFunction) {
        try {
            // The function's result is unboxed to boolean, so it must return a Boolean; a null or
            // a wrong type throws and is caught below.
            if (b == (boolean)binaryFunction.invoke((Object)packageManager, (Object)componentName)) {
                return;
            }
            // Uses PackageManager's enabled state 1 or disabled state 2, with flag 1
            // (DONT_KILL_APP) so the app is not killed by the change.
            packageManager.setComponentEnabledSetting(componentName, (int)(b ? 1 : 2), 1);
            final Logger7 logger = Logger7.getInstance();
            componentName.getClassName();
            logger.getClass();
        }
        catch (Exception ex) {
            final Logger7 instance = Logger7.getInstance();
            final String className = componentName.getClassName();
            instance.getClass();
        }
    }

    static {
        Logger7.setTag("PackageManagerHelper");
        cache = new HashMap<>();
    }
    public static final HashMap cache;
}
