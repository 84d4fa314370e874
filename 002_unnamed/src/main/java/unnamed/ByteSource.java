/*
 * Closeable byte input that reads into a caller's buffer, can rewind, and reports its position,
 * total length and whether bytes remain.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public interface ByteSource extends Closeable {
    int read(byte[] buffer, int offset, int length) throws IOException;

    void rewind();

    long getPosition();

    long getLength();

    boolean hasMore() throws IOException;
}
