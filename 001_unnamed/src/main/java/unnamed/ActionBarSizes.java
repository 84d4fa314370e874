/*
 * Computes the action bar height in pixels for an activity from its theme, converting each
 * resolved dimension with the display metrics, and returns 0 when no attribute yields a size.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class ActionBarSizes {
    public static int getActionBarHeight(DrawerBaseActivity activity) {
        Resources.Theme theme = activity.getTheme();
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        TypedValue typedValue = new TypedValue();
        int complexToDimensionPixelSize = 0;

        // the theme's own attribute first, the platform action bar size as fallback
        if (theme.resolveAttribute(2130968603, typedValue, true)) {
            complexToDimensionPixelSize = TypedValue.complexToDimensionPixelSize(typedValue.data, displayMetrics);
        }

        // A first attribute that resolves to 0 pixels is treated like an unresolved one, so the
        // platform attribute is still tried next.
        if (complexToDimensionPixelSize != 0) {
            return complexToDimensionPixelSize;
        }
        else if (theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            return TypedValue.complexToDimensionPixelSize(typedValue.data, displayMetrics);
        }
        else {
            return complexToDimensionPixelSize;
        }
    }
}
