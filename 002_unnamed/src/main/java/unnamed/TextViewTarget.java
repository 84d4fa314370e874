/*
 * Wraps an AppCompatTextView, registered with TaggedHolder3 under tag 4. applyFirst and
 * applySecond each forward their integer, together with the wrapped view, to a different static
 * AppCompatTextView method.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewTarget extends TaggedHolder3 {
    public final AppCompatTextView textView;

    public TextViewTarget(AppCompatTextView appCompatTextView) {
        super(appCompatTextView, (byte) 4);
        this.textView = appCompatTextView;
    }

    @Override
    public final void applyFirst(int i) {
        AppCompatTextView.ص(this.textView, i);
    }

    @Override
    public final void applySecond(int i) {
        AppCompatTextView.顴(this.textView, i);
    }
}
