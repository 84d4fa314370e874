/*
 * A Runnable that performs one of two deferred actions, chosen by which constructor built it. Kind
 * 0 calls into a BottomSheetBehavior with a view and a direction. Kind 1 asks an ErrorListener to
 * handle a type and runs the follow-up Runnable only if that returns true.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class DeferredAction implements Runnable {
    public final byte kind;
    public final Object receiver;
    public final Object view;
    public final byte configChanges;

    public DeferredAction(BottomSheetBehavior behavior, View view, int direction) {
        this.kind = 0;
        receiver = behavior;
        this.view = view;
        // The direction is stored as a byte, so only values from -128 to 127 survive unchanged.
        configChanges = (byte) direction;
    }

    public DeferredAction(ErrorListener errorListener, int type, Runnable runnable) {
        this.kind = 1;
        view = errorListener;
        configChanges = (byte) type;
        // For kind 1 the fields swap roles: view holds the listener and receiver holds the
        // runnable.
        receiver = runnable;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((BottomSheetBehavior) receiver).艬((View) view, configChanges, false);
                break;
            default:
                if (((ErrorListener) view).handle(configChanges)) {
                    Runnable runnable = (Runnable) receiver;
                    // A null runnable is allowed, in which case only the listener's result is
                    // evaluated.
                    if (runnable != null) {
                        runnable.run();
                        break;
                    }
                }
                break;
        }
    }
}
