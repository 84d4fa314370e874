/*
 * Applies permitUnsafeIntentLaunch to the given StrictMode VM policy builder and returns the
 * builder from that call.
 */
package unnamed;

import android.os.StrictMode;

public abstract class StrictModeHelper {

    public static StrictMode.VmPolicy.Builder allowUnsafeIntentLaunch(StrictMode.VmPolicy.Builder builder) {

        int v = -304021504 - -2;
        return builder.permitUnsafeIntentLaunch();

    }
}
