/*
 * A Writer that gathers characters into a line buffer, ending a line at each newline and on flush
 * or close.
 */
package unnamed;

import java.io.Writer;

public final class LineBufferWriter extends Writer {
    public final StringBuilder buffer = new StringBuilder(128);

    @Override
    public final void write(char[] buf, int off, int len) {
        for (int i = 0; i < len; i++) {
            char c = buf[off + i];
            // The newline itself is never stored; a '\r' before it stays in the buffer.
            if (c == '\n') this.flushLine();
            else this.buffer.append(c);
        }
    }

    @Override
    public final void flush() {
        this.flushLine();
    }

    @Override
    public final void close() {
        this.flushLine();
    }

    public final void flushLine() {
        // An empty buffer is left untouched, so repeated flushes do nothing.
        if (this.buffer.length() > 0) {
            this.buffer.toString();
            StringBuilder stringBuilder = this.buffer;
            stringBuilder.delete(0, stringBuilder.length());
        }
    }
}
