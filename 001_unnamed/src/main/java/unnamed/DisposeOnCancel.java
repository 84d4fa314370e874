/*
 * Cancellation handler that runs the wrapped action whenever it is cancelled, ignoring the cause.
 * toString shows the wrapped action.
 */
package unnamed;

public final class DisposeOnCancel implements CancelHandler {
    public final Action2 handle;

    public DisposeOnCancel(Action2 action) {
        handle = action;
    }

    @Override
    public final String toString() {
        return "DisposeOnCancel[" + handle + "]";
    }

    @Override
    public final void onCancel(Throwable throwable) {
        handle.execute();
    }
}
