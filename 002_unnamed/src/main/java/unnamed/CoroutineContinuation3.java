/*
 * Continuation that lets SetProvider.provide suspend and resume. It keeps the resumed value in
 * result and a DataRepository in state. On resume it sets the top bit of label and re-enters
 * provide with itself.
 */
package unnamed;

public final class CoroutineContinuation3 extends ContinuationImpl {

    public Object result;

    public DataRepository state;
    public int label;
    public final SetProvider owner;

    public CoroutineContinuation3(SetProvider setProvider, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = setProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.provide(this);
    }
}
