/*
 * Continuation that, on resume, saves the outcome in result, sets the sign bit of state while
 * keeping its lower bits, and re-enters AppBase.runStartupTasks with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuation2 extends ContinuationImpl {

    public Object result;
    public final AppBase app;
    public int state;

    public ResumableContinuation2(AppBase appBase, ContinuationImpl continuationBase) {
        super(continuationBase);
        this.app = appBase;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.state |= Integer.MIN_VALUE;
        return this.app.runStartupTasks(this);
    }
}
