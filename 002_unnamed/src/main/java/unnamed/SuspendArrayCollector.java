package unnamed;

import java.util.ArrayList;

/**
 * Continuation that carries the saved state of a suspended runWorker call between resumptions.
 */
public final class SuspendArrayCollector extends ContinuationBase {

    public ArrayList buffer;
    public int position;
    public ArrayList items;
    public Object result;
    public int label;
    public final SuspendWorker owner;

    public SuspendArrayCollector(SuspendWorker someContinuationState, ContinuationBase continuation) {
        super(continuation);
        this.owner = someContinuationState;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the label as a resumption; runWorker gets null arguments because its
        // saved state lives in these fields.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runWorker(null, null, null, this);
    }
}
