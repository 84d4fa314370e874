/*
 * Holds the resume state for the suspending WaitDialogFragment.waitForEnterAnim call. Each
 * resumption stores the delivered result and sets the top bit of label. It then calls that method
 * again with this object as its continuation.
 */
package unnamed;

import android.app.Activity;

public final class ActivityContinuation extends ContinuationBase {
    public Object result;
    public final WaitDialogFragment this$0;
    public int label;
    public Activity activity;
    public ActivityContinuation(WaitDialogFragment owner, ContinuationBase completion) {
        super(completion);
        this.this$0 = owner;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= 0x80000000;
        String str = WaitDialogFragment.KEY_HT_STATE;
        return this$0.waitForEnterAnim(null, (ContinuationBase) this);
    }
}
