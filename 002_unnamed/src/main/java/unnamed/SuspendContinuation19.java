/*
 * Continuation object for ScrollFlingController2.settleFling, holding a result, a label and float
 * fields. On resumption it stores the result and calls settleFling again with null, 0 and 0,
 * passing itself as the continuation.
 */
package unnamed;

public final class SuspendContinuation19 extends ContinuationBase {
    public Collector owner;
    public Object result;
    public int label;
    public float startValue;
    public float endValue;

    public final ScrollFlingController2 receiver;

    public SuspendContinuation19(ScrollFlingController2 receiver,
                                  ContinuationBase completion) {
        super(completion);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before re-entering settleFling; the lower bits are left as
        // they were.
        this.label |= 0x80000000;
        return this.receiver.settleFling(null, 0.0F, 0.0F,
                this);
    }
}
