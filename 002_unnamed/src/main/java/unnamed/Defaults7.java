/*
 * Builds one shared Codec2 once, at class load, from fixed byte arguments.
 */
package unnamed;

public abstract class Defaults7 {
    public static final Codec2 CODEC;

    static {
        CodecOptions options = new CodecOptions((byte) 2);
        CODEC = new Codec2(options, (byte) 0);
    }
}
