/*
 * Keeps the resume point and the last result between suspensions of ConsentState.collect.
 */
package unnamed;

/**
 * Coroutine continuation state for a suspending {@link ConsentState#collect} call.
 */
public final class FlowCollectorState extends ContinuationBase {

    public CollectorScope scope;
    public int state;
    public Object result;

    public final ConsentState flow;

    public FlowCollectorState(ConsentState flow, ContinuationBase completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this object as resumed, so collect continues from state
        // instead of starting anew.
        state |= Integer.MIN_VALUE;

        return flow.collect(null, this);
    }
}
