/*
 * Holds two shared static instances: a configured Codec and a NullValue.
 */
package unnamed;

public abstract class Codecs {
    public static final Codec CODEC = new Codec(new CodecSpec((byte) 15), (byte) 0);
    public static final NullValue NULL_VALUE = new NullValue();
}
