/*
 * Continuation for AppStorageWnd.updateElapsedTime: it keeps that function's label and saved
 * values between suspensions. On resume it stores the result, sets the label's top bit and calls
 * updateElapsedTime again with itself.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.lorsaza.gphone.acc.wnd.AppStorageWnd;

public final class UpdateElapsedTimeContinuation extends ContinuationImpl {
    public DialogCallback handler;
    public Context context;
    public View anchorView;
    public int label;
    public Object result;
    public final AppStorageWnd owner;

    public UpdateElapsedTimeContinuation(AppStorageWnd owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object awaitResult) {
        this.result = awaitResult;
        // Mark the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return owner.updateElapsedTime(null, null, this);
    }
}
