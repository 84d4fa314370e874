/*
 * Continuation frame for ZeroAnimator.animateToZero that holds the suspended call's saved fields
 * and label between resumptions.
 */
package unnamed;

public final class SuspendContinuation18 extends ContinuationBase {
    public zy callback;
    public WorkSpecRunner runner;
    public float floatValue;
    public Object result;
    public final ZeroAnimator owner;
    public int label;

    public SuspendContinuation18(ZeroAnimator owner, ContinuationBase zo) {
        super(zo);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object fun) {
        this.result = fun;
        // Setting the top bit of label marks this frame as resuming, so the call with null
        // arguments continues from the saved state.
        this.label |= 0x80000000;
        return owner.animateToZero(
                null,
                null,
                this);
    }
}
