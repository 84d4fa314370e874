/*
 * Shared singleton SendResult carrying no data of its own.
 */
package unnamed;

public final class EmptyInstance extends SendResult {
    public static final EmptyInstance INSTANCE = new EmptyInstance();
}
