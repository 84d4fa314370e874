/*
 * Exposes one shared instance of this ObservableBase subclass through INSTANCE.
 */
package unnamed;

public final class SharedInstanceHolder extends ObservableBase {
    public static final SharedInstanceHolder INSTANCE = new SharedInstanceHolder();
}
