/*
 * Holds one shared Codec2, built with a ByteSpec at class initialisation.
 */
package unnamed;

public abstract class LiteCodecRegistry {
    public static final Codec2 CODEC = new Codec2(new ByteSpec((byte) 16), (byte) 0);
}
