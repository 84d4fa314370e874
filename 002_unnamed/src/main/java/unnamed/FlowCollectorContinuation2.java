/*
 * Continuation frame for a suspending collect on fkz. On resume it records the result, sets the
 * top bit of labelState and calls collect again, passing itself.
 */
package unnamed;

public final class FlowCollectorContinuation2 extends cla {
    public ile collectorRef;
    public pn flowRef;
    public final fkz flow;
    public int labelState;
    public hjn flowState;
    public Object savedValue;
    public Object resultValue;
    public Object suspendedResult;

    public FlowCollectorContinuation2(fkz flow1, btl continuation) {
        super(continuation);
        this.flow = flow1;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.suspendedResult = result;
        this.labelState |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
