/*
 * Reacts to asynchronous typeface loading for a chip text drawable. On a failure, or on a load
 * whose flag is false, it marks the shared text state dirty and invalidates the drawable if it is
 * still referenced.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontLoadCallback extends CollectionArrays {
    public final TextDrawableState state;

    public FontLoadCallback(TextDrawableState textDrawableState) {
        this.state = textDrawableState;
    }

    @Override
    public final void onTypefaceLoaded(Typeface tf, boolean z) {
        // When the flag is true, the state is left unchanged and nothing is redrawn.
        if (z) {
            return;
        }
        this.state.dirty = true;
        // The reference can return null, and in that case only the dirty flag is set.
        SelfInvalidating textDrawable = (ChipTextDrawable) this.state.drawableRef.get();
        if (textDrawable != null) {
            textDrawable.invalidateSelf();
        }
    }

    @Override
    public final void onTypefaceFailed(int errorCode) {
        this.state.dirty = true;
        SelfInvalidating textDrawable = (ChipTextDrawable) this.state.drawableRef.get();
        if (textDrawable != null) {
            textDrawable.invalidateSelf();
        }
    }
}
