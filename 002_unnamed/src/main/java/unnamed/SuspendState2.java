/*
 * Continuation state for a suspending call into SuspendUtils.await. It keeps the target, scope,
 * result, flag and label between resumptions.
 */
package unnamed;

public final class SuspendState2 extends ContinuationBase {
    public SuspendTarget target;
    public SuspendScope scope;
    public Object result;
    public boolean flag;
    public int label;

    public SuspendState2(Continuation3 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set, together with the stored result, before this state is
        // passed back into await.
        this.label |= -2147483648;
        return SuspendUtils.await(null, false, null, this);
    }
}
