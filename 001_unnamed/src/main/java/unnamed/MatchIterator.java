/*
 * Lazily walks the input and yields, as IntRange values, the pieces that lie between successive
 * matches from the sequence's matchFinder, ending with the piece after the last match. nextState
 * caches the lookahead: -1 means not yet computed, 1 means nextItem is ready, and 0 means the walk
 * is done. hasNext and next both call calculateNext only when the state is -1, so each piece is
 * computed once. The iterator is read-only.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class MatchIterator implements Iterator, KMappedMarker {
    public int currentStart;
    public IntRange nextItem;
    public int nextSearchIndex;
    public int nextState;
    public final MatchSequence outer;

    public MatchIterator(MatchSequence matchSequence) {
        this.outer = matchSequence;
        // Starts in the "not yet computed" state, so no search runs until hasNext or next is first
        // called.
        this.nextState = -1;
        int length = matchSequence.input.length();
        this.currentStart = ColorTransform.clamp(0, 0, length);
        this.nextSearchIndex = this.currentStart;
    }

    public final void calculateNext() {
        ValuePair match;
        CharSequence charSequence = this.outer.input;
        int searchIndex = this.nextSearchIndex;
        boolean emptyMatch = false;
        // A negative search index marks that the final piece has already been handed out, so the
        // walk ends here.
        if (searchIndex < 0) {
            this.nextState = 0;
            this.nextItem = null;
            return;
        }
        // Past the end of the input there is nothing to search. Whatever remains from currentStart
        // to the last index becomes the final piece, and -1 closes the walk.
        if (searchIndex > charSequence.length()) {
            this.nextItem = new IntRange(this.currentStart, StringUtil2.lastIndex(charSequence), 1);
            this.nextSearchIndex = -1;
        } else {
            match = (ValuePair) this.outer.matchFinder.find(charSequence, this.nextSearchIndex);
            if (match == null) {
                this.nextItem = new IntRange(this.currentStart, StringUtil2.lastIndex(charSequence), 1);
                this.nextSearchIndex = -1;
            } else {
                int matchStart = ((Number) match.first).intValue();
                int matchLength = ((Number) match.second).intValue();
                // The piece runs from the end of the previous match up to the start of this match.
                IntRange range = ColorTransform.rangeUntil(this.currentStart, matchStart);
                this.nextItem = range;
                int matchEnd = matchStart + matchLength;
                this.currentStart = matchEnd;
                if (matchLength == 0) {
                    emptyMatch = true;
                }
                // An empty match moves the search forward by one. Without that step, a zero-length
                // match at index 3 would be found again at 3 forever. The next piece still starts
                // at 3.
                this.nextSearchIndex = matchEnd + (emptyMatch ? 1 : 0);
            }
        }
        this.nextState = 1;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        if (this.nextState == -1) {
            calculateNext();
        }
        return this.nextState == 1;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (this.nextState == -1) {
            calculateNext();
        }
        if (this.nextState == 0) {
            throw new NoSuchElementException();
        }
        IntRange intRange = this.nextItem;
        // Clears the cached piece and resets to -1, so the following hasNext or next call searches
        // again from nextSearchIndex.
        this.nextItem = null;
        this.nextState = -1;
        return intRange;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
