/*
 * Resumes ResultUtils.awaitNext. It stores the delivered result, sets the top bit of label, and
 * passes itself back in with a null first argument.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorContinuation extends ContinuationBase {
    public Object result;
    public Iterator iterator;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;

        return ResultUtils.awaitNext(null, this);
    }

    public IteratorContinuation(Continuation3 continuation) {
        super(continuation);
    }
}
