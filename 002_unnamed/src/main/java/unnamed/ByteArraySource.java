/*
 * Serves a string's UTF-8 bytes through ByteSource reads, keeping one read position under the
 * instance lock.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public final class ByteArraySource implements ByteSource {
    public final byte[] data;
    public int position = 0;

    public ByteArraySource(String data) {
        this.data = data.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public synchronized long getPosition() {
        return position;
    }

    @Override
    public synchronized void rewind() {
    }

    @Override
    public long getLength() {
        synchronized (this){
            return data.length;
        }
    }

    @Override
    public boolean hasMore() {
        synchronized (this){
            return position < data.length;
        }
    }

    @Override
    public void close() {
        synchronized (this){
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int targetLength) {
        synchronized (this){
            // The buffer-room check comes first, so a too-small buffer fails even at end of data.
            if (buffer.length - offset < targetLength)
                throw new IllegalArgumentException("Buffer length too small.");
            if (targetLength == 0)
                return 0;
            // End of data returns 0, not -1, the same as a zero-length request; hasMore is what
            // tells the two apart.
            if (position == data.length)
                return 0;

            // E.g. with 5 bytes, position 3 and targetLength 4, 2 bytes are copied, 2 is returned
            // and position becomes 5.
            int length = Math.min(targetLength, data.length - position);

            for (int i = 0; i < length; i++) {
                buffer[offset + i] = data[position];
                position++;
            }
            return length;
        }
    }
}
