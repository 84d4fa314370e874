/*
 * Resumes a suspended call to host.withTimeoutOrNull. It saves the delivered result, sets the top
 * bit of label, and passes itself back in as the continuation.
 */
package unnamed;

public final class ResumingContinuation2 extends ContinuationBase {
    public Object result;
    public int label;
    public final ChoreographerClock host;

    public ResumingContinuation2(ChoreographerClock host, ContinuationBase continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return host.withTimeoutOrNull(0L, null, this);
    }
}
