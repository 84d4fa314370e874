/*
 * Measures a CharSequence for a TextPaint and a text direction, computing each result at most once
 * per instance. getWidth first tries the boring metrics from getMetrics and, when those are
 * missing, falls back to the desired width of getStrippedText, which drops spans that do not
 * affect metrics. The width is rounded up and padded by 0.5 when letter spacing applies.
 */
package unnamed;

import android.os.Build;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;

public final class TextMeasurer {
    public BoringLayout.Metrics metrics;
    public CharSequence cleanedText;
    /**
     * This flag is needed because null is a valid computed result for metrics, so metrics == null
     * cannot stand for not yet computed.
     */
    public boolean isMetricsComputed;
    public final CharSequence text;
    public final TextPaint paint;
    public final int textDirection;
    /**
     * NaN marks a width that has not been computed yet.
     */
    public float cachedWidth;
    public float cachedMaxWidth;

    public TextMeasurer(CharSequence text, TextPaint paint, int textDirection) {

        this.text = text;
        this.paint = paint;
        this.textDirection = textDirection;
        this.cachedWidth = Float.NaN;
        this.cachedMaxWidth = Float.NaN;
    }

    public final BoringLayout.Metrics getMetrics() {

        if (!this.isMetricsComputed) {
            TextDirectionHeuristic heuristic = TextDirections.toHeuristic(this.textDirection);
            int sdkInt = Build.VERSION.SDK_INT;

            // From API 33 the metrics come from AppContextHolder.getMetrics with the heuristic;
            // below that, text the heuristic judges right-to-left gets no metrics and takes the
            // fallback path.
            if (sdkInt >= 33) {
                this.metrics = AppContextHolder.getMetrics(this.text, this.paint, heuristic);
            } else if (!heuristic.isRtl(this.text, 0, this.text.length())) {
                this.metrics = BoringLayout.isBoring(this.text, this.paint, null);
            } else {
                this.metrics = null;
            }

            this.isMetricsComputed = true;
        }

        return this.metrics;
    }

    public final CharSequence getStrippedText() {

        CharSequence cleaned = this.cleanedText;

        if (cleaned == null) {
            CharSequence source = this.text;
            cleaned = source;

            if (source instanceof Spanned) {
                Spanned spanned = (Spanned) source;
                cleaned = source;

                if (OrientationUtil.containsSpan(spanned, CharacterStyle.class)) {
                    int length = source.length();
                    CharacterStyle[] spans = (CharacterStyle[]) spanned.getSpans(0, length, CharacterStyle.class);

                    CharSequence result = source;
                    if (spans != null && spans.length != 0) {
                        SpannableString modifiers = null;

                        int i = 0;
                        int count = spans.length;
                        while (i < count) {
                            CharacterStyle span = spans[i];

                            // Only spans that are not MetricAffectingSpan are removed. The copy is
                            // made at the first such span, so text whose spans all affect metrics
                            // is returned unchanged and the source is never modified.
                            if (!(span instanceof MetricAffectingSpan)) {
                                if (modifiers == null) {
                                    modifiers = new SpannableString(source);
                                }

                                modifiers.removeSpan(span);
                            }

                            i++;
                        }

                        if (modifiers != null) {
                            result = modifiers;
                        } else {
                            result = source;
                        }
                    }

                    cleaned = result;
                }
            }

            this.cleanedText = cleaned;
        }

        return cleaned;
    }

    public final float getWidth() {

        if (!Float.isNaN(this.cachedWidth)) {
            return this.cachedWidth;
        } else {
            // -1 means no metrics width; any negative value sends the measurement to
            // Layout.getDesiredWidth.
            float width = -1.0F;

            CharSequence text = this.text;
            TextPaint paint = this.paint;

            BoringLayout.Metrics metrics = this.getMetrics();
            if (metrics != null) {
                width = metrics.width;
            }

            if (width < 0.0F) {
                int length = this.getStrippedText().length();

                // Example: a desired width of 42.3 becomes 43, then 43.5 if letter spacing
                // applies.
                width = (float) Math.ceil(Layout.getDesiredWidth(this.getStrippedText(), 0, length, paint));
            }

            // A zero width is cached as it is, without padding.
            if (width != 0.0F) {
                if (text instanceof Spanned) {
                    Spanned spanned = (Spanned) text;
                    // Letter-spacing spans in the text return early with padding, so the paint's
                    // letter spacing is checked only when the text has none.
                    if (OrientationUtil.containsSpan(spanned, LetterSpacingSpan.class) || OrientationUtil.containsSpan(spanned, LetterSpacingSpan2.class)) {
                        width += 0.5F;
                        this.cachedWidth = width;
                        return width;
                    }
                }

                if (paint.getLetterSpacing() != 0.0F) {
                    width += 0.5F;
                }
            }

            this.cachedWidth = width;

            return width;
        }
    }
}
