/*
 * Holds one shared Codec2, built once at class initialization.
 */
package unnamed;

public abstract class ConstantsHolder3 {
   public static final Codec2 instance = new Codec2(new DefaultValueProvider((byte)6), (byte)1);

}
