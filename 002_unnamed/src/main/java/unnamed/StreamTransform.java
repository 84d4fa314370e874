/*
 * Turns a TransformRequest into an event and sends it, through a Select runnable on the
 * dispatcher's executor, to the Selector that converterFactory returns for the request's priority.
 */
package unnamed;

import java.util.HashMap;

public final class StreamTransform implements StreamListener {

    public final Selector converterFactory;
    public final String name;
    public final KeyTemplate keyTemplate;
    public final Transformer transformer;
    public final ExecutorContext executorContext;

    public StreamTransform(
            Selector converterFactory,
            String name,
            KeyTemplate keyTemplate,
            Transformer transformer,
            ExecutorContext executorContext
    ) {
        this.converterFactory = converterFactory;
        this.name = name;
        this.keyTemplate = keyTemplate;
        this.transformer = transformer;
        this.executorContext = executorContext;
    }

    /**
     * Without a transformer the request is only reported through Errors.report, and the listener
     * goes nowhere.
     */
    public final void dispatchTransform(TransformRequest request, ResultListener listener) {
        if (transformer != null) {
            ExecutorContext context = executorContext;
            EventDispatcher dispatcher = context.dispatcher;
            Priority priority = request.priority;
            Selector selector = converterFactory.select(priority);

            EventBuilder builder = new EventBuilder(0);
            builder.autoMetadata = new HashMap<>();

            // Each event carries both a wall-clock and an uptime timestamp from the executor
            // context.
            builder.eventMillis = context.wallClock.now();
            builder.uptimeMillis = context.uptimeClock.now();

            builder.transportName = name;

            // The transformer has to return a byte[]; any other result fails the cast with
            // ClassCastException before anything is dispatched.
            byte[] bytes = (byte[]) transformer.apply(request.payload);
            builder.encodedPayload = new EncodedPayload(keyTemplate, bytes);
            builder.eventCode = null;

            EventPayload eventPayload = builder.build();

            // Delivery is asynchronous: the listener is handed to Select and not called here.
            dispatcher.executor.execute(new Select(dispatcher, selector, listener, eventPayload, (byte) 0));

        } else {
            Errors.report("Null transformer");
        }
    }
}
