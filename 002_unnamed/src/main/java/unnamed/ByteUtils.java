package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class ByteUtils {
    public static final Charset UTF_8;

    public static final byte[] EMPTY_BYTES;

    static {
        Charset.forName("US-ASCII");
        UTF_8 = Charset.forName("UTF-8");
        Charset.forName("ISO-8859-1");
        EMPTY_BYTES = new byte[0];
        ByteBuffer.wrap(EMPTY_BYTES);
    }

    /**
     * Null check helper method, which reports an error with {@code errorMessage} if the given
     * {@code reference} is {@code null}.
     */
    public static void requireNonNull(Object reference, String errorMessage) {
        if (reference != null) return;
        throw new NullPointerException(errorMessage);
    }

    public static int hashLong(long x) {
        return (int) (x ^ (x >>> 32));
    }
}
