/*
 * Continuation frame for dispatcher.runWithContinuation: on resume it saves the result, sets the
 * top bit of label and calls back into that method with itself.
 */
package unnamed;

public final class ResumeContinuation6 extends ContinuationBase {
    public Object result;
    public final ConditionalDispatcher dispatcher;
    public int label;

    public ResumeContinuation6(ConditionalDispatcher conditionalDispatcher, ContinuationBase continuation) {
        super(continuation);
        this.dispatcher = conditionalDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.dispatcher.runWithContinuation(null, this);
    }
}
