/*
 * Continuation frame that stores the resumed value and re-enters CallbackChannelFlow.collectTo
 * with itself.
 */
package unnamed;

public final class SuspendContinuation15 extends ContinuationBase {
    public Object result;
    public FlowSink _context;
    public int label;
    public final CallbackChannelFlow this$0;

    public SuspendContinuation15(final CallbackChannelFlow callbackChannelFlow, final ContinuationBase completion) {
        super(completion);
        this$0 = callbackChannelFlow;
    }

    @Override
    public final Object invokeSuspend(Object that) {
        result = that;
        // Setting the sign bit of label marks that collectTo is being resumed with this frame
        // rather than called fresh.
        label |= Integer.MIN_VALUE;
        return this$0.collectTo(null, this);
    }
}
