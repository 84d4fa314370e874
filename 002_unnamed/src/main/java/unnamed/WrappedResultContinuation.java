/*
 * Holds the suspended state of ResultChannel.receive. On resume it stores the result, sets the top
 * bit of label and calls receive again. The suspended marker is passed back unchanged, and any
 * other value is wrapped in a NullableValue.
 */
package unnamed;

public final class WrappedResultContinuation extends ContinuationBase {
    public final ResultChannel owner;
    public Object result;
    public int label;

    public WrappedResultContinuation(ResultChannel channel, ContinuationBase completion) {
        super(completion);
        this.owner = channel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        Object receive = ResultChannel.receive(this.owner, this);
        if (receive == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return receive;
        }
        return new NullableValue(receive);
    }
}
