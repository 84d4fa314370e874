/*
 * Passes the byte array unchanged to the `CacheKeys` constructor and adds nothing.
 */
package unnamed;

public final class ByteStringWrapper extends CacheKeys {
  public ByteStringWrapper(byte[] bytes) {
    super(bytes);
  }
}
