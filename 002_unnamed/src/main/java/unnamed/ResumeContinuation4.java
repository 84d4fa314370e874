/*
 * Continuation frame for GestureHost.resume that stores the resumed result, sets label's sign bit
 * and calls resume again with itself.
 */
package unnamed;

public final class ResumeContinuation4 extends ContinuationBase {
    public final /* synthetic */ GestureHost this$0;
    public int label;
    public Object result;

    public ResumeContinuation4(GestureHost this$0, ContinuationBase uCont) {
        super(uCont);
        this.this$0 = this$0;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resume(this);
    }
}
