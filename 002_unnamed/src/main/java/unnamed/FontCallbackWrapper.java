/*
 * Receives a loaded typeface and applies it to a weakly held TextView. On platform level 28 and
 * up, when a weight other than -1 is set, it first derives a variant with that weight and the
 * italic bit from the flags. The resulting typeface is stored in the shared TypefaceApplier and
 * applied only while that applier is enabled.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class FontCallbackWrapper extends TypefaceListener {
    public final int fontStyleFlags;
    public final int fontWeight;
    public final TypefaceApplier textState;
    /**
     * Weak, so a pending font load does not keep the view alive; a cleared reference skips the
     * apply step entirely.
     */
    public final WeakReference textViewRef;

    public FontCallbackWrapper(TypefaceApplier typefaceApplier, int weight, int flags, WeakReference weakRef) {
        this.textState = typefaceApplier;
        this.fontWeight = weight;
        this.fontStyleFlags = flags;
        this.textViewRef = weakRef;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        Typeface typeface2 = typeface;
        if (Build.VERSION.SDK_INT >= 28 && this.fontWeight != -1) {
            // Bit 2 of the style flags selects italic.
            typeface2 = TypefaceVariants.createTypefaceVariant(typeface, this.fontWeight, (this.fontStyleFlags & 2) != 0);
        }
        if (this.textState.enabled) {
            this.textState.typeface = typeface2;
            TextView textView = (TextView) this.textViewRef.get();
            if (textView != null) {
                // An attached view gets the change posted to its message queue rather than applied
                // inside this callback; a detached view is updated directly.
                if (textView.isAttachedToWindow()) {
                    textView.post(new ApplyTypefaceRunnable(textView, typeface2, this.textState.styleFlags));
                } else {
                    TypefaceApplier.applyTypeface(textView, typeface2, this.textState.styleFlags);
                }
            }
        }
    }
}
