/*
 * Dialog click listener that reports a rating choice to an ExitDialogFragment. Mode 0 passes
 * rateOnly through unchanged and any other mode passes its negation.
 */
package unnamed;

import android.content.DialogInterface;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final byte mode;
    public final ExitDialogFragment thisRef;
    public final boolean rateOnly;

    public ChoiceClickListener(ExitDialogFragment thisRef, boolean rateOnly, byte b) {
        this.mode = b;
        this.thisRef = thisRef;
        this.rateOnly = rateOnly;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        byte b = this.mode;
        boolean z = this.rateOnly;
        ExitDialogFragment thisRef2 = this.thisRef;
        switch (b) {
            case 0:
                thisRef2.onRateResult(z);
                return;
            default:
                thisRef2.onRateResult(!z);
                return;
        }
    }
}
