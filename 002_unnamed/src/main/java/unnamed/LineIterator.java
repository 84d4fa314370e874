/*
 * Lazily splits a CharSequence into String lines, treating \n, \r and \r\n as terminators. hasNext
 * scans from position, caches lineEnd and terminatorLength, and sets state so that repeated calls
 * skip the rescan. next returns the cached line and moves position past the terminator. Text after
 * the last terminator becomes the final line, so an empty sequence yields one empty line and a
 * trailing terminator yields a trailing empty line.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class LineIterator implements Iterator, KMappedMarker {
    public final CharSequence sequence;
    // 0: not yet computed, 1: next line ready, 2: finished
    public byte state;
    public int position;
    // length of the terminator after the current line, -1 for the last line
    public int terminatorLength;
    public int lineEnd;

    public LineIterator(CharSequence sequence) {
        this.sequence = sequence;
    }

    public final boolean hasNext() {
        byte currentState = state;
        if (currentState != 0) {
            return currentState == 1;
        }

        int terminatorLength = this.terminatorLength;
        if (terminatorLength < 0) {
            state = 2;
            return false;
        }

        CharSequence sequence = this.sequence;
        int parseResult = -1;
        int lineEnd = sequence.length();
        int position = this.position;

        for (int len = sequence.length(); position < len; position++) {
            char value = sequence.charAt(position);
            if (value != '\n' && value != '\r') {
                continue;
            }

            boolean isCarriageReturn = value == '\r';
            parseResult = 1;

            // A \r followed directly by \n is one two-character terminator; in "ab\r\ncd" the
            // first line ends at 2 and the next line starts at 4.
            if (isCarriageReturn && position + 1 < sequence.length()
                    && sequence.charAt(position + 1) == '\n') {
                parseResult = 2;
            }

            lineEnd = position;
            break;
        }

        state = (byte) 1;

        this.terminatorLength = (int) parseResult;
        this.lineEnd = lineEnd;
        return true;
    }

    public final Object next() {
        if (hasNext()) {
            state = (byte) 0;

            int lineEnd = this.lineEnd;
            int base = position;
            // For the last line terminatorLength is -1, so position lands one short of the end.
            // The following hasNext stops on the negative length and never rescans.
            position = lineEnd + terminatorLength;

            return sequence.subSequence(base, lineEnd).toString();
        }

        Errors.throwNoSuchElement();
        return null;
    }

    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
