/*
 * Holds a single SharedRegistry, created at class load and shared through sharedLock.
 */
package unnamed;

public abstract class SharedStateHolder {
    public static final SharedRegistry sharedLock = new SharedRegistry();
}
