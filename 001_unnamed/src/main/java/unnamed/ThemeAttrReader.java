/*
 * Reads single theme attributes through TintTypedArray, falling back to caller defaults.
 * obtainTypedArray fills a shared one-element attribute array under its lock, so every read goes
 * through that lock. getBooleanAttr and getDimensionAttr read index 0 and recycle any array they
 * obtain. isTabletMode and isNotTabletMode build on getBooleanAttr, and isFlagEnabled unboxes a
 * lazily held Boolean.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;

import androidx.appcompat.widget.TintTypedArray;

public final class ThemeAttrReader {
    /**
     * Shared one-slot buffer for the requested attribute. It is reused across calls and guarded by
     * its own monitor.
     */
    public static final int[] attrBuffer = new int[1];
    public static final SynchronizedLazy flagLazy = new SynchronizedLazy(new FlagInitializer());

    public static TintTypedArray obtainTypedArray(Context context, int attr) {
        TintTypedArray typedArray;
        int[] iArr = attrBuffer;
        synchronized (iArr) {
            // Application and ContextThemeWrapper contexts of either kind are used directly. Any
            // other context is replaced by its application context.
            Context applicationContext = (context instanceof Application) || (context instanceof ContextThemeWrapper) || (context instanceof androidx.appcompat.view.ContextThemeWrapper) ? context : context.getApplicationContext();
            iArr[0] = attr;
            try {
                // obtainStyledAttributes reads the buffer while the lock is held, so the returned
                // array no longer depends on it once the lock is released.
                typedArray = TintTypedArray.obtainStyledAttributes(applicationContext, null, iArr);
            } catch (Exception unused) {
                // A failure returns null, which both readers below turn into their default value.
                return null;
            }
        }
        return typedArray;
    }

    public static final boolean isTabletMode(Context context) {
        // When the attribute cannot be read, the result falls back to true.
        return getBooleanAttr(context, 2130969360, true);
    }

    public static float getDimensionAttr(AdBaseFragment adBaseFragment, int attr, float defaultValue) {
        float dimension;
        TintTypedArray typedArray = obtainTypedArray(adBaseFragment, attr);
        if (typedArray != null) {
            try {
                dimension = typedArray.getDimension(0, defaultValue);
            } catch (Exception unused) {
                dimension = defaultValue;
            } finally {
                // Recycled in finally, whether the read succeeded or fell back to the default.
                typedArray.recycle();
            }
            return dimension;
        }
        return defaultValue;
    }

    public static final boolean getBooleanAttr(Context context, int attr, boolean defaultValue) {
        boolean value;
        TintTypedArray typedArray = obtainTypedArray(context, attr);
        if (typedArray != null) {
            try {
                value = typedArray.getBoolean(0, defaultValue);
            } catch (Exception unused) {
                value = defaultValue;
            } finally {
                typedArray.recycle();
            }
            return value;
        }
        return defaultValue;
    }

    public static final boolean isFlagEnabled() {
        // The value comes from flagLazy, which is built with a FlagInitializer.
        return ((Boolean) flagLazy.getValue()).booleanValue();
    }

    public static final boolean isNotTabletMode(Context context) {
        return !isTabletMode(context);
    }
}
