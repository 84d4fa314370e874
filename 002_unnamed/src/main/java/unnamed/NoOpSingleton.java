/*
 * Eagerly creates one shared instance, held in INSTANCE, of this SingletonBase subclass.
 */
package unnamed;

public final class NoOpSingleton extends SingletonBase {
    public static final NoOpSingleton INSTANCE;

    static {
        INSTANCE = new NoOpSingleton();
    }
}
