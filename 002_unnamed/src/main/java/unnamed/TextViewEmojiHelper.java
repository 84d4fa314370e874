/*
 * Adapts an EmojiTextHelper to the CommonUtils2 interface for one TextView. Every operation first
 * checks TextCorrector.isConfigured. When that is false, filters and transformation methods are
 * returned unchanged and setSingleLine does nothing.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

public final class TextViewEmojiHelper extends CommonUtils2 {
    public final EmojiTextHelper helper;

    public TextViewEmojiHelper(TextView textView) {
        this.helper = new EmojiTextHelper(textView);
    }

    @Override
    public final InputFilter[] applyFilters(InputFilter[] inputFilterArr) {
        if (!TextCorrector.isConfigured()) {
            return inputFilterArr;
        }
        return this.helper.applyFilters(inputFilterArr);
    }

    @Override
    public final boolean isEnabled() {
        // Reads the helper's field directly, so it reflects setEnabled whether or not
        // TextCorrector is configured.
        return this.helper.enabled;
    }

    @Override
    public final void setEnabled(boolean z) {
        if (!TextCorrector.isConfigured()) {
            // Without configuration only the flag is stored, so the helper's own setEnabled logic
            // is skipped until a later call.
            this.helper.enabled = z;
        } else {
            this.helper.setEnabled(z);
        }
    }

    @Override
    public final TransformationMethod wrapTransformation(TransformationMethod transformationMethod) {
        if (!TextCorrector.isConfigured()) {
            return transformationMethod;
        }
        return this.helper.wrapTransformation(transformationMethod);
    }

    @Override
    public final void setSingleLine(boolean z) {
        if (!TextCorrector.isConfigured()) {
            return;
        }
        this.helper.setSingleLine(z);
    }
}
