/*
 * Sits between a font request and a FontCallback. When a typeface arrives, it first has resolver
 * apply it to paint with the stored context, then passes the same typeface and flag on to
 * delegate. Failures are forwarded with their reason code untouched.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class FontRequestCallback extends WorkTagger {
    public final TextAppearanceSpec resolver;
    public final Context context;
    public final TextPaint paint;
    public final FontCallback delegate;

    public FontRequestCallback(final TextAppearanceSpec resolver, final Context context, final TextPaint paint, final FontCallback delegate) {
        this.resolver = resolver;
        this.context = context;
        this.paint = paint;
        this.delegate = delegate;
    }

    @Override
    public final void onFontRetrieved(final Typeface typeface, final boolean b) {
        // This runs before forwarding, so the delegate already sees the paint carrying the new
        // typeface.
        this.resolver.updateTextPaint(this.context, this.paint, typeface);
        this.delegate.onFontRetrieved(typeface, b);
    }

    @Override
    public final void onFontRequestFailed(final int n) {
        this.delegate.onFontRequestFailed(n);
    }
}
