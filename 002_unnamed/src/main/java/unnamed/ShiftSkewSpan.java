/*
 * Text span whose mode selects the effect. Mode 0 shifts the baseline by the ascent times scale,
 * and any other mode adds scale to the skew. Drawing and measuring apply the same change.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class ShiftSkewSpan extends MetricAffectingSpan {
    public final float scale;
    public final byte mode;

    public ShiftSkewSpan(float scale, byte mode) {
        super();
        this.mode = mode;
        this.scale = scale;
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        switch (mode) {
            case 0:
                // The ascent is negative, so a positive scale moves the text up. For example,
                // ascent -20 and scale 0.5 give ceil(-10) = -10.
                tp.baselineShift += (int) (float) Math.ceil(tp.ascent() * scale);
                break;
            default:
                tp.setTextSkewX(tp.getTextSkewX() + scale);
                break;
        }
    }

    @Override
    public final void updateMeasureState(TextPaint tp) {
        switch (mode) {
            case 0:
                tp.baselineShift += (int) (float) Math.ceil(tp.ascent() * scale);
                break;
            default:
                tp.setTextSkewX(tp.getTextSkewX() + scale);
                break;
        }
    }
}
