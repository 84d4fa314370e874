/*
 * Finds the text segment just after or just before an offset and returns it through the base class
 * getRange. The kind fixed at construction selects the mode. Kind 0 walks character boundaries and
 * kind 1 walks word boundaries, using a BreakIterator held in delegate; any other kind treats
 * delegate as an AppRow layout and returns whole lines. setText2 must run first, because every
 * method reads the text's length from currentConfig. Null means no segment exists in that
 * direction.
 */
package unnamed;

import java.text.BreakIterator;

public final class TextBoundaryFinder extends SegmentIteratorBase {

    public static TextBoundaryFinder CHARACTER_INSTANCE;
    public static TextBoundaryFinder WORD_INSTANCE;
    public static TextBoundaryFinder LINE_INSTANCE;

    public Object delegate;
    /**
     * Selects the mode: 0 for characters, 1 for words, anything else for lines.
     */
    public final byte kind;

    public TextBoundaryFinder(byte kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final int[] getRangeAfter(int offset) {
        switch (kind) {
            case 0: {
                // Empty text, or an offset at or past the end, has nothing after it.
                int last = ((String)currentConfig).length();
                if (last <= 0 || offset >= last) {
                    return null;
                }
                if (offset < 0) {
                    offset = 0;
                }

                while (true) {
                    // Walks forward until it sits on a boundary, then the range runs to the next
                    // boundary; in "abc", offset 1 gives [1, 2].
                    if (((BreakIterator) delegate).isBoundary(offset)) {
                        int end = ((BreakIterator) delegate).following(offset);
                        if (end == java.text.BreakIterator.DONE) {
                            return null;
                        } else {
                            return getRange(offset, end);
                        }
                    }
                    offset = ((BreakIterator) delegate).following(offset);

                    if (offset == java.text.BreakIterator.DONE) {
                        return null;
                    }
                }
            }
            case 1: {
                int last = ((String)currentConfig).length();
                if (last <= 0 || offset >= ((String)currentConfig).length()) {
                    return null;
                }
                if (offset < 0) {
                    offset = 0;
                }

                // If starting inside a word, start at beginning of that word.
                // Otherwise, go to start of next word.
                while (true) {
                    // Only the character at offset decides this, since the second operand repeats
                    // the first test; a letter or digit starts the range right there. For "hi
                    // there", offset 3 gives following 8, which is a word end, so the result is
                    // [3, 8]. Offset 2 is a space, so the loop first steps to 3.
                    if (isWordCharAt(offset) ||
                            (isWordCharAt(offset) && (offset == 0 || !
                                    isWordCharAt(offset - 1)))) {
                        int end = ((BreakIterator) delegate).following(offset);

                        // The range is only valid if it ends at the end of a word.
                        if (end != java.text.BreakIterator.DONE && isWordEnd(end)) {
                            return getRange(offset, end);
                        } else {
                            // A range that does not end on a word end yields null instead of
                            // searching further.
                            return null;
                        }
                    }
                    offset = ((BreakIterator) delegate).following(offset);
                    if (offset == java.text.BreakIterator.DONE) {
                        return null;
                    }
                }
            }
        }

        int last = ((String)currentConfig).length();
        if (last <= 0 || offset >= ((String)currentConfig).length()) {
            return null;
        }

        // Find the line containing the offset; move to the next line unless the offset is
        // exactly at the start of this one.
        AppRow layout = ((AppRow) delegate);
        int curr;
        if (offset < 0) {
            // A negative offset starts from the first line.
            curr = layout.lines.getLineForOffset(0);
        } else {
            curr = layout.lines.getLineForOffset(offset);
            // An offset that is not its line's start lies inside a line already begun, so the next
            // line is taken.
            if (findBoundary(curr, 2) != offset) {
                curr += 1;
            }
        }

        if (curr >= layout.lines.lineCount) {
            // Starting range is past the last line.
            return null;
        }

        // findBoundary with types 2 and 1 gives the line's start and its last offset; the +1 below
        // makes the end exclusive.
        int rangeStart = findBoundary(curr, 2);
        int rangeEnd = findBoundary(curr, 1);

        return getRange(rangeStart, rangeEnd + 1);
    }

    /**
     * Every kind stores the text for length checks; the character and word kinds also hand it to
     * the iterator.
     */
    public final void setText2(String text) {
        switch (kind) {
            case 0:
                currentConfig = text;
                ((BreakIterator)delegate).setText(text);
                break;
            case 1:
                currentConfig = text;
                ((BreakIterator)delegate).setText(text);
                break;
            default:
                currentConfig = text;
                break;
        }
    }

    public final int findBoundary(int index, int type) {
        int line = ((AppRow) delegate).getLineStart(index);

        int layoutDirection = ((AppRow) delegate).getParagraphDirection(line);

        // If the requested type differs from the paragraph direction, return the start of the
        // line, else its last offset.
        if (type != layoutDirection) {
            // When type differs from the direction returned for this line, the result is the line
            // start. When it matches, the result is one less than the line end, which is the last
            // offset inside the line.
            return ((AppRow) delegate).getLineStart(index);
        } else {
            return AppRow.getLineEnd((AppRow) delegate, index) - 1;
        }
    }

    @Override
    public final int[] getRangeBefore(int offset) {
        switch(kind) {
            case 0:
                int last = ((String)currentConfig).length();
                // Nothing lies before offset 0 or in empty text; offsets larger than the text are
                // clamped to its length.
                if (last <= 0 || offset <= 0) {
                    return null;
                }
                if (offset > last) {
                    offset = last;
                }

                while (true) {
                    // Mirrors getRangeAfter by moving back to a boundary, then ranging to the
                    // previous one; in "abc", offset 2 gives [1, 2].
                    if (((BreakIterator) delegate).isBoundary(offset)) {
                        int begin = ((BreakIterator) delegate).preceding(offset);
                        if (begin == java.text.BreakIterator.DONE) {
                            return null;
                        } else {
                            return getRange(begin, offset);
                        }
                    }
                    offset = ((BreakIterator) delegate).preceding(offset);
                    if (offset == java.text.BreakIterator.DONE) {
                        return null;
                    }
                }
            case 1:
                int last1 = ((String)currentConfig).length();
                if (last1 <= 0 || offset <= 0) {
                    return null;
                }

                if (offset > last1) {
                    offset = last1;
                }

                // If starting right after a word, start at the beginning of that word.
                // Otherwise, skip past any word end that includes this offset.
                while (true) {
                    // Stops when the previous character is a letter or digit, or offset is a word
                    // end. For "hi there", offset 8 follows 'e' and preceding gives 3; that is 't'
                    // after a space, so the result is [3, 8].
                    if (offset <= 0 || isWordCharAt(offset - 1) || isWordEnd(offset)) {
                        int begin = ((BreakIterator) delegate).preceding(offset);

                        // The range is only valid if it begins at the start of a word.
                        if (begin == java.text.BreakIterator.DONE ||
                                !isWordCharAt(begin) ||
                                (begin != 0 && isWordCharAt(begin - 1))) {
                            return null;
                        } else {
                            return getRange(begin, offset);
                        }
                    }
                    offset = ((BreakIterator) delegate).preceding(offset);
                    if (offset == java.text.BreakIterator.DONE) {
                        return null;
                    }
                }
            default:
                int last2 = ((String)currentConfig).length();
                if (last2 <= 0 || offset <= 0) {
                    return null;
                }

                int startcurr;

                AppRow layout = ((AppRow) delegate);

                // Find the line containing the offset; move to the previous line unless the
                // offset is exactly after the end of this one.
                if (offset > ((String)currentConfig).length()) {
                    // An offset past the end uses the line that holds the last position.
                    startcurr = layout.lines.getLineForOffset(((String)currentConfig).length());
                } else {
                    startcurr = layout.lines.getLineForOffset(offset);
                    // Unless offset is exactly one past the line's last offset, this line does not
                    // end before it, so the previous line is taken.
                    if (findBoundary(startcurr, 1) + 1 != offset) {
                        startcurr -= 1;
                    }
                }
                // Stepping back from the first line gives -1, meaning there is no earlier line.
                if (startcurr < 0) {
                    // Starting range is before the first line.
                    return null;
                }

                int rangeStart = findBoundary(startcurr, 2);
                int rangeEnd = findBoundary(startcurr, 1);

                int[] range = getRange(rangeStart, rangeEnd + 1);
                return range;

        }
    }

    public final boolean isWordCharAt(int offset) {
        if (offset < 0 || offset >= ((String)currentConfig).length()) {
            return false;
        } else {
            // codePointAt reads a full code point when offset is on a high surrogate. Only letters
            // and digits count, so '_' or '-' ends a word.
            return Character.isLetterOrDigit(((String)currentConfig).codePointAt(offset));
        }
    }

    public final boolean isWordEnd(int offset) {
        // True at offsets just after a letter or digit that are followed by the end of the text or
        // by a non-word character; in "hi there" these are 2 and 8.
        return offset > 0 && isWordCharAt(offset - 1) &&
                (offset == ((String)currentConfig).length() || ! isWordCharAt(offset));
    }
}
