/*
 * Holds one shared Codec2 instance, created when the class first loads.
 */
package unnamed;

public abstract class DefaultPool {

    public static final Codec2 DEFAULT = new Codec2(new CodecOptions((byte) 16), (byte) 0);
}
