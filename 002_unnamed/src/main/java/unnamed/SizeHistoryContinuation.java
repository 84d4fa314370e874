/*
 * Continuation object for AppSizeHistoryWnd.applyThemeColors: invokeSuspend stores the resumed
 * result and calls applyThemeColors again, passing itself.
 */
package unnamed;

import com.lorsaza.gphone.acc.SizeHistory.AppSizeHistoryWnd;

public final class SizeHistoryContinuation extends ContinuationBase {
    public String tag;
    public Object result;
    public int label;
    public final AppSizeHistoryWnd owner;

    public SizeHistoryContinuation(final AppSizeHistoryWnd owner, final ContinuationBase completionContinuation) {
        this.owner = owner;
        super(completionContinuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets only the sign bit and leaves the lower 31 bits of label as they were; for example,
        // label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        final int stateFlags = AppSizeHistoryWnd.stateFlags;
        return this.owner.applyThemeColors(this);
    }
}
