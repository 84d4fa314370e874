/*
 * Resumes a suspended revealWhenReady call: it stores the resumed value, sets the sign bit of
 * label to mark a resumption, and calls revealWhenReady again with itself.
 */
package unnamed;

import com.lorsaza.gphone.acc.wnd.AppOptsWnd;

public final class AppOptsWndContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final AppOptsWnd wnd;

    public AppOptsWndContinuation(AppOptsWnd wnd, ContinuationBase continuation) {
        super(continuation);
        this.wnd = wnd;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        String tag = AppOptsWnd.TAG;
        return this.wnd.revealWhenReady(this);
    }
}
