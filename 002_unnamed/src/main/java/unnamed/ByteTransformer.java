/*
 * Contract for producing a byte array from the range of data that starts at offset and spans
 * length bytes.
 */
package unnamed;

public interface ByteTransformer {
    byte[] transform(byte[] data, int offset, int length);
}
