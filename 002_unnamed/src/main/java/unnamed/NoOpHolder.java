/*
 * Stateless class exposing one shared INSTANCE with no fields or behavior.
 */
package unnamed;

public final class NoOpHolder {
    public static final NoOpHolder INSTANCE = new NoOpHolder();
}
