/*
 * Shared, stateless ActionCallback whose invoke does nothing, for places that need a callback but
 * no action.
 */
package unnamed;

public final class NoOpCloser implements ActionCallback {
    public static final NoOpCloser INSTANCE = new NoOpCloser();

    @Override // unnamed.ActionCallback
    public final void invoke() {
    }
}
