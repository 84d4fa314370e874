/*
 * Resumes a suspended SuspendOwner.execute call: it keeps the incoming result, flags the label
 * with its sign bit and calls execute again with itself as the continuation.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class SuspendingContinuation3 extends ContinuationBase {
    public Object result;
    public final SuspendOwner owner;
    public int label;

    public SuspendingContinuation3(SuspendOwner owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object $result) throws ClassNotFoundException, IllegalAccessException,
            InstantiationException, NoSuchMethodException, InvocationTargetException {
        this.result = $result;
        // The OR keeps the lower bits of label and only sets the top bit.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
