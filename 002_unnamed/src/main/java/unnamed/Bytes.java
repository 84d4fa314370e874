/*
 * Shared constant byte arrays: an empty one and a single zero byte.
 */
package unnamed;

public abstract class Bytes implements PrivateKeyMessage {
    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final byte[] ZERO_BYTE = new byte[]{0};
}
