/*
 * Lifecycle listener whose behaviour is chosen by the kind byte given at construction. Kind 0
 * cancels pending input events on the activity's decor view when it stops. Kind 1 forwards every
 * event to HostActivity2.dispatchEvent. Any other kind turns a restarter's enabled flag on at
 * start and off at stop. The owner must match its kind's type, or the cast throws
 * ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;

public final class LifecycleDispatcher implements StateChangeListener {
    public final byte kind;
    public final Object owner;

    public LifecycleDispatcher(Object obj, byte b) {
        this.kind = b;
        this.owner = obj;
    }

    @Override
    public final void onEvent(LifecycleOwner2 lifecycleOwner, LifecycleEvent event) {
        View peekDecorView;
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 0:
                // The cast result is stored as an Activity, so HostActivity2 is an Activity
                // subtype.
                Activity activity = (HostActivity2) obj;
                if (event == LifecycleEvent.ON_STOP) {
                    Window window = activity.getWindow();
                    // peekDecorView returns null if the decor view has not been created yet.
                    // Unlike getDecorView it does not force creation, so nothing happens in that
                    // case.
                    if (window != null && (peekDecorView = window.peekDecorView()) != null) {
                        peekDecorView.cancelPendingInputEvents();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                HostActivity2.dispatchEvent((HostActivity2) obj, event);
                return;
            // Every kind other than 0 or 1 lands here, so its owner must be a SavedStateRestarter.
            default:
                SavedStateRestarter restarter = (SavedStateRestarter) obj;
                if (event == LifecycleEvent.ON_START) {
                    restarter.enabled = true;
                    return;
                } else if (event == LifecycleEvent.ON_STOP) {
                    restarter.enabled = false;
                    return;
                } else {
                    // Events other than start and stop leave the flag as it is.
                    return;
                }
        }
    }
}
