/*
 * Holds a single shared Codec2 instance, created once at class initialization.
 */
package unnamed;

abstract public class CodecHolder2 {
  public static final Codec2 defaultCodec = new Codec2(new DefaultValueProvider((byte) 24), (byte) 1);
}
