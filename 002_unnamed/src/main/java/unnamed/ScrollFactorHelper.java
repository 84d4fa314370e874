/*
 * Returns a scroll distance factor as a float. On API level 25 it reads the value through
 * reflection from ViewConfiguration. Otherwise it takes the theme's preferred list item height in
 * pixels, or returns 0 when that attribute does not resolve.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public abstract class ScrollFactorHelper {

    public static Method getScaledScrollFactorMethod = null;

    static {
        // The lookup runs only on level 25, so on every other level the field stays null and
        // getScrollFactor goes straight to the theme value.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            try {
                Method method = ViewConfiguration.class.getDeclaredMethod("getScaledScrollFactor");
                getScaledScrollFactorMethod = method;
            } catch (Exception ignored) {
            }
        }
    }

    public static float getScrollFactor(ViewConfiguration config, Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && getScaledScrollFactorMethod != null) {
            try {
                // The Integer result is unboxed and widened to float, and any exception from the
                // reflective call falls through to the theme fallback.
                int value = (Integer) getScaledScrollFactorMethod.invoke(config);
                return value;
            } catch (Exception ignored) {
            }
        }

        TypedValue typedValue = new TypedValue();
        // Passing true resolves references, and getDimension converts the value to pixels using
        // the display metrics.
        if (context.getTheme().resolveAttribute(android.R.attr.listPreferredItemHeight, typedValue, true)) {
            return typedValue.getDimension(context.getResources().getDisplayMetrics());
        }
        return 0;
    }
}
