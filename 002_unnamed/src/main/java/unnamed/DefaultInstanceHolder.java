/*
 * Holds a shared instance in INSTANCE, created when the class loads.
 */
package unnamed;

public final class DefaultInstanceHolder extends CacheKeys {
    public static final DefaultInstanceHolder INSTANCE = new DefaultInstanceHolder();
}
