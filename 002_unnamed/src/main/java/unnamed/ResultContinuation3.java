/*
 * Keeps the result and state word of a suspended TextClassifierWrapper.prefetch call and re-enters
 * prefetch when resumed.
 */
package unnamed;

public final class ResultContinuation3 extends ContinuationBase {
    public final TextClassifierWrapper flow;
    public Object result;
    public int state;

    public ResultContinuation3(TextClassifierWrapper flow, ContinuationBase completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        result = $result;
        // The top bit 0x80000000 is flagged before prefetch is called again with null, 0L and this
        // continuation.
        state |= 0x80000000;
        return flow.prefetch(null, 0L, this);
    }
}
