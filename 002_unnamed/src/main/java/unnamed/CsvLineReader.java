/*
 * Reads delimiter-separated records from a character stream, one record per `readRecords` call.
 * Parsing settings and cross-line state (separator, quote and escape characters, whether a field
 * is open, and text left over from an unterminated quote) live in a shared `CsvParserState`. A
 * quoted field that spans line breaks is carried to the next line through `pendingText`. The parts
 * are then merged into one record. Checked I/O exceptions propagate without being declared.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.InputStreamReader;
import java.util.ArrayList;

public final class CsvLineReader implements Closeable {
    public boolean started;
    /**
     * Becomes false once the reader returns end of input. After that, every call returns null.
     */
    public boolean hasMore = true;
    public final BufferedReader reader;
    public final CsvParserState state;

    public CsvLineReader(InputStreamReader in) {
        this.reader = new BufferedReader(in);
        this.state = new CsvParserState();
    }

    @Override
    public final void close() {
        try {
            reader.close();
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Reads lines until no quoted field is left open. Example: the lines `a,"b` and `c"` first
     * give ["a"] with pending text "b\n", then ["a", "b\nc"]. If input ends while accumulating,
     * the fields gathered so far are returned and the pending text stays in the state. At end of
     * input, with nothing gathered, the result is null.
     */
    public final String[] readRecords() {
        try {
            String[] s = null;
            CsvParserState state;
            do {
                if (!started) {
                    started = true;
                }
                String line = reader.readLine();
                if (line == null) {
                    this.hasMore = false;
                }
                boolean hasMore = this.hasMore;
                if (!hasMore) {
                    line = null;
                }
                if (!hasMore) {
                    return s;
                }
                state = this.state;
                char escapeChar = state.escapeChar;
                char delim = state.separator;
                char quote = state.quoteChar;
                String[] record;
                if (line == null) {
                    String pending = state.pendingText;
                    if (pending != null) {
                        state.pendingText = null;
                        record = new String[]{pending};
                    } else {
                        record = null;
                    }
                } else {
                    ArrayList vals = new ArrayList();
                    StringBuilder curVal = new StringBuilder(128);
                    String pending = state.pendingText;
                    boolean inQuotes;
                    // text left over from an unterminated quoted field continues here
                    if (pending != null) {
                        curVal.append(pending);
                        state.pendingText = null;
                        inQuotes = true;
                    } else {
                        inQuotes = false;
                    }
                    for (int cursor = 0; cursor < line.length(); cursor++) {
                        char ch = line.charAt(cursor);
                        // Inside a quote or a field, an escape character followed by a quote or
                        // another escape character emits that next character and skips it. An
                        // escape character in any other position is dropped.
                        if (ch == escapeChar) {
                            if (inQuotes || state.inField) {
                                int next = cursor + 1;
                                if (line.length() > next && (line.charAt(next) == quote || line.charAt(next) == escapeChar)) {
                                    curVal.append(line.charAt(next));
                                    cursor = next;
                                }
                            }
                        } else if (ch == quote) {
                            int next = cursor + 1;
                            if ((inQuotes || state.inField) && line.length() > next && line.charAt(next) == quote) {
                                // doubled quote is a literal quote
                                curVal.append(line.charAt(next));
                                cursor = next;
                            } else {
                                // A quote that is not next to a separator, and is past the first
                                // few characters, is kept as a literal. If the field has only
                                // whitespace so far and leading whitespace is ignored, that
                                // whitespace is discarded instead.
                                if (cursor > 2 && line.charAt(cursor - 1) != delim
                                        && line.length() > next && line.charAt(next) != delim) {
                                    boolean onlyWhitespace = false;
                                    if (state.ignoreLeadingWhitespace && curVal.length() > 0) {
                                        onlyWhitespace = true;
                                        for (int k = 0; k < curVal.length(); k++) {
                                            if (!Character.isWhitespace(curVal.charAt(k))) {
                                                onlyWhitespace = false;
                                                break;
                                            }
                                        }
                                    }
                                    if (onlyWhitespace) {
                                        curVal.setLength(0);
                                    } else {
                                        curVal.append(ch);
                                    }
                                }
                                inQuotes = !inQuotes;
                            }
                            // `inField` flips on every quote that is not doubled, and the escape
                            // and doubled-quote checks depend on it.
                            state.inField = !state.inField;
                        } else if (ch == delim && !inQuotes) {
                            vals.add(curVal.toString());
                            curVal.setLength(0);
                            state.inField = false;
                        } else {
                            curVal.append(ch);
                            state.inField = true;
                        }
                    }
                    // The quote is still open at end of line. The partial field, with the line
                    // break restored, waits for the next line instead of being added now.
                    if (inQuotes) {
                        state.pendingText = curVal.append("\n").toString();
                        curVal = null;
                    }
                    if (curVal != null) {
                        vals.add(curVal.toString());
                    }
                    record = (String[]) vals.toArray(new String[vals.size()]);
                }
                if (record.length > 0) {
                    if (s == null) {
                        s = record;
                    } else {
                        String[] mergedRecord = new String[s.length + record.length];
                        System.arraycopy(s, 0, mergedRecord, 0, s.length);
                        System.arraycopy(record, 0, mergedRecord, s.length, record.length);
                        s = mergedRecord;
                    }
                }
            } while (state.pendingText != null);
            return s;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Erased generics let any `Throwable`, including checked ones, be rethrown without a `throws`
     * clause. The return type lets call sites write `throw`.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
