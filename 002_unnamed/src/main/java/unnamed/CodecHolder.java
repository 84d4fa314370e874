/*
 * Holds one shared Codec2, built once at class initialization from kind-29 options.
 */
package unnamed;

public abstract class CodecHolder {
    public static final Codec2 codec;

    static {
        CodecOptions options = new CodecOptions((byte) 29);
        codec = new Codec2(options, (byte) 0);
    }
}
