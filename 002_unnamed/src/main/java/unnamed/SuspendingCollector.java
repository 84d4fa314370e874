/*
 * Continuation frame for collect on a bi flow. Resuming saves the result, sets the top bit of
 * labelState and calls collect again, passing itself.
 */
package unnamed;

public final class SuspendingCollector extends cla {
    public final bi flow;
    public int labelState;
    public Object result;

    public SuspendingCollector(bi flow0, btl continuation) {
        super(continuation);
        this.flow = flow0;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelState |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
