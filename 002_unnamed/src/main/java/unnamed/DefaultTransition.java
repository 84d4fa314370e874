/*
 * Exposes one shared MutableStateFactory, built at class load over a kind-28 DefaultProvider.
 */
package unnamed;

public abstract class DefaultTransition {
    public static final MutableStateFactory DEFAULT;

    static {
        DefaultProvider defaultProvider = new DefaultProvider((byte) 28);
        DEFAULT = new MutableStateFactory(defaultProvider, (byte) 1);
    }
}
