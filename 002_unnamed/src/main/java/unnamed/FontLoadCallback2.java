/*
 * Receives the outcome of a font request and clears the pending flag on the target's
 * TypefaceHolder, unless cancelled was set first.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontLoadCallback2 extends CollectionArrays {
    public final ComponentDelegate target;
    public final Typeface originalTypeface;
    public boolean cancelled;

    public FontLoadCallback2(ComponentDelegate componentDelegate, Typeface typeface) {
        this.originalTypeface = typeface;
        this.target = componentDelegate;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        // On failure no new typeface arrived, so the check uses the one captured at construction.
        if (!this.cancelled) {
            TypefaceHolder holder = (TypefaceHolder) this.target.component;
            if (holder.canApply(this.originalTypeface)) {
                holder.setPending(false);
            }
        }
    }

    @Override
    public final void onTypefaceRetrieved(Typeface typeface, boolean z) {
        if (!this.cancelled) {
            TypefaceHolder holder = (TypefaceHolder) this.target.component;
            // The holder leaves the pending state only when canApply accepts the retrieved
            // typeface; otherwise the callback does nothing.
            if (holder.canApply(typeface)) {
                holder.setPending(false);
            }
        }
    }
}
