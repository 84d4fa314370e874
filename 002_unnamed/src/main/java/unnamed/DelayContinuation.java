/*
 * Continuation that resumes a delay: invokeSuspend stores the incoming result in r, sets the top
 * bit of cur, and calls CompatUtils2.delay(0L, null, this) again with itself as the continuation.
 */
package unnamed;

public final class DelayContinuation extends ContinuationBase {
    public Object r;
    public ErrorHolder2 flow;
    public int cur;

    public DelayContinuation(Continuation3 arg) {
        super(arg);
    }

    @Override
    public final Object invokeSuspend(Object arg1) {
        this.r = arg1;
        this.cur |= 0x80000000;
        return CompatUtils2.delay(0L, null, this);
    }
}
