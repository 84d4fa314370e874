/*
 * Dialog click handler that runs a subclass action and then dismisses the dialog, however the
 * action ends.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.os.Build;

public abstract class DismissingClickListener implements DialogInterface.OnClickListener {

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        try {
            performAction();
        } catch (ActivityNotFoundException unused) {
            Build.FINGERPRINT.contains("generic");
        } finally {
            // Runs in finally so the dialog closes even when the action throws; only
            // ActivityNotFoundException is caught, so other exceptions still propagate after the
            // dismiss.
            dialogInterface.dismiss();
        }
    }

    public void performAction() {
        // Subclasses override this; the base version throws a NullPointerException.
        throw null;
    }
}
