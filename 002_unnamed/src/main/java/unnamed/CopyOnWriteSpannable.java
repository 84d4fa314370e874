/*
 * Wraps a Spannable and forwards every read to it. The first span change may swap it for a
 * SpannableString copy, so that change and later ones land on the copy rather than the original
 * text. The copy decision comes from a helper chosen by SDK level (below 28 or not), and the
 * helper is asked at most once per wrapper.
 */
package unnamed;

import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;

import java.util.stream.IntStream;

public final class CopyOnWriteSpannable implements Spannable {
    public boolean checked = false;
    /**
     * Not final: copyOnWrite may replace it, after which span edits no longer reach the Spannable
     * given to the constructor.
     */
    public Spannable delegate;

    public CopyOnWriteSpannable(Spannable impl) {
        this.delegate = impl;
    }

    @Override
    public final char charAt(int i) {
        return this.delegate.charAt(i);
    }

    @Override
    public final IntStream chars() {
        return this.delegate.chars();
    }

    @Override
    public final IntStream codePoints() {
        return this.delegate.codePoints();
    }

    @Override
    public final int getSpanEnd(Object obj) {
        return this.delegate.getSpanEnd(obj);
    }

    @Override
    public final int getSpanFlags(Object obj) {
        return this.delegate.getSpanFlags(obj);
    }

    @Override
    public final int getSpanStart(Object obj) {
        return this.delegate.getSpanStart(obj);
    }

    @Override
    public final Object[] getSpans(int i, int i2, Class cls) {
        return this.delegate.getSpans(i, i2, cls);
    }

    @Override
    public final int length() {
        return this.delegate.length();
    }

    @Override
    public final int nextSpanTransition(int i, int i2, Class cls) {
        return this.delegate.nextSpanTransition(i, i2, cls);
    }

    @Override
    public final void removeSpan(Object obj) {
        copyOnWrite();
        this.delegate.removeSpan(obj);
    }

    @Override
    public final void setSpan(Object obj, int i, int i2, int i3) {
        copyOnWrite();
        this.delegate.setSpan(obj, i, i2, i3);
    }

    @Override
    public final CharSequence subSequence(int i, int i2) {
        return this.delegate.subSequence(i, i2);
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }

    // Before the first change, replaces the wrapped text with a plain copy when the helper asks for it.
    public final void copyOnWrite() {
        Spannable spannable = this.delegate;
        if (!this.checked && (Build.VERSION.SDK_INT < 28 ? new WidgetHelper() : new PrecomputedTextCheck()).isTextSearchable(spannable)) {
            this.delegate = new SpannableString(spannable);
        }
        // Set whether or not a copy was made, so later edits skip the helper and go straight to
        // the current delegate.
        this.checked = true;
    }

    /**
     * Leaves delegate null, so any forwarded call throws NullPointerException until it is set.
     */
    public CopyOnWriteSpannable() {
    }
}
