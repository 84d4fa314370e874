/*
 * Each handled HandlerEvent goes unchanged to the delegate's invoke; nothing is filtered,
 * transformed or caught here.
 */
package unnamed;

/**
 * Wraps a TaggedFunction as a MessageHandler.
 */
public final class ForwardingHandler extends MessageHandler {
    public final TaggedFunction delegate;

    public ForwardingHandler(TaggedFunction task) {
        this.delegate = task;
    }

    @Override
    public final void handle(HandlerEvent message) {
        delegate.invoke(message);
    }
}
