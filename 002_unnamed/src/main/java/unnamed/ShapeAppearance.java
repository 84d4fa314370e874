/*
 * Reads a boolean flag and three colour ints from the context's theme attributes once, at
 * construction. It also records the display density, and any colour that does not resolve becomes
 * 0.
 */
package unnamed;

import android.content.Context;

public final class ShapeAppearance {
    public final boolean enabled;
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;
    public final float density;

    public ShapeAppearance(Context context) {
        super();
        this.enabled = Logger6.getBoolean(context, 2130969095, false);
        Integer n = CompatUtils2.resolveColorInt(context, 2130969094);
        // This local is the 0 default for unresolved colours, not the density stored in the field.
        int density = 0;
        this.firstValue = n != null ? n : density;
        n = CompatUtils2.resolveColorInt(context, 2130969093);
        this.secondValue = n != null ? n : density;
        n = CompatUtils2.resolveColorInt(context, 2130968932);
        this.thirdValue = n != null ? n : density;
        this.density = context.getResources().getDisplayMetrics().density;
    }
}
