/*
 * Concatenates byte chunks taken from the head of a deque into one array of a requested length,
 * removing each chunk it reads.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class ByteDequeUtils {
    public static final int ZERO = 0;

    // Joins queued chunks into one array of the given size.
    public static byte[] readBytes(ArrayDeque<byte[]> deque, int size) {
        // An empty deque gives a zero-length array whatever size was asked for.
        if (deque.isEmpty()) {
            return new byte[0];
        } else {
            byte[] first = deque.remove();
            int filled = first.length;
            // When the first chunk already has exactly the requested length, that same array is
            // returned without copying.
            if (size == filled) {
                return first;
            } else {
                // copyOf truncates or zero-pads the first chunk to size; if the first chunk is
                // longer than size, filled already exceeds size and the loop never runs.
                byte[] result = Arrays.copyOf(first, size);

                int count;
                for(; size - filled > 0; filled += count) {
                    byte[] chunk = deque.remove();
                    int chunkLength = chunk.length;
                    // Only what still fits is copied, so the last chunk may be partly used. For
                    // example, size 10 with chunks of 4 and 8 copies 4 bytes, then 6, and drops
                    // that chunk's last 2 bytes. remove throws if the chunks run out first.
                    count = Math.min(size - filled, chunkLength);
                    System.arraycopy(chunk, 0, result, filled, count);
                }

                return result;
            }
        }
    }

}
