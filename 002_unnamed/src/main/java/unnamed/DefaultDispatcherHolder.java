/*
 * Holds one shared Codec2, created once when the class is first initialized.
 */
package unnamed;

public abstract class DefaultDispatcherHolder {
    public static final Codec2 DEFAULT_DISPATCHER;

    static {
        Codec2 codec2 = new Codec2(new CodecOptions((byte) 28), (byte) 1);
        DEFAULT_DISPATCHER = codec2;
    }
}
