package unnamed;

/**
 * Adds no members of its own and relies entirely on Injection.Handler.
 */
public final class Injector implements Injection.Handler {
}
