/*
 * Creates one shared izh, wrapping a DefaultValueProvider built with byte 0, when the class
 * initializes.
 */
package unnamed;

public abstract class Defaults5 {
    public static final izh DEFAULT_TYPE;

    static {
        DefaultValueProvider provider = new DefaultValueProvider((byte) 0);
        DEFAULT_TYPE = new izh(provider, (byte) 1);
    }
}
