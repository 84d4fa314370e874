/*
 * Returns a typeface with font variation settings applied, built by passing the base typeface
 * through a reused per-thread Paint.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;

public abstract class FontVariationApplier {

    // One Paint per thread, reused to resolve the varied typeface
    public static final ThreadLocal paintCache = new ThreadLocal();

    public static Typeface applyVariation(Typeface base, FontVariations variations, Context context) {
        // A null base yields null, and an empty axes list returns the base unchanged.
        if (base == null) return null;
        if (variations.axes.isEmpty()) return base;

        ThreadLocal local = paintCache;
        Paint paint = (Paint) local.get();
        if (paint == null) {
            paint = new Paint();
            local.set(paint);
        }
        // Clearing the settings first keeps values from a previous call from lingering on the
        // shared Paint.
        paint.setFontVariationSettings((String) null);
        paint.setTypeface(base);
        paint.setFontVariationSettings(AlarmPermissions.buildSettings(variations, context));
        return paint.getTypeface();
    }
}
