/*
 * Lazy iterator over the comma-separated pieces of a string. Each token is computed only when
 * hasNext is asked and is cached until next hands it out. The state byte drives this: next resets
 * it to 2 so the following hasNext scans on from position, and position becomes -1 once the string
 * end is reached. Empty pieces are kept: "a," yields "a" then an empty token, and an empty source
 * yields one empty token. remove is not supported.
 */
package unnamed;

import java.util.Iterator;

public final class CommaSplitIterator implements Iterator {
    public String currentToken;
    // 1 = token ready, 2 = needs computing, 3 = done, 4 = computing / failed
    public byte state;
    public int position;
    /**
     * Counts down once per token. When it reaches 1, the rest of the string becomes the final
     * token. Because it starts at Integer.MAX_VALUE, it does not cut short realistic input.
     */
    public int remainingLimit;
    public final String source;

    public CommaSplitIterator(String string) {
        this.source = string;
        this.state = (byte)2;
        this.position = 0;
        this.remainingLimit = Integer.MAX_VALUE;
    }

    @Override
    public final boolean hasNext() {
        byte current = this.state;
        // If an exception escaped an earlier scan, state is left at 4 and every later call throws
        // IllegalStateException.
        if (current != 4) {
            // Maps states 1, 2 and 3 to 0, 1 and 2. Index 0 returns the cached token, index 2
            // returns false, and state 2 falls through to a new scan.
            int index = current - 1;
            String token = null;
            if (current == 0) {
                throw null;
            }
            if (index != 0) {
                if (index != 2) {
                    // Set before scanning, so a re-entrant call, or any call after an exception
                    // thrown here, is refused.
                    this.state = (byte)4;
                    int start = this.position;
                    while (true) {
                        int end = this.position;
                        // -1 means the previous token already reached the string end, so iteration
                        // ends with state 3 and currentToken set to null.
                        if (end == -1) {
                            this.state = (byte)3;
                            break;
                        }
                        String text = this.source;
                        int length = text.length();
                        com.google.common.base.Preconditions.checkPositionIndex(end, length);
                        // Searches from end for the next comma. If none is found, end becomes -1.
                        while (true) {
                            if (end >= length) {
                                end = -1;
                                break;
                            }
                            if (text.charAt(end) == ',') {
                                break;
                            }
                            end++;
                        }
                        int next;
                        // The final piece runs to the string end, and position -1 makes the next
                        // call finish. For "a,b" the first scan stops at the comma (end 1,
                        // position 2), then "b" is taken from 2 to 3.
                        if (end == -1) {
                            end = text.length();
                            this.position = -1;
                            next = -1;
                        } else {
                            next = end + 1;
                            this.position = next;
                        }
                        if (next == start) {
                            next++;
                            this.position = next;
                            if (next > text.length()) {
                                this.position = -1;
                            }
                            continue;
                        }
                        if (start < end) {
                            text.charAt(start);
                            text.charAt(end - 1);
                        }
                        int limit = this.remainingLimit;
                        // Only reached after about two billion tokens. It then stops splitting and
                        // returns everything that is left.
                        if (limit == 1) {
                            end = text.length();
                            this.position = -1;
                            if (end > start) {
                                text.charAt(end - 1);
                            }
                        } else {
                            this.remainingLimit = limit - 1;
                        }
                        token = text.subSequence(start, end).toString();
                        break;
                    }
                    this.currentToken = token;
                    if (this.state != 3) {
                        this.state = (byte)1;
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return true;
        }
        throw new IllegalStateException();
    }

    @Override
    public final Object next() {
        // next computes the token through hasNext when needed. Resetting state to 2 forces the
        // following hasNext to scan again rather than return the same token.
        if (this.hasNext()) {
            this.state = (byte)2;
            String string = this.currentToken;
            this.currentToken = null;
            return string;
        }
        throw new java.util.NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
