/*
 * A text span that applies one paint setting chosen by kind. Kind 0 sets font feature settings
 * from a String, and any other kind sets a Typeface. The same change is made for drawing and for
 * measuring, so measured widths match drawn text.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TypefaceOrFeatureSpan extends MetricAffectingSpan {
    public final byte kind;
    public final Object value;

    /**
     * value must match kind, a String for 0 and a Typeface otherwise, or the casts in the update
     * methods throw ClassCastException.
     */
    public TypefaceOrFeatureSpan(Object obj, byte b) {
        super();
        this.kind = b;
        this.value = obj;
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        byte b = this.kind;
        Object obj = this.value;
        switch (b) {
            case 0:
                textPaint.setFontFeatureSettings((String) obj);
                return;
            default:
                textPaint.setTypeface((Typeface) obj);
                return;
        }
    }

    @Override // android.text.style.MetricAffectingSpan
    public final void updateMeasureState(TextPaint textPaint) {
        byte b = this.kind;
        Object obj = this.value;
        switch (b) {
            case 0:
                textPaint.setFontFeatureSettings((String) obj);
                return;
            default:
                textPaint.setTypeface((Typeface) obj);
                return;
        }
    }
}
