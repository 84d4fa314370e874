/*
 * Lazy sequence of the IntRange pieces of the input that fall between matches from matchFinder.
 * Each iterator() call starts a fresh MatchIterator, so the sequence can be walked again.
 */
package unnamed;

import java.util.Iterator;

public final class MatchSequence implements ItemSequence<IntRange> {
    public final CharSequence input;
    public final MatchFinder matchFinder;

    public MatchSequence(CharSequence charSequence, MatchFinder matchFinder) {
        this.input = charSequence;
        this.matchFinder = matchFinder;
    }

    @Override
    public final Iterator<IntRange> iterator() {
        return new MatchIterator(this);
    }
}
