/*
 * Character span that sets underline and strike-through on the paint each time text is drawn,
 * using two flags fixed at construction; a false flag clears that effect instead of keeping the
 * paint's earlier setting.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class TextDecorationStyle extends CharacterStyle {
    public final boolean strikeThrough;
    public final boolean underline;

    public TextDecorationStyle(boolean underline, boolean strikeThrough) {
        super();
        this.underline = underline;
        this.strikeThrough = strikeThrough;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {

        textPaint.setUnderlineText(this.underline);
        textPaint.setStrikeThruText(this.strikeThrough);
    }
}
