/*
 * Forwards auto-size text settings to a wrapped AppCompatTextView through its static helpers.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewSizeDelegate extends Wrapper {
    public final AppCompatTextView textView;

    /**
     * The view goes both to the base Wrapper, with byte tag 4, and to this field, which the two
     * setters use.
     */
    public TextViewSizeDelegate(AppCompatTextView appCompatTextView) {
        super(appCompatTextView, (byte)4);
        this.textView = appCompatTextView;
    }


    @Override
    public final void setUniformTextSize(int autoSizeTextType) {
        AppCompatTextView.鸐(this.textView, autoSizeTextType);
    }

    @Override
    public final void setMinTextSize(int minSize) {
        AppCompatTextView.穰(this.textView, minSize);
    }
}
