/*
 * Sets one fixed letter spacing, in ems as TextPaint.setLetterSpacing takes it, during both
 * measure and draw. This keeps the width measured for layout equal to the width drawn.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Applies fixed letter spacing to affected text.
 */
public final class LetterSpacingSpan2 extends MetricAffectingSpan {
    public final float spacing;

    public LetterSpacingSpan2(float f) {
        this.spacing = f;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setLetterSpacing(spacing);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        textPaint.setLetterSpacing(spacing);
    }
}
