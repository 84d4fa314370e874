/*
 * Helpers that read or set a Paint's color as a long and set its blend mode from an int code.
 */
package unnamed;

import android.graphics.Paint;

public final class PaintHelper {

    public static final PaintHelper INSTANCE = new PaintHelper();

    // Bumps the low six bits of the color long by one when they are 16 or more.
    public final long getSafeColorLong(Paint paint) {
        // Example: low bits of 20 come back as 21, and low bits of 15 return the value unchanged.
        long l = paint.getColorLong();
        return (l & 63L) >= 16L ? (l & -64L) | ((l & 63L) + 1L) : l;
    }

    public final void setBlendMode(Paint paint, int i) {
        paint.setBlendMode(DarkThemeCheck.toBlendMode(i));
    }

    public final void setColor(Paint paint, long l) {
        paint.setColor(Defaults13.toColorInt(l));
    }
}
