/*
 * Continuation state for ScrollController.runFlingAnimation: it keeps the resumed result, a label
 * and one saved bzr value. Resuming sets label's top bit and calls that method again with itself.
 */
package unnamed;

public final class SuspendContinuation10 extends ckl {
    public Object result;
    public int label;
    public bzr spilledValue;
    public final ScrollController owner;

    public SuspendContinuation10(ScrollController scrollController, ckl continuation) {
        super(continuation);
        this.owner = scrollController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runFlingAnimation(0L, this);
    }
}
