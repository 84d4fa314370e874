/*
 * Wraps an optional TransformationMethod. The delegate transforms the text first, and the result
 * then goes through TextCorrector when its mode is 1. In edit mode the text is returned untouched
 * and both steps are skipped. Focus changes are only forwarded.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public final class ConditionalTransformationMethod implements TransformationMethod {
    public final TransformationMethod delegate;

    public ConditionalTransformationMethod(TransformationMethod transformationMethod) {
        this.delegate = transformationMethod;
    }

    @Override // android.text.method.TransformationMethod
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        if (view.isInEditMode()) {
            return charSequence;
        }
        TransformationMethod transformationMethod = this.delegate;
        if (transformationMethod != null) {
            charSequence = transformationMethod.getTransformation(charSequence, view);
        }
        // A null result from the delegate is returned as null; otherwise correct is given the full
        // range from 0 to the text length.
        if (charSequence != null) {
            if (TextCorrector.getInstance().getMode() == 1) {
                TextCorrector textCorrector = TextCorrector.getInstance();
                return textCorrector.correct(0, charSequence.length(), 0, charSequence);
            }
        }
        return charSequence;
    }

    @Override // android.text.method.TransformationMethod
    public final void onFocusChanged(View view, CharSequence charSequence, boolean z, int i, Rect rect) {
        TransformationMethod transformationMethod = this.delegate;
        // With no delegate, focus changes are ignored.
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, charSequence, z, i, rect);
        }
    }
}
