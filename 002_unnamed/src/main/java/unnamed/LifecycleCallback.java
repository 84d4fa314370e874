/*
 * Relays node enter and exit to the event handler: enter passes a dispatch function built on this
 * node with case 24, exit passes null.
 */
package unnamed;

public final class LifecycleCallback extends Node {
    public final CaseDispatchFunction dispatch;

    public EventHandler callback;

    public LifecycleCallback(final EventHandler callback) {
        this.callback = callback;
        this.dispatch = new CaseDispatchFunction(this, (byte) 24);
    }

    @Override
    public final void onEnter() {
        this.callback.invoke(dispatch);
    }

    @Override
    public final void onExit() {
        this.callback.invoke(null);
    }
}
