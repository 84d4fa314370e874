/*
 * When run, takes the view from sideSheetBehavior.矘.get(). If that view is not null, it calls 趯
 * with the stored state, the view and false; otherwise it does nothing.
 */
package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSettleRunnable implements Runnable {
    public final int settleState;
    public final SideSheetBehavior behavior;

    public SideSheetSettleRunnable(SideSheetBehavior sideSheetBehavior, int settleState) {
        this.behavior = sideSheetBehavior;
        this.settleState = settleState;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        View view = (View) sideSheetBehavior.矘.get();
        if (view != null) {
            sideSheetBehavior.趯(this.settleState, view, false);
        }
    }
}
