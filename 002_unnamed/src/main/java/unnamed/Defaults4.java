/*
 * Builds a single shared Codec2 once, at class initialization, from fixed CodecOptions.
 */
package unnamed;

public abstract class Defaults4 {
    public static final Codec2 DEFAULT_CONFIG;

    static {
        CodecOptions codecOptions = new CodecOptions((byte) 27);
        DEFAULT_CONFIG = new Codec2(codecOptions, (byte) 0);
    }
}
