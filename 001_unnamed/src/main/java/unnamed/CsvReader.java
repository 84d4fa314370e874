/*
 * Parses delimited records from a line reader, splitting on the delimiter in parserState and
 * honouring its quote and escape characters. When a quote is still open at the end of a line, the
 * partial field is kept in parserState.nullString, and readRecord reads further lines into the
 * same record. parserState.strictMode is set by ordinary characters, cleared at a delimiter and
 * flipped at every quote. While it is set, escapes and doubled quotes are decoded even outside
 * quotes. hasMore becomes false at end of input.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public final class CsvReader implements Closeable {
    public final BufferedReader reader;
    public final CsvFormat parserState;
    public boolean hasMore = true;
    public boolean started;

    public CsvReader(InputStreamReader r) {
        reader = new BufferedReader(r);
        parserState = new CsvFormat();
    }

    @Override
    public final void close()
            throws IOException {
        reader.close();
    }

    /**
     * Returns null at end of input. If the input ends inside an open quote, the unfinished field
     * is dropped and the values read so far are returned. For example, the lines `a,"b` and `c",d`
     * give a, "b\nc" and d.
     */
    public final String[] readRecord()
            throws IOException {
        String[] result = null;

        do {
            // The single record may span multiple lines.
            if (!started) {
                started = true;
            }

            String line = reader.readLine();
            if (null == line) {
                hasMore = false;
            }

            if (!hasMore) {
                line = null;
            }

            if (!hasMore) {
                break;
            }

            CsvFormat state = parserState;
            final char escape = state.escape;
            final char delimiter = state.delimiter;
            final char quote = state.quote;
            String[] sv;

            if (null == line) {
                String v = state.nullString;
                if (null != v) {
                    state.nullString = null;
                    sv = new String[] {
                        v
                    };
                } else {
                    sv = null;
                }
            } else {
                ArrayList<String> values = new ArrayList<>();
                StringBuilder sb = new StringBuilder(128);

                boolean insideQuotedArea = false;

                String v = state.nullString;
                if (null != v) {
                    sb.append(v);
                    insideQuotedArea = true;
                    state.nullString = null;
                }

                char c;
                for (int i = 0; i < line.length(); i++) {
                    c = line.charAt(i);
                    // An escape followed by a quote or another escape emits that next character.
                    // An escape followed by anything else is dropped, and so is one seen outside
                    // quotes while strictMode is clear.
                    if (c == escape) {
                        if (insideQuotedArea // inside quoted area
                                || state.strictMode) {
                            if (line.length() > i + 1
                                    && (line.charAt(i + 1) == quote || line.charAt(i + 1) == escape)) {
                                sb.append(line.charAt(i + 1));
                                i++;
                            }
                        }
                    } else if (c == quote) {
                        // A doubled quote yields one literal quote and does not toggle
                        // insideQuotedArea.
                        boolean doubled = false;
                        if (insideQuotedArea // inside quoted area
                                || state.strictMode) {
                            if (line.length() > i + 1
                                    && line.charAt(i + 1) == quote) {
                                sb.append(line.charAt(i + 1));
                                i++;
                                doubled = true;
                            }
                        }

                        if (!doubled) {
                            // a quote inside a field, not next to a delimiter, is kept as text
                            boolean softSide = i > 2
                                    && line.charAt(i - 1) != delimiter
                                    && line.length() > i + 1
                                    && line.charAt(i + 1) != delimiter;
                            if (softSide) {
                                // whitespace collected before the quote is dropped
                                boolean onlyWhiteSpaceBefore = false;
                                if (state.trimValues && sb.length() > 0) {
                                    onlyWhiteSpaceBefore = true;
                                    for (int j = 0; j < sb.length(); j++) {
                                        if (!Character.isWhitespace(sb.charAt(j))) {
                                            onlyWhiteSpaceBefore = false;
                                            break;
                                        }
                                    }
                                }
                                if (onlyWhiteSpaceBefore) {
                                    sb.setLength(0);
                                } else {
                                    sb.append(c);
                                }
                            }
                            insideQuotedArea = !insideQuotedArea;
                        }
                        state.strictMode = !state.strictMode;
                    } else if (c == delimiter
                            && !insideQuotedArea) {
                        values.add(sb.toString());
                        sb.setLength(0);
                        state.strictMode = false;
                    } else {
                        sb.append(c);
                        state.strictMode = true;
                    }
                }

                // The open field, plus a newline, carries over to the next line. Nothing is added
                // for it yet, and the loop condition then reads another line.
                if (insideQuotedArea) {
                    state.nullString = sb.append("\n").toString();
                    sb = null;
                }

                if (null != sb) {
                    values.add(sb.toString());
                }
                sv = values.toArray(new String[values.size()]);
            }

            // A line that is entirely inside an open quote yields no values, so nothing is
            // appended for it.
            if (sv.length > 0) {
                if (null == result) {
                    result = sv;
                } else {
                    String[] tmp = new String[result.length + sv.length];
                    System.arraycopy(result, 0, tmp, 0, result.length);
                    System.arraycopy(sv, 0, tmp, result.length, sv.length);
                    result = tmp;
                }
            }
        } while (null != parserState.nullString);

        return result;
    }
}
