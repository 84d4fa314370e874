/*
 * Holds shared charset and byte constants plus two helpers: a null check that hands failure to
 * Assertions.fail, and a long-to-int hash.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class ByteUtils2 {

    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final byte[] EMPTY_BYTES = new byte[0];

    /**
     * A ReaderException from setting up the reader over the empty array is rethrown unchecked, so
     * it shows up as a failure to initialise the class.
     */
    static
    {
        Charset.forName("ISO-8859-1");
        ByteBuffer.wrap(EMPTY_BYTES);
        // Runs the reader once over the empty array.
        try {
            new CodedReader(EMPTY_BYTES, 0, 0, /* bufferIsImmutable= */ false)
                    .setRecursionLimit(0);
        } catch (ReaderException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static void checkNotNull(Object obj, String message) {
        if (obj != null) {
            return;
        }

        Assertions.fail(message);
    }

    /**
     * Folds the high 32 bits into the low 32 by XOR, the same as Long.hashCode; for example,
     * 0x100000001L gives 1 ^ 1 = 0.
     */
    public static int hashLong(long j) {
        return (int) (j ^ (j >>> 32));
    }
}
