/*
 * Sets every line to a fixed height, rounded up to whole pixels, by scaling the font's descent by
 * the same ratio and placing the ascent so the line is exactly that tall.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class ScaledLineHeightSpan implements LineHeightSpan {
    /**
     * Target height in pixels; rounded up when applied.
     */
    public final float lineHeight;

    public ScaledLineHeightSpan(float f) {
        this.lineHeight = f;
    }

    public final void chooseHeight(CharSequence charSequence, int i, int i2, int i3, int i4, Paint.FontMetricsInt fontMetricsInt) {
        int i5 = fontMetricsInt.descent - fontMetricsInt.ascent;
        // Metrics with no positive height are left unchanged, which also avoids dividing by zero.
        if (i5 > 0) {
            i3 = (int) Math.ceil((double) this.lineHeight);
            // Example: ascent -30, descent 10 (height 40) and lineHeight 60 give a ratio of 1.5,
            // so descent becomes ceil(15) = 15.
            fontMetricsInt.descent = (int) Math.ceil((double) ((1.0f * ((float) i3)) / ((float) i5)) * ((double) fontMetricsInt.descent));
            // Taking the ascent from the new descent keeps the total exactly at the target: 15 -
            // 60 = -45 in the example.
            fontMetricsInt.ascent = fontMetricsInt.descent - i3;
        }
    }
}
