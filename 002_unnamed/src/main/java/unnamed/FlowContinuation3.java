/*
 * Continuation for CacheCleaner2.checkEmpty. On resume it stores the incoming value in result,
 * sets the top bit of label, and re-enters checkEmpty with itself.
 */
package unnamed;

public final class FlowContinuation3 extends ContinuationImpl {

    public Object result;
    public int label;
    public final CacheCleaner2 owner;

    public FlowContinuation3(CacheCleaner2 cacheCleaner2, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = cacheCleaner2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkEmpty(this);
    }
}
