/*
 * Applies font variation settings to a TextView's typeface and, on API 31 and later, adds a weight
 * offset read from the configuration. It remembers the typeface it last applied, so it can tell
 * when something else replaced the paint's typeface. Derived typefaces are cached by base
 * typeface, settings text and weight. On success the new typeface goes to the callback and the
 * text is recorded; on failure the method returns false.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.fonts.FontVariationAxis;
import android.os.Build;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.Objects;

public final class TextFontVariationHelper {

    public final TextView textView;
    public final ValueConsumer callback;

    /**
     * The typeface before any variation was applied; it is refreshed whenever the paint holds a
     * typeface other than appliedTypeface.
     */
    public Typeface baseTypeface;
    public Typeface appliedTypeface;
    public String lastText;

    public TextFontVariationHelper(TextView textView, ValueConsumer callback) {
        this.textView = textView;
        this.callback = callback;
    }

    public final boolean applyVariationSettings(String text) {
        Typeface baseTypeface = this.baseTypeface;
        TextView textView = this.textView;
        Paint textPaint = textView.getPaint();
        // If the paint's typeface differs from the one this helper set, something else replaced
        // it, so it becomes the new base; otherwise the stored base is kept, so variations are not
        // stacked on an already varied typeface.
        if(appliedTypeface != textPaint.getTypeface()) {
            baseTypeface = textPaint.getTypeface();
            this.baseTypeface = baseTypeface;
        }

        int baseWeight = 0;
        // Below API 31 the offset stays 0; a returned Integer.MAX_VALUE is treated as no value and
        // also leaves it at 0.
        if(Build.VERSION.SDK_INT >= 31) {
            Configuration configuration = textView.getContext().getResources().getConfiguration();
            int fontWeight = iiw.瓘(configuration);
            if(fontWeight != Integer.MAX_VALUE) {
                baseWeight = fontWeight;
            }
        }

        if(baseWeight == Integer.MAX_VALUE) {
            baseWeight = 0;
        }

        Typeface resultTypeface = null;

        // The key includes the weight, so the same settings under different weights are cached
        // apart.
        TypefaceCacheKey cacheKey = new TypefaceCacheKey(baseTypeface, text, baseWeight);
        TypefaceCache typefaceCache = TextViewHelper.sizeCache;
        resultTypeface = (Typeface) typefaceCache.get(cacheKey);
        if(resultTypeface == null) {
            Paint overlayPaint = TextViewHelper.paint;
            // A shared scratch Paint is created on first use and reused on later calls.
            if(overlayPaint == null) {
                overlayPaint = new Paint();
                TextViewHelper.paint = overlayPaint;
            }
            boolean supportsWeight = true;
            String adjustedText = text;
            // With an offset of 0, the settings text passes through unchanged.
            if(baseWeight != 0) {
                FontVariationAxis[] axes;
                if(TextUtils.isEmpty(text)) {
                    axes = new FontVariationAxis[0];
                } else {
                    axes = FontVariationAxis.fromFontVariationSettings(text);
                    // Settings that cannot be parsed skip the weight step, and the raw text is
                    // applied as given.
                    if(axes == null) {
                        supportsWeight = false;
                    }
                }

                if(supportsWeight) {
                    boolean weightAxisFound = false;

                    for(int i = 0; i < axes.length; i++) {
                        FontVariationAxis axis = axes[i];
                        if("".equals(axis.getTag())) {
                            // A matching axis is shifted by the offset and clamped to 1..1000; for
                            // example, 700 plus 300 gives 1000, and 700 minus 800 gives 1.
                            axes[i] = new FontVariationAxis("", Math.min(Math.max(axis.getStyleValue() + baseWeight, 1.0f), 1000.0f));
                            weightAxisFound = true;
                        }
                    }

                    if(!weightAxisFound) {
                        FontVariationAxis[] newAxes = new FontVariationAxis[axes.length + 1];
                        System.arraycopy(axes, 0, newAxes, 0, axes.length);
                        // If no axis matched, one is appended at 400 plus the offset, clamped the
                        // same way; for example, an offset of 300 gives 700.
                        newAxes[axes.length] = new FontVariationAxis("", Math.min(Math.max(baseWeight + 400, 1.0f), 1000.0f));
                        axes = newAxes;
                    }

                    adjustedText = FontVariationAxis.toFontVariationSettings(axes);
                }
            }

            // Clearing equal settings first makes the call below apply them again on the base
            // typeface set next, instead of keeping the earlier result.
            if(Objects.equals(overlayPaint.getFontVariationSettings(), adjustedText)) {
                overlayPaint.setFontVariationSettings(null);
            }
            overlayPaint.setTypeface(baseTypeface);

            boolean updated = overlayPaint.setFontVariationSettings(adjustedText);

            // On failure nothing is cached, so the same key is tried again on the next call.
            if(updated) {
                resultTypeface = overlayPaint.getTypeface();
                typefaceCache.put(cacheKey, resultTypeface);
            } else {
                resultTypeface = null;
            }
        }

        if(resultTypeface != null) {
            // Recording the applied typeface lets the next call tell whether the paint was changed
            // from outside.
            appliedTypeface = resultTypeface;
            callback.accept(resultTypeface);
            lastText = text;
            return true;
        } else {
            return false;
        }
    }
}
