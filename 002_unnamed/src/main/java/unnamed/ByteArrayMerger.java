/*
 * Ignores the first argument and always yields bytes equal to defaultBytes, returning the second
 * argument's own array only when its contents match.
 */
package unnamed;

import java.util.Arrays;
import java.util.function.BiFunction;

public final class ByteArrayMerger implements BiFunction {
    public final byte[] defaultBytes;

    public ByteArrayMerger(byte[] bytes) {
        defaultBytes = bytes;
    }

    @Override
    public final Object apply(Object first, Object second) {
        byte[] incoming = (byte[]) second;
        byte[] defaults = defaultBytes;
        if (Arrays.equals(incoming, defaults)) {
            return incoming;
        }
        return defaults;
    }
}
