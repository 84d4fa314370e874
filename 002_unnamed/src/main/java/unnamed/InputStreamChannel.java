/*
 * Adapts an InputStream to a ReadableByteChannel by copying stream bytes into the caller's
 * ByteBuffer and advancing its position. The atomic flag closes the stream at most once, even when
 * close is called concurrently.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.util.concurrent.atomic.AtomicBoolean;

public final class InputStreamChannel implements ReadableByteChannel {

    public final InputStream stream;
    public final AtomicBoolean open = new AtomicBoolean(true);

    public InputStreamChannel(InputStream inputStream) {
        this.stream = inputStream;
    }

    @Override
    public void close() throws IOException {
        if (open.compareAndSet(true, false)) {
            stream.close();
        }
    }

    @Override
    public boolean isOpen() {
        return open.get();
    }

    @Override
    public int read(ByteBuffer byteBuffer) throws IOException {
        // Array-backed buffers are filled in place at position plus arrayOffset; the position is
        // then moved by hand, because writing to the array does not advance it.
        if (byteBuffer.hasArray()) {
            byte[] bytes = byteBuffer.array();
            int arrayOffset = byteBuffer.arrayOffset();
            int i = byteBuffer.position() + arrayOffset;
            int remaining = byteBuffer.remaining();
            int read = stream.read(bytes,  i, remaining);
            if (read > 0) {
                ((Buffer) byteBuffer).position(byteBuffer.position() + read);
            }
            return read;
        }

        // Other buffers go through a temporary array sized at least 4096, but no more than the
        // remaining space or 16384. For example, available 100 and remaining 10000 give min(16384,
        // min(4096, 10000)) = 4096.
        int available = Math.max(stream.available(), 4096);
        int length = Math.min(available, byteBuffer.remaining());
        int bufferSize = Math.min(16384, length);
        byte[] buffer = new byte[bufferSize];

        int read = stream.read(buffer);

        // A result of -1 at end of stream, or 0, is returned without touching the buffer.
        if (read <= 0) {
            return read;
        }
        byteBuffer.put(buffer, 0, read);
        return read;
    }
}
