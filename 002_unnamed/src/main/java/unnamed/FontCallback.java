/*
 * Receives the result of a font load. A loaded typeface is re-created with the stored style and
 * passed on, a failure passes its reason on, and both mark the style holder dirty.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontCallback extends CacheCleaner2 {
    public final FontStyleHolder styleHolder;
    public final WorkTagger callback;

    public FontCallback(final FontStyleHolder holder, final WorkTagger c) {
        super();
        this.styleHolder = holder;
        this.callback = c;
    }

    @Override
    public final void onFontRetrieved(final Typeface scaledTf) {
        this.styleHolder.typeface = Typeface.create(scaledTf, this.styleHolder.style);
        this.styleHolder.dirty = true;
        this.callback.applyTypeface(this.styleHolder.typeface, false);
    }

    @Override
    public final void onFontRetrievalFailed(final int reason) {
        this.styleHolder.dirty = true;
        this.callback.failWith(reason);
    }
}
