/*
 * Holds one shared Codec2 instance, created when the class initialises.
 */
package unnamed;

public abstract class ProtoCodecRegistry {
    public static final Codec2 CODEC = new Codec2(new DefaultValueProvider((byte) 14), (byte) 1);
}
