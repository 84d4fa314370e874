/*
 * Returns the given StrictMode VM policy builder with unsafe intent launches permitted.
 */
package unnamed;

import android.os.StrictMode;

public abstract class StrictModeUtil {
    public static StrictMode.VmPolicy.Builder permitIntentLaunch(StrictMode.VmPolicy.Builder policyBuilder) {
        return policyBuilder.permitUnsafeIntentLaunch();
    }
}
