/*
 * Leading-margin span that never reserves width and only acts while drawing. For the layout's last
 * line, when that line is ellipsized, it shifts the canvas right by the sum of the line's start
 * and end ellipsis paddings.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class EllipsisLeadingMarginSpan implements LeadingMarginSpan {
    @Override
    public final int getLeadingMargin(boolean first) {
        // Zero for both first and later lines, so the span takes no indent space in layout.
        return 0;
    }

    // Shifts an ellipsized last line by the ellipsis padding of that line.
    @Override
    public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        if (layout != null && paint != null) {
            int lineForOffset = layout.getLineForOffset(start);
            // Only the layout's final line is shifted. Other lines fall through with no drawing
            // change.
            if (lineForOffset == layout.getLineCount() - 1) {
                ThreadLocal threadLocal = TextDirections.threadLocal;
                int ellipsisCount = layout.getEllipsisCount(lineForOffset);
                if (ellipsisCount > 0) {
                    float startPadding = Defaults13.getEllipsisStartPadding(layout, lineForOffset, paint);
                    float padding = Defaults13.getEllipsisEndPadding(layout, lineForOffset, paint) + startPadding;
                    // When both paddings are zero, the translate is skipped entirely.
                    if (padding != 0.0f) {
                        canvas.translate(padding, 0.0f);
                    }
                }
            }
        }
    }
}
