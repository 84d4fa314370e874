/*
 * Helpers for resolving a theme colour with a fallback and for a null-safe Boolean test.
 */
package unnamed;

import android.content.Context;

import com.google.android.material.color.MaterialColors;

public final class ThemeUtils {
    public static int resolveThemeColor(Context ctx) {
        // Returns the fallback colour when the attribute cannot be resolved from the context's
        // theme.
        return MaterialColors.getColor(ctx, 2130968920, 0xFF808080);
    }

    public static boolean isTrue(Boolean val) {
        // Null counts as false.
        return val != null && val.booleanValue();
    }
}
