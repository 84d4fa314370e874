/*
 * Transforms length bytes of data starting at offset and returns the result as a byte array.
 */
package unnamed;

public interface ByteTransform {
    byte[] transform(byte[] data, int offset, int length);
}
