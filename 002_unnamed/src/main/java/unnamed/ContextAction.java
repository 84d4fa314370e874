/*
 * Dispatches `onAttach` to one of three target types chosen by `kind`. In each branch, a context
 * that is not an Activity counts as missing, and `g()` is then called on a field of the cast
 * target.
 */
package unnamed;

import dramerex.ac3;
import dramerex.dz1;

import android.app.Activity;
import android.content.Context;

public final class ContextAction implements ContextCallback {

    /**
     * Values 0 and 1 select their own branches, and any other value takes the default branch.
     * `target` must be of the type that branch casts to, or a ClassCastException is thrown.
     */
    public final byte kind;
    public final ResultCallback target;

    public ContextAction(dz1 adOwner, ResultCallback resultCallback, byte b) {
        this.kind = b;
        this.target = resultCallback;
    }

    @Override
    public final void onAttach(Context context) {
        Activity activity;
        Activity activity2;
        Activity activity3;
        switch (kind) {
            case 0:
                ac3 rewardTarget = (ac3) target;
                if (context instanceof Activity) {
                    activity = (Activity) context;
                } else {
                    activity = null;
                }
                // A null activity here means only that the context was not an Activity.
                if (activity == null) {
                    rewardTarget.e.g();
                }
                throw null;
            case 1:
                dramerex.rr1 interstitialTarget = (dramerex.rr1) target;
                if (context instanceof Activity) {
                    activity2 = (Activity) context;
                } else {
                    activity2 = null;
                }
                if (activity2 == null) {
                    interstitialTarget.d.g();
                }
                throw null;
            default:
                dramerex.sl bannerTarget = (dramerex.sl) target;
                if (context instanceof Activity) {
                    activity3 = (Activity) context;
                } else {
                    activity3 = null;
                }
                if (activity3 == null) {
                    bannerTarget.d.g();
                }
                throw null;
        }
    }
}
