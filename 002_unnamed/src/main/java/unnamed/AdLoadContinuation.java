/*
 * Kotlin continuation for awaitLayout. It stores the resumed result, sets the sign bit of label to
 * mark the resume, and re-enters awaitLayout with itself.
 */
package unnamed;

public final class AdLoadContinuation extends ContinuationBase {

    public Object result;
    public int label;

    public AdLoadContinuation(Continuation3 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return CommonUtils2.awaitLayout(null, this);
    }
}
