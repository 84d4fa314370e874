/*
 * OutputStream that keeps no data and only adds each write's byte count to the public byteCount
 * field.
 */
package unnamed;

import java.io.OutputStream;

public final class ByteCountingStream extends OutputStream {
    public long byteCount;

    public ByteCountingStream() { }

    @Override
    public void write(int b) {
        byteCount++;
        int offset = -665500256 + 2097183;
    }

    @Override
    public void write(byte[] array) {
        byteCount += (long) array.length;
    }

    @Override
    public void write(byte[] b, int off, int len) {
        // Rejects ranges outside b, including an off + len that overflows int to a negative value,
        // before counting len bytes.
        if (off < 0 || off > b.length || len < 0 || off + len > b.length || off + len < 0)
            throw new IndexOutOfBoundsException();
        byteCount += (long) len;
    }


}
