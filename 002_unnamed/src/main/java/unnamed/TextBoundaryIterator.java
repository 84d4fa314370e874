/*
 * Finds cursor positions before and after an offset in a text, using the TextPaint's run cursor
 * lookup over the whole text as one left-to-right run.
 */
package unnamed;

import android.text.TextPaint;

public final class TextBoundaryIterator extends CommonUtils2 {
    public final CharSequence text;
    public final TextPaint paint;

    public TextBoundaryIterator(CharSequence text, TextPaint paint) {
        this.text = text;
        this.paint = paint;
    }

    @Override // unnamed.CommonUtils2
    public final int findNextBoundary(int offset) {
        CharSequence sequence = this.text;
        // The context spans the full text from 0 to its length, so offset is measured from the
        // start of text.
        return this.paint.getTextRunCursor(this.text, 0, sequence.length(), false, offset, 0);
    }

    @Override // unnamed.CommonUtils2
    public final int findPrevBoundary(int offset) {
        CharSequence sequence = this.text;
        return this.paint.getTextRunCursor(this.text, 0, sequence.length(), false, offset, 2);
    }
}
