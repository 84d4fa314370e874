/*
 * Continuation for DelayedTaskRunner.awaitDelayRange; resuming keeps the result in local1, sets
 * the sign bit of state and re-enters awaitDelayRange with zero bounds and itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class Continuation2 extends ContinuationImpl {
    public Object local1;
    public int state;
    public final DelayedTaskRunner this$0;

    public Continuation2(DelayedTaskRunner delayedTaskRunner, ContinuationImpl continuationBase) {
        super(continuationBase);
        this.this$0 = delayedTaskRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.local1 = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.awaitDelayRange(0L, 0L, this);
    }
}
