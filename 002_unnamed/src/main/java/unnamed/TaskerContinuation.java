/*
 * Continuation for a suspending call to the window's handleIntent. On resume it stores the result,
 * sets the top bit of label, and re-enters handleIntent with itself as the continuation.
 */
package unnamed;

import com.lorsaza.gphone.acc.acs.BgBatchTaskerWnd;

public final class TaskerContinuation extends ContinuationBase {

    public Object result;
    public final BgBatchTaskerWnd wnd;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        int i = BgBatchTaskerWnd.initialCount;
        return this.wnd.handleIntent(null, false, this);
    }

    public TaskerContinuation(BgBatchTaskerWnd bgBatchTaskerWnd, ContinuationBase completion) {
        super(completion);
        this.wnd = bgBatchTaskerWnd;
    }
}
