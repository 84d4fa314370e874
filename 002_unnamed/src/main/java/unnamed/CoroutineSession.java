/*
 * Continuation frame for a suspending AbstractWriter.execute call: on resume it stores the result,
 * sets the top bit of label and re-enters execute with itself.
 */
package unnamed;

public final class CoroutineSession extends ContinuationBase {
    public FloatHolder flow;
    public ScrollController sharedState;
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AbstractWriter.execute(null, 0L, this);
    }

    public CoroutineSession(Continuation3 continuation3) {
        super(continuation3);
    }
}
