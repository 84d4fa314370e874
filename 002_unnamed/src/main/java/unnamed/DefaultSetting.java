/*
 * Holds one shared MutableStateFactory, built once at class load from a DefaultFactory.
 */
package unnamed;

public abstract class DefaultSetting {
    public static final MutableStateFactory DEFAULT;

    static {
        DefaultFactory factory = new DefaultFactory((byte) 14);
        DEFAULT = new MutableStateFactory(factory, (byte) 1);
    }

}
