/*
 * Helpers for the window sidecar library. One builds its implementation; the other reads its API
 * version and yields null when the library is missing, unsupported or reports no version.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.window.sidecar.SidecarInterface;
import androidx.window.sidecar.SidecarProvider;

public abstract class SidecarSupport {
    /**
     * Create a {@link SidecarInterface} implementation using the reference implementation provided
     * in the library.
     */
    @SuppressWarnings("ConstantConditions")
    public static SidecarInterface createSidecar(Context context) {
        // Always passes the application context, whatever context the caller supplied.
        return SidecarProvider.getSidecarImpl(context.getApplicationContext());
    }

    /**
     * Get the API version of the library on the device or {@code null} if not found on the current
     * device.
     */
    public static Version loadApiVersion() {
        // A call to androidx.window.sidecar.SidecarProvider#getApiVersion()
        try {
            String sidecarVersionString = SidecarProvider.getApiVersion();
            // TextUtils.isEmpty treats both null and "" as no version, so both fall through to
            // returning null.
            if (!TextUtils.isEmpty(sidecarVersionString)) {
                Version defaultVersion = Version.DEFAULT;
                // Parsing is left entirely to Outline2.parseVersion.
                return Outline2.parseVersion(sidecarVersionString);
            }
        } catch (NoClassDefFoundError ignored) {
            // The library is not present on this device.
        } catch (UnsupportedOperationException ignored) {
            // The library is not supported on this device.
        }
        // No sidecar library on this device.
        return null;
    }
}
