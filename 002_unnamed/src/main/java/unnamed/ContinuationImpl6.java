/*
 * Kotlin continuation for FlingAnimation.fling; resuming stores the result, sets label's top bit
 * and re-enters fling with 0L, false and itself.
 */
package unnamed;

public final class ContinuationImpl6 extends ContinuationBase {
    public int label;
    public Object result;
    public final FlingAnimation this$0;

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fling(0L, false, this);
    }

    public ContinuationImpl6(FlingAnimation flingAnimation, ContinuationBase continuationBase) {
        super(continuationBase);
        this.this$0 = flingAnimation;
    }
}
