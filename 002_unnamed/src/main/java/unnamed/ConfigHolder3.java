/*
 * Holds one shared SynchronizedLazy, created from a ByteSpec of kind 8 when the class loads.
 */
package unnamed;

public abstract class ConfigHolder3 {
    public static final SynchronizedLazy registry;

    static {
        ByteSpec byteSpec = new ByteSpec((byte) 8);
        registry = new SynchronizedLazy(byteSpec);
    }
}
