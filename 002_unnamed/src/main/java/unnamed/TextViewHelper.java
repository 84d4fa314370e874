/*
 * Static helpers around TextView auto-sizing and font variation settings, plus a shared LRU cache
 * and a paint field.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

import androidx.collection.LruCache;

import java.util.Objects;

public abstract class TextViewHelper {
    public static Paint paint;
    public static final LruCache sizeCache;

    static {
        // With the default size of one per entry, this cache holds at most 30 entries.
        sizeCache = new LruCache(30);
    }

    public static int getAutoSizeStep(TextView textView) {
        return textView.getAutoSizeStepGranularity();
    }

    public static String getFontVariationSettings(TextView textView) {
        return textView.getFontVariationSettings();
    }

    public static void setAutoSizePresetSizes(TextView textView, int[] sizes) {
        // The final argument 0 is TypedValue.COMPLEX_UNIT_PX, so the sizes are in pixels;
        // setAutoSizeUniform passes the same unit.
        textView.setAutoSizeTextTypeUniformWithPresetSizes(sizes, 0);
    }

    public static void setAutoSizeUniform(TextView textView, int minSize, int maxSize, int granularity) {
        textView.setAutoSizeTextTypeUniformWithConfiguration(minSize, maxSize, granularity, 0);
    }

    public static void setFontVariationSettingsSafe(TextView textView, String settings) {
        // When the view already holds equal settings, it is first set to the empty string. The
        // last call then differs from the current value for any non-empty settings, so it is
        // applied again rather than treated as unchanged.
        if(Objects.equals(textView.getFontVariationSettings(), settings)) {
            textView.setFontVariationSettings("");
        }

        textView.setFontVariationSettings(settings);
    }
}
