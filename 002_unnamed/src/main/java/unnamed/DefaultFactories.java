/*
 * Two shared Codec2 instances, built once when the class loads, that differ only in the byte their
 * ByteSpec wraps.
 */
package unnamed;

public abstract class DefaultFactories {
   public static final Codec2 ELEMENT_CODEC;
   public static final Codec2 MAP_CODEC;
   static {
      ELEMENT_CODEC = new Codec2(new ByteSpec((byte) 11), (byte) 0);
      MAP_CODEC = new Codec2(new ByteSpec((byte) 12), (byte) 0);
   }
}
