/*
 * Declares one getter that yields a Throwable from the implementer.
 */
package unnamed;

public interface ThrowableProvider {
    Throwable getError();
}
