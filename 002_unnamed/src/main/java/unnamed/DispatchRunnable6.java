/*
 * Runnable that carries out a deferred state change. Kind 0 applies the stored state to a Delay
 * target. Any other kind asks a SideSheetBehavior to settle its sheet view to that state.
 */
package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

public final class DispatchRunnable6 implements Runnable {
    public final byte kind;
    public final Object target;
    public final byte state;

    public DispatchRunnable6(Object target, int i, byte kind) {
        this.kind = kind;
        this.target = target;
        // The int is narrowed to a byte, so only values in -128..127 survive unchanged.
        this.state = (byte) i;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        byte state = this.state;
        Object target = this.target;
        switch (kind) {
            case 0: {
                ((Delay) target).applyState(state);
                return;
            }
            default: {
                SideSheetBehavior sideBehavior = (SideSheetBehavior) target;
                Reference sideRef = sideBehavior.viewRef;
                // If the behavior has no view reference, or the reference has been cleared, the
                // run does nothing.
                View sheetView = sideRef != null ? (View) sideRef.get() : null;
                if (sheetView != null) {
                    sideBehavior.startSettling(sheetView, state, false);
                    return;
                }
                return;
            }
        }
    }
}
