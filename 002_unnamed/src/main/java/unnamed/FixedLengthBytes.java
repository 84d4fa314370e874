/*
 * Keeps the whole byte array for getBytes and passes the superclass a copy of only the first 25
 * bytes.
 */
package unnamed;

import java.util.Arrays;

public final class FixedLengthBytes extends CertDataStub {

    public final byte[] data;

    public FixedLengthBytes(byte[] bytes) {
        // Arrays.copyOfRange pads with zero bytes when the input is shorter than 25, and throws
        // when the array is null.
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.data = bytes;
    }

    @Override
    public final byte[] getBytes() {
        return data;
    }
}
