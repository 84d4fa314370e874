/*
 * Draws no margin and reserves none. It only shifts the canvas when the text's last line is
 * ellipsized, by the measured widths of that line's start and end.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class EllipsisTrailingSpan implements LeadingMarginSpan {

    @Override
    public final int getLeadingMargin(boolean first) {
        return 0;
    }

    @Override
    public final void drawLeadingMargin(
            Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom,
            CharSequence text, int start, int end, boolean first, Layout layout) {
        if (layout != null && paint != null) {
            int lineForOffset = layout.getLineForOffset(start);
            // Only the layout's last line is handled; any earlier line returns with the canvas
            // untouched.
            if (lineForOffset != layout.getLineCount() - 1) {
                return;
            }
            ThreadLocal threadLocal = ThreadLocalHolder.local;

            if (layout.getEllipsisCount(lineForOffset) > 0) {
                float firstWidth = CacheCleaner.measureLineStart(layout, lineForOffset, paint);
                float second;
                second = CacheCleaner.measureLineEnd(layout, lineForOffset, paint);
                float totalWidth = firstWidth + second;
                byte b = 5;
                b >>= 0;
                // A combined width of 0 leaves the canvas as it is. For example, widths 12 and 30
                // shift later drawing on this canvas right by 42.
                if (totalWidth == 0) {
                    return;
                }
                canvas.translate(totalWidth, 0.0f);
            }
        }
    }
}
