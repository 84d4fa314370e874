package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * Tells whether the system keeps a per-app language (Android 13 and later, with a locale
 * service). While it does, the app leaves the locale to the system instead of wrapping contexts
 * and rewriting configurations itself.
 */
public final class ConfigCheck {
    public static boolean isSupported(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && context != null
                && context.getSystemService(Context.LOCALE_SERVICE) != null;
    }
}
