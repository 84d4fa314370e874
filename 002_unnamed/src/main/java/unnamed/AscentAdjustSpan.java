/*
 * Adjusts each line's font ascent and descent so lines reach a target height, splitting the extra
 * or missing space between top and bottom by a ratio. The layout calls chooseHeight once per line;
 * the first line is the one starting at 0, and the last is the one ending at lastLine. Alignment 3
 * recomputes on every call and only widens. Other alignments compute the result once, keep it in
 * fields and reuse it for later lines.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class AscentAdjustSpan implements LineHeightSpan {
    public final float lineHeight;
    public final float topRatio;
    public final int alignment;
    public final boolean extendTop;
    public final boolean extendBottom;
    /**
     * End offset that marks the last line; chooseHeight compares each line's end against it.
     */
    public final int lastLine;
    public int adjustedAscent;
    public int adjustedDescent;
    public int computedAscent;
    public int computedDescent;
    /**
     * Space added above the first line and below the last, in pixels; set only when those lines
     * are measured.
     */
    public int topExtra;
    public int bottomExtra;

    public AscentAdjustSpan(float lineHeight, int lastLine, boolean extendTop, boolean extendBottom, float topRatio, int alignment) {
        this.lineHeight = lineHeight;
        this.lastLine = lastLine;
        this.extendTop = extendTop;
        this.extendBottom = extendBottom;
        this.topRatio = topRatio;
        this.alignment = alignment;
        // Integer.MIN_VALUE marks the cached metrics as not yet computed; chooseHeight fills them
        // on its first call outside alignment 3.
        this.adjustedAscent = Integer.MIN_VALUE;
        this.computedAscent = Integer.MIN_VALUE;
        this.computedDescent = Integer.MIN_VALUE;
        this.adjustedDescent = Integer.MIN_VALUE;
        // -1 means the ratio is taken from the font's ascent share of its height; any other value
        // outside 0..1 fails.
        if (!(0.0f <= topRatio && topRatio <= 1.0f) && topRatio != -1.0f) {
            ArgumentGuard.failArgument("topRatio should be in [0..1] range or -1");
        }
    }

    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int spanTop, int spanBottom, Paint.FontMetricsInt fontMetrics) {
        float topRatio = this.topRatio;
        float lineHeight = this.lineHeight;
        int lastLine = this.lastLine;
        boolean extendTop = this.extendTop;
        boolean extendBottom = this.extendBottom;
        int alignment = this.alignment;

        if (alignment == 3) {
            int ascent = fontMetrics.ascent;
            int descent = fontMetrics.descent;
            int height = descent - ascent;
            if (height <= 0) return;

            boolean isFirst = start == 0;
            boolean isLast = end == lastLine;
            // A single line that keeps both its own top and bottom needs no change.
            if (isFirst && isLast && extendTop && extendBottom) return;

            // Target rounded up to whole pixels; e.g. ascent -20, descent 5 (height 25) and
            // lineHeight 30.4 give lineHeightPx 31, diff 6.
            int lineHeightPx = (int) ((float) Math.ceil(lineHeight));
            int diff = lineHeightPx - height;
            // The font already fills the target; this mode never shrinks, so only the recorded
            // extras are reset.
            if (diff <= 0) {
                if (isFirst) topExtra = 0;
                if (isLast) bottomExtra = 0;
                return;
            }

            float ratio = topRatio;
            if (ratio == -1.0F) {
                // For the example the ratio is 20 / 25 = 0.8.
                ratio = Math.abs((float) ascent) / (float) height;
            }

            // The bottom gets 1 - ratio of the surplus, rounded up: 5 + ceil(6 * 0.2) = 7, so
            // newAscent is 7 - 31 = -24.
            int newDescent = descent + (int) ((float) Math.ceil((float) diff * (1.0F - ratio)));
            int newAscent = newDescent - lineHeightPx;

            boolean shouldKeepAscent = isFirst && extendTop;
            boolean shouldKeepDescent = isLast && extendBottom;
            // min and max only ever widen the metrics; an extended first line keeps its own
            // ascent, and an extended last line keeps its own descent.
            int adjustedAscent = shouldKeepAscent ? ascent : Math.min(ascent, newAscent);
            int adjustedDescent = shouldKeepDescent ? descent : Math.max(descent, newDescent);

            if (isFirst) topExtra = ascent - adjustedAscent;
            if (isLast) bottomExtra = adjustedDescent - descent;

            fontMetrics.ascent = adjustedAscent;
            fontMetrics.descent = adjustedDescent;
            return;
        }

        int descent = fontMetrics.descent;
        int ascent = fontMetrics.ascent;
        int height = descent - ascent;
        if (height <= 0) return;

        boolean isFirst = start == 0;
        boolean isLast = end == lastLine;
        if (isFirst && isLast && extendTop && extendBottom && alignment != 2) return;

        // Computed once per span instance from the first line measured; every later line reuses
        // these values.
        if (this.adjustedAscent == Integer.MIN_VALUE) {
            int lineHeightPx = (int) ((float) Math.ceil(lineHeight));
            int diff = lineHeightPx - height;

            if (alignment == 1 && diff <= 0) {
                this.computedAscent = fontMetrics.ascent;
                this.computedDescent = fontMetrics.descent;
                this.adjustedAscent = computedAscent;
                this.adjustedDescent = computedDescent;
                this.topExtra = 0;
                this.bottomExtra = 0;
            } else {
                float ratio = topRatio;
                if (ratio == -1.0F) {
                    ratio = Math.abs((float) fontMetrics.ascent) / (float) (fontMetrics.descent - fontMetrics.ascent);
                }

                float heightDiff = (float) diff;
                // A shortfall uses ratio rather than 1 - ratio; e.g. height 25, lineHeight 20,
                // ratio 0.8 gives ceil(-5 * 0.8) = -4, so descent 5 becomes 1 and ascent -19.
                float bottomRatio = diff <= 0 ? (float) Math.ceil(heightDiff * ratio) :
                                           (float) Math.ceil(heightDiff * (1.0F - ratio));
                int computedDescent = fontMetrics.descent + (int) bottomRatio;
                this.computedDescent = computedDescent;
                int computedAscent = computedDescent - lineHeightPx;
                this.computedAscent = computedAscent;

                // When growing, or always under alignment 0, the extend flags keep the font's own
                // outer edge and record the difference as topExtra and bottomExtra.
                if (alignment == 0 || diff >= 0) {
                    this.adjustedAscent = extendTop ? fontMetrics.ascent : computedAscent;
                    this.adjustedDescent = extendBottom ? fontMetrics.descent : computedDescent;
                    this.topExtra = fontMetrics.ascent - adjustedAscent;
                    this.bottomExtra = adjustedDescent - fontMetrics.descent;
                } else if (alignment == 2) {
                    int topAdjust = fontMetrics.ascent;
                    // When shrinking under alignment 2, an extend flag selects the computed,
                    // tighter edge; without the flag the font's farther edge stays.
                    this.adjustedAscent = extendTop ? Math.max(topAdjust, computedAscent) : Math.min(topAdjust, computedAscent);
                    int bottomAdjust = fontMetrics.descent;
                    this.adjustedDescent = extendBottom ? Math.min(bottomAdjust, computedDescent) : Math.max(bottomAdjust, computedDescent);
                    this.topExtra = 0;
                    this.bottomExtra = 0;
                }
            }
        }

        // Only the first line gets the adjusted ascent and only the last the adjusted descent;
        // inner lines always use the computed pair.
        fontMetrics.ascent = isFirst ? adjustedAscent : computedAscent;
        fontMetrics.descent = isLast ? adjustedDescent : computedDescent;
    }
}
