/*
 * Static helpers for two text classes. One returns a fresh EditorBoundsInfo builder; the other
 * builds a BoringLayout from metrics the caller has already measured.
 */
package unnamed;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;

public abstract class TextLayouts {
    public static EditorBoundsInfo.Builder createEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static BoringLayout create(CharSequence text,
                                          TextPaint paint,
                                          int outerWidth,
                                          Layout.Alignment align,
                                          BoringLayout.Metrics metrics,
                                          boolean includePad,
                                          TextUtils.TruncateAt ellipsize,
                                          int ellipsizedWidth) {
        // A spacing multiplier of 1 and an extra of 0 leave the line height exactly as the metrics
        // give it. The trailing true turns on fallback line spacing.
        return new BoringLayout(text, paint, outerWidth, align, 1.0f, 0.0f,
                metrics, includePad, ellipsize, ellipsizedWidth, true);
    }
}
