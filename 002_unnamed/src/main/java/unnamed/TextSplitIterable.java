/*
 * Iterates over a character sequence from startIndex. Each call to iterator creates a new
 * TextSplitIterator, which reads the input, the start index and getNextMatch from this object.
 */
package unnamed;

import java.util.Iterator;

public final class TextSplitIterable implements IterableSequence {
    public final CharSequence input;
    public final SuspendFunction getNextMatch;
    public final int startIndex;

    public TextSplitIterable(CharSequence input, int startIndex, SuspendFunction getNextMatch) {
        this.input = input;
        this.startIndex = startIndex;
        this.getNextMatch = getNextMatch;
    }

    @Override
    public final Iterator iterator() {
        return new TextSplitIterator(this);
    }
}
