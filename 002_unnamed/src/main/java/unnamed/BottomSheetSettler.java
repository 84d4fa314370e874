/*
 * Batches sheet state settle requests onto the next animation frame of the sheet's view, for a
 * bottom sheet (kind 0) or a side sheet (kind 1). setState records the latest state and posts the
 * settle runnable for that kind only when none is already scheduled. Several calls before the
 * frame therefore collapse into one run that sees the last state. Nothing is recorded or posted
 * while the behaviour's view reference is null or empty.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

public final class BottomSheetSettler {
    public final byte kind;

    public final SheetBehavior sheet;
    /**
     * setState sets this but never clears it; until something else resets it, later calls only
     * update state.
     */
    public boolean scheduled;
    /**
     * Holds the requested state narrowed to a byte, keeping only its low eight bits.
     */
    public byte state;
    public final Runnable settleRunnable;

    public BottomSheetSettler(final BottomSheetBehavior sheet) {
        this.kind = 0;
        this.sheet = sheet;
        this.settleRunnable = new TaggedRunnable(this, (byte) 5);
    }

    public BottomSheetSettler(final SideSheetBehavior sheet) {
        this.kind = 1;
        this.sheet = sheet;
        this.settleRunnable = new SwitchRunnable(this, (byte) 28);
    }

    public final void setState(final int b) {
        switch (this.kind) {
            default: {
                final SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.sheet;
                if (sideSheetBehavior.鷛 != null && sideSheetBehavior.鷛.get() != null) {
                    this.state = (byte)b;
                    if (!this.scheduled) {
                        ((View) sideSheetBehavior.鷛.get()).postOnAnimation((SwitchRunnable) this.settleRunnable);
                        this.scheduled = true;
                    }
                }
                return;
            }
            case 0: {
                final BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.sheet;
                if (bottomSheetBehavior.鷐 != null && bottomSheetBehavior.鷐.get() != null) {
                    this.state = (byte)b;
                    if (!this.scheduled) {
                        ((View) bottomSheetBehavior.鷐.get()).postOnAnimation((TaggedRunnable) this.settleRunnable);
                        this.scheduled = true;
                    }
                }
                return;
            }
        }
    }
}
