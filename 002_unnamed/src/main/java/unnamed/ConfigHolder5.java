/*
 * Builds one shared Codec2 at class load, from parameter 8 and 0.
 */
package unnamed;

public abstract class ConfigHolder5 {
    public static final Codec2 CONFIG;

    static {
        CodecParameter parameter = new CodecParameter((byte) 8);
        CONFIG = new Codec2(parameter, (byte) 0);
    }
}
