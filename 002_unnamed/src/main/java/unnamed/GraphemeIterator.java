package unnamed;

import java.text.BreakIterator;

/**
 * Iterates through a string by grapheme cluster boundaries using a BreakIterator.
 */
public final class GraphemeIterator extends StandardCharacterIterator {

    /** The underlying iterator, over the whole text. */
    public final BreakIterator iterator;

    public GraphemeIterator(CharSequence seq) {
        super();
        BreakIterator breakIterator = BreakIterator.getCharacterInstance(); // границы символов (не слов)
        // The text is taken once as a String, so later changes to seq are not seen.
        breakIterator.setText(seq.toString());
        this.iterator = breakIterator;
    }

    @Override
    public final int preceding(int from) {
        // Returns BreakIterator.DONE (-1) when no boundary lies before from.
        return iterator.preceding(from);
    }

    @Override
    public final int following(int from) {
        return iterator.following(from);
    }
}
