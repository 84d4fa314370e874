/*
 * Continuation frame for ScrollController.settle: on resume it stores the result, sets the sign
 * bit of bitState and calls settle again with itself and fixed arguments 0L and false.
 */
package unnamed;

public final class SuspendingContinuation4 extends ContinuationBase {
    public final ScrollController owner;
    public int bitState;
    public Object result;

    public SuspendingContinuation4(ScrollController owner, ContinuationBase successor) {
        super(successor);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.bitState |= Integer.MIN_VALUE;
        return owner.settle(0L, false, this);
    }
}
