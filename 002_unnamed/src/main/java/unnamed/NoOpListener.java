/*
 * Listener that overrides nothing, so every method keeps the interface's default behaviour.
 */
package unnamed;

public final class NoOpListener implements Listener {
}
