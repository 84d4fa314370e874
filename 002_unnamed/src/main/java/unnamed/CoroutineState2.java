/*
 * Continuation frame that stores the value it is resumed with and re-enters
 * AppUtils3.collectSuspending, passing itself as the continuation.
 */
package unnamed;

public final class CoroutineState2 extends ContinuationBase {
    public int label;
    public AdRef scope;
    public Object result;
    public CoroutineState2(SuspendCallback continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int currentLabel = label;
        // Setting the sign bit of label follows the Kotlin state-machine convention that flags the
        // frame as resuming rather than starting fresh.
        label = currentLabel | Integer.MIN_VALUE;
        return AppUtils3.collectSuspending(null, null, this);
    }

}
