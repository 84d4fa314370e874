/*
 * Applies a fixed letter spacing, given in the same units as text size, by converting it to the
 * ratio that TextPaint.setLetterSpacing takes. The draw and measure hooks run the same conversion
 * so that measured width matches what is drawn.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class LetterSpacingSpan extends MetricAffectingSpan {

    /**
     * Absolute spacing; it is divided by the effective text size (size times horizontal scale)
     * every time the span is applied.
     */
    public final float letterSpacing;

    public LetterSpacingSpan(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        float rawSize = tp.getTextSize();
        float trueSize = rawSize * tp.getTextScaleX();
        // A zero effective size would make the division infinite or NaN, so the paint is left
        // untouched.
        if (trueSize == 0f) {
            return;
        }
        // Example: spacing 2 on size 20 at scale 1 gives 0.1, and at scale 0.5 gives 0.2.
        float spaceRatio = letterSpacing / trueSize;
        tp.setLetterSpacing(spaceRatio);
    }

    @Override
    public final void updateMeasureState(TextPaint tp) {
        float rawSize = tp.getTextSize();
        float trueSize = rawSize * tp.getTextScaleX();
        if (trueSize == 0f) {
            return;
        }
        float spaceRatio = letterSpacing / trueSize;
        tp.setLetterSpacing(spaceRatio);
    }
}
