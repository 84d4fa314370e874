/*
 * Handles a received Context for one of three targets chosen by _classId: 0 treats target as hd3,
 * 1 as km, and any other value as ls1. In each branch, a context that is not an Activity first
 * triggers g() on the target's e or d field. The code then enters a block synchronized on lock.
 */
package unnamed;

import dramerex.hd3;
import dramerex.xd3;

import android.app.Activity;
import android.content.Context;

public final class ContextCallbackHandler implements ContextCallback {
    /**
     * Only 0 and 1 are told apart; every other value takes the default branch, so the
     * constructor's target must match the type cast for that value or a ClassCastException is
     * thrown.
     */
    public final byte _classId;
    public final xd3 lock;
    public final ResultCallback target;

    public ContextCallbackHandler(xd3 lock, ResultCallback target, byte b) {
        this._classId = b;
        this.lock = lock;
        this.target = target;
    }

    @Override
    public final void onContext(Context context) {
        switch (this._classId) {
            case 0:
                xd3 lock1 = this.lock;
                hd3 target1 = (hd3) this.target;
                // instanceof is false for null, so a null context takes the same non-Activity
                // path.
                Activity activity = context instanceof Activity ? (Activity) context : null;
                if (activity == null) {
                    target1.e.g();
                }
                synchronized (lock1) {
                    throw null;
                }
            case 1:
                xd3 lock2 = this.lock;
                dramerex.km target2 = (dramerex.km) this.target;
                Activity activity2 = context instanceof Activity ? (Activity) context : null;
                if (activity2 == null) {
                    target2.d.g();
                }
                synchronized (lock2) {
                    throw null;
                }
            default:
                xd3 lock3 = this.lock;
                dramerex.ls1 target3 = (dramerex.ls1) this.target;
                Activity activity3 = context instanceof Activity ? (Activity) context : null;
                if (activity3 == null) {
                    target3.d.g();
                }
                synchronized (lock3) {
                    throw null;
                }
        }
    }
}
