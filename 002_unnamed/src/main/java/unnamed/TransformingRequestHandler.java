/*
 * Turns outgoing events into built requests and hands them to an executor. sendRequest transforms
 * the event payload into bytes, wraps them with the configured encoding, and fills in the target
 * name and the runtime's two provider values. It then schedules the built request with a context
 * picked by the event's priority.
 */
package unnamed;

import java.util.HashMap;

public final class TransformingRequestHandler
implements EventSender {
    public final SendContext requestFactory;
    public final String name;
    public final PayloadEncoding source;
    public final PayloadTransformer transformer;
    public final SendRuntime sink;

    public TransformingRequestHandler(SendContext sendContext, String string2, PayloadEncoding payloadEncoding, PayloadTransformer payloadTransformer, SendRuntime sendRuntime) {
        this.requestFactory = sendContext;
        this.name = string2;
        this.source = payloadEncoding;
        this.transformer = payloadTransformer;
        this.sink = sendRuntime;
    }

    public final void sendRequest(OutgoingEvent event, ScheduleCallback callback) {
        PayloadTransformer payloadTransformer = this.transformer;
        // A missing transformer goes to Checks.fail instead of building a request.
        if (payloadTransformer != null) {
            SendRuntime runtime = this.sink;
            EventScheduler scheduler = runtime.dispatchers;
            SendPriority priority = event.priority;
            SendContext context = this.requestFactory.getFactory(priority);
            EventBuilder builder = new EventBuilder(0);
            // Each request gets its own empty header map.
            builder.headers = new HashMap<>();
            builder.connectTimeout = runtime.timeoutProvider.getValue();
            builder.readTimeout = runtime.retryProvider.getValue();
            builder.url = this.name;
            byte[] bytes = (byte[])payloadTransformer.apply(event.payload);
            PayloadEncoding encoding = this.source;
            builder.body = new EncodedBody(encoding, bytes);
            builder.fallback = null;
            BuiltEvent built = builder.build();
            // The send runs as a task on the scheduler's executor. The callback is passed into
            // that task rather than called here.
            scheduler.executor.execute(new ScheduleTask(scheduler, context, callback, built, (byte)0));
            return;
        }
        Checks.fail("Null transformer");
    }
}
