/*
 * Gives its base the first 25 bytes, while getData returns the full array it was given.
 */
package unnamed;

import java.util.Arrays;

public final class TruncatedBytes extends BytesWrapper {

    public final byte[] data;

    public TruncatedBytes(byte[] bytes) {
        // copyOfRange pads with zeros, so a 10-byte input gives the base 25 bytes ending in 15
        // zeros.
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.data = bytes;
    }

    @Override
    public final byte[] getData() {
        return this.data;
    }
}
