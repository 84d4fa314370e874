/*
 * Collects text layout options with defaults and builds an android StaticLayout from them through
 * StaticLayout.Builder. build rewrites the text, end and alignment fields before applying the
 * options, so those changes stay on the builder for later calls.
 */
package unnamed;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import com.google.android.material.textfield.TextInputLayout;

public final class TextLayoutBuilder {
    public boolean rtl;

    public TaskDispatcher inputLayoutRef;

    public CharSequence text;
    public final TextPaint paint;
    public final int width;
    /**
     * Exclusive end of the laid-out range; starts at the full length and is only lowered by build.
     */
    public int end;

    public Layout.Alignment alignment;
    public int maxLines;
    public float lineSpacingAdd;
    public float lineSpacingMult;
    public boolean hyphenate;
    public boolean includePad;
    public TextUtils.TruncateAt ellipsize;

    public TextLayoutBuilder(CharSequence text, TextPaint paint, int width) {
        this.text = text;
        this.paint = paint;
        this.width = width;
        this.end = text.length();
        this.alignment = Layout.Alignment.ALIGN_NORMAL;
        this.maxLines = Integer.MAX_VALUE;
        this.lineSpacingAdd = 0f;
        this.lineSpacingMult = 1f;
        this.hyphenate = true;
        this.includePad = true;
        this.ellipsize = null;
    }

    public final StaticLayout build() {
        if (text == null) {
            text = "";
        }

        int width = Math.max(0, this.width);
        CharSequence text = this.text;
        // Single-line text is shortened to width first, so end is clamped afterwards to the
        // possibly shorter text.
        if (maxLines == 1) {
            text = TextUtils.ellipsize(text, paint, width, ellipsize);
        }

        end = Math.min(text.length(), end);
        // Single-line right-to-left text is aligned opposite, overwriting the stored alignment.
        if (rtl) {
            if (maxLines == 1) {
                alignment = Layout.Alignment.ALIGN_OPPOSITE;
            }
        }

        StaticLayout.Builder builder = StaticLayout.Builder.obtain(text, 0, end, paint, width)
                .setAlignment(alignment)
                .setIncludePad(includePad)
                .setTextDirection(rtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);
        if (ellipsize != null) {
            builder.setEllipsize(ellipsize);
        }

        builder.setMaxLines(maxLines);
        // Spacing is passed only when it differs from the defaults 0 and 1.
        if (lineSpacingAdd != 0f || lineSpacingMult != 1f) {
            builder.setLineSpacing(lineSpacingAdd, lineSpacingMult);
        }

        // Hyphenation frequency applies only to multi-line layouts.
        if (maxLines > 1) {
            builder.setHyphenationFrequency(
                    hyphenate
                            ? StaticLayout.HYPHENATION_FREQUENCY_NORMAL
                            : StaticLayout.HYPHENATION_FREQUENCY_NONE
            );
        }

        // When inputLayoutRef is set, the break strategy is copied from an object held by the
        // TextInputLayout it targets.
        TaskDispatcher d = inputLayoutRef;
        if (d != null) {
            TextInputLayout layout = (TextInputLayout) d.target;
            int[][] states = TextInputLayout.鱣;
            builder.setBreakStrategy(layout.闣.getBreakStrategy());
        }

        return builder.build();
    }
}
