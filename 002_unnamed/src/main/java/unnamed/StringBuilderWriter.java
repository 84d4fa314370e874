/*
 * Writer that appends every character straight into a caller-supplied StringBuilder, with no
 * buffering of its own. Char arrays are wrapped in one reused CharSegment, so concurrent writes on
 * the same instance would share that wrapper.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;
import java.util.Objects;

public final class StringBuilderWriter extends Writer {
    public final CharSegment charBuffer = new CharSegment();
    public final StringBuilder builder;

    public StringBuilderWriter(StringBuilder builder2) {
        this.builder = builder2;
    }

    /**
     * Close and flush do nothing because no data is held here. The builder stays usable after
     * close.
     */
    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void write(int i) throws IOException {
        this.builder.append((char) i);
    }

    @Override
    public final void write(String str, int i, int i2) throws IOException {
        Objects.requireNonNull(str);
        // Writer passes an offset and a length, while StringBuilder expects start and end. So
        // write("hello", 1, 3) appends "ell".
        this.builder.append(str, i, i2 + i);
    }

    @Override
    public final void write(char[] cArr, int i, int i2) throws IOException {
        CharSegment charSequenceSlice = this.charBuffer;
        // The shared segment is pointed at the new array, and its string is cleared, so the
        // builder reads from the array.
        charSequenceSlice.chars = cArr;
        charSequenceSlice.string = null;
        this.builder.append(charSequenceSlice, i, i2 + i);
    }

    @Override
    public final Writer append(CharSequence str) throws IOException {
        this.builder.append(str);
        return this;
    }

    @Override
    public final Writer append(CharSequence str, int i, int i2) throws IOException {
        // This append overload follows the CharSequence convention of start and end indices,
        // unlike write, which takes a length.
        this.builder.append(str, i, i2);
        return this;
    }
}
