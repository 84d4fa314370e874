/*
 * Writes rows of text as tab-separated lines, wrapping every non-null cell in double quotes and
 * doubling any quote inside it. writeRow builds each line in memory and writes it to a PrintWriter
 * over the given stream; close flushes and closes that PrintWriter, then the stream. Rows are not
 * flushed on each write, so output can stay buffered until close.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

public final class CsvWriter implements Closeable {
    /***
     * The writer to use
     */
    public final OutputStreamWriter rawWriter;
    public final PrintWriter pw;
    /***
     * The character used for escaping quotes.
     */
    public final char escapeChar;
    /***
     * The string used for ending a line.
     */
    public final String lineEnd;
    /***
     * The character used for setting off quoted elements.
     */
    public final char quoteChar;
    /**
     * The character used for separating entries.
     */
    public final char delimiter;

    public CsvWriter(OutputStreamWriter out) {
        rawWriter = out;
        pw = new PrintWriter(out);
        this.delimiter = '\t';
        this.quoteChar = '"';
        this.escapeChar = '"';
        this.lineEnd = "\n";
    }

    public final void writeRow(String[] line) {
        StringBuilder sb = new StringBuilder(128);
        for (int i = 0; i < line.length; i++) {
            // The separator goes before every cell but the first, even a null one, so a null cell
            // becomes an empty field and the column count holds.
            if (i != 0) {
                sb.append(delimiter);
            }

            String col = line[i];
            if (col == null) continue;
            CharSequence data = col;

            // Both checks look for the same double quote, since quote and escape characters are
            // equal; either one sends the cell through the escaping loop.
            boolean hasDelim = col.indexOf(quoteChar) != -1;
            boolean hasEsc = col.indexOf(escapeChar) != -1;

            if (quoteChar != '\0') {
                sb.append(quoteChar);
            }

            if (hasDelim || hasEsc) {
                StringBuilder out1 = new StringBuilder(128);
                for (int j = 0; j < col.length(); j++) {
                    char ch = col.charAt(j);
                    // Each quote gets an escape character written before it: the cell a"b is
                    // written as "a""b".
                    boolean isDelim = escapeChar != '\0' && ch == quoteChar;
                    boolean isSpecial = escapeChar != '\0' && ch == escapeChar;
                    if (isDelim || isSpecial) {
                        out1.append(escapeChar);
                    }
                    out1.append(ch);
                }
                data = out1;
            }

            sb.append(data);
            if (quoteChar != '\0') {
                sb.append(quoteChar);
            }
        }
        sb.append(lineEnd);
        pw.write(sb.toString());
    }

    @Override
    public final void close() throws IOException {
        // Flushing first pushes buffered rows to the stream before it is closed.
        pw.flush();
        pw.close();
        rawWriter.close();
    }
}
