/*
 * Declares a closeable sink for ints, doubles, longs, byte arrays and strings, all but the int
 * written at an index.
 */
package unnamed;

import java.io.Closeable;

public abstract interface ByteSink extends Closeable {
    public void writeInt(int value);

    public void writeDouble(int index, double value);

    public void writeLong(int index, long value);

    public void writeBytes(byte[] code, int index);

    public void writeString(int index, String text);
}
