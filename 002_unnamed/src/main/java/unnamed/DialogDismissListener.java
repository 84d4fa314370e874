/*
 * Forwards a dialog's dismiss event to the fragment that owns it.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final BaseDialogFragment this$0;

    public DialogDismissListener(BaseDialogFragment baseDialogFragment) {
        this.this$0 = baseDialogFragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        BaseDialogFragment baseDialogFragment = this.this$0;
        Dialog dialog = baseDialogFragment.dialog;
        // The event is forwarded only while the fragment still holds a dialog. The fragment's own
        // dialog field is passed on, not the dialogInterface argument.
        if (dialog != null) {
            baseDialogFragment.onDismiss(dialog);
        }
    }
}
