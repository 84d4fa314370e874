/*
 * Listener that completes the task key with a matching event's payload and reports that event as
 * handled.
 */
package unnamed;

// Forwards the payload of events of kind 3, 4 or 5 to the listener.
public final class MessageForwarder implements MessageListener {
    public final TaskKey listener;

    public MessageForwarder(TaskKey listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onError(Exception error) {
        // Every error is declined.
        return false;
    }

    @Override
    public final boolean onMessage(MessageEvent event) {
        int kind = event.kind;

        if (kind == 3 || kind == 4 || kind == 5) {
            this.listener.complete(event.payload);
            return true;
        }

        return false;
    }
}
