/*
 * Reacts to a context becoming available according to a type byte fixed at construction. Values 0,
 * 1 and 2 each cast the target to a different concrete type, and any other value takes the type-2
 * path. In each branch, when the supplied context is not an Activity, g() is called on a field of
 * the cast target before the lock's monitor is entered.
 */
package unnamed;

import dramerex.hd3;
import dramerex.xd3;

import android.app.Activity;
import android.content.Context;

public final class ContextActionHandler implements ContextCallback {
    /**
     * Selects the branch in onContextAvailable; it also fixes which concrete type the target must
     * have, or the cast fails with a ClassCastException.
     */
    public final byte type;
    public final xd3 lock;
    public final ContextConsumer target;

    public ContextActionHandler(xd3 lock, ContextConsumer target, byte type) {
        this.type = type;
        this.lock = lock;
        this.target = target;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (type) {
            // The default label sits on case 2, so an unknown type byte is handled as type 2.
            default:
            case 2: {
                dramerex.ls1 Viewable = (dramerex.ls1) target;
                // An application or service context is not an Activity, so it triggers g() on the
                // target's field.
                Activity toCheckIfActivityUp = context instanceof Activity ? (Activity) context : null;
                if (toCheckIfActivityUp == null) {Viewable.d.g();}
                synchronized (lock) {
                    throw null;
                }
            }
            case 1: {
                dramerex.km dynamicModel = (dramerex.km) target;
                Activity toCheckIfActivityUp = context instanceof Activity ? (Activity) context : null;
                if (toCheckIfActivityUp == null) {dynamicModel.d.g();}
                synchronized (lock) {
                    throw null;
                }
            }
            case 0: {
                hd3 webCreatable = (hd3) target;
                Activity toCheckIfActivityUp = context instanceof Activity ? (Activity) context : null;
                if (toCheckIfActivityUp == null) {webCreatable.e.g();}
                synchronized (lock) {
                    throw null;
                }
            }
        }
    }
}
