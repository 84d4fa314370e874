/*
 * Saves the resume state for a suspended Logger7.resume call. invokeSuspend records the value it
 * was resumed with, then calls resume again with two null arguments and itself.
 */
package unnamed;

public final class ResultContinuation4 extends ContinuationBase {

    public Object value;
    public int label;
    public final Logger7 controller;

    public ResultContinuation4(final Logger7 controller, final ContinuationBase completion) {
        super(completion);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        this.value = value;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;

        return this.controller.resume(null, null, this);
    }
}
