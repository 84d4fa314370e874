/*
 * Handles a click on one of a confirm dialog's buttons, with the behaviour chosen by the action
 * code fixed at construction. Code 1 only dismisses the dialog and reports the dismissal. Every
 * other code looks up a ConfirmListener, first on the host's target fragment and then on its
 * activity, hands it the host's pending text as a positive (code 0) or negative answer, and then
 * dismisses the dialog.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * 0 gives a positive answer, 1 closes without an answer, and any other value gives a negative
     * answer.
     */
    public final byte actionType;
    public final ConfirmDialogFragment host;

    public ActionClickListener(ConfirmDialogFragment dialog, byte type) {
        this.actionType = type;
        this.host = dialog;
    }

    @Override
    public final void onClick(View view) {
        ConfirmListener listener;
        String text;
        switch (this.actionType) {
            case 0:
                text = this.host.pendingText;
                // The target fragment wins over the activity. If neither implements
                // ConfirmListener, the answer is dropped but the dialog still closes.
                Fragment target = this.host.findTargetFragment(true);
                if (target instanceof ConfirmListener) {
                    listener = (ConfirmListener)target;
                } else {
                    FragmentActivity activity = this.host.getHostActivity();
                    listener = null;
                    if (activity instanceof ConfirmListener) {
                        listener = (ConfirmListener)activity;
                    }
                }
                if (listener != null) {
                    listener.onPositive(text);
                }
                this.host.dismissDialog();
                return;
            case 1:
                // No listener is consulted for this code. The dialog is dismissed first and the
                // host then reports the dismissal.
                this.host.dismissDialog();
                this.host.notifyDismissed();
                return;
        }
        text = this.host.pendingText;
        Fragment target = this.host.findTargetFragment(true);
        if (target instanceof ConfirmListener) {
            listener = (ConfirmListener)target;
        } else {
            FragmentActivity activity = this.host.getHostActivity();
            listener = null;
            if (activity instanceof ConfirmListener) {
                listener = (ConfirmListener)activity;
            }
        }
        if (listener != null) {
            listener.onNegative(text);
        }
        this.host.dismissDialog();
    }
}
