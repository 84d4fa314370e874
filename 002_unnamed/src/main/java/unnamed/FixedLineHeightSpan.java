/*
 * Forces each line it covers to one fixed height by rescaling the font metrics' descent and
 * rebuilding the ascent from it.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class FixedLineHeightSpan implements LineHeightSpan {
    public final float lineHeight;

    public FixedLineHeightSpan(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    @Override
    public final void chooseHeight(CharSequence s, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
        int prevSpace = (fm.descent - fm.ascent);

        // A zero or negative height gives no scale to work from, so the metrics are left as they
        // are.
        if (prevSpace <= 0) {
            return;
        }

        // Example: lineHeight 20.3 gives 21; with ascent −15 and descent 5 the scale is 1.05,
        // descent becomes 6 and ascent 6 − 21 = −15.
        int newSpace = (int) Math.ceil(this.lineHeight);
        float scaleFactor = newSpace * 1.0f / prevSpace;

        fm.descent = (int) Math.ceil((double) fm.descent * scaleFactor);
        fm.ascent = fm.descent - newSpace;
    }
}
