package unnamed;

import android.view.View;

/**
 * The confirm dialog's cancel button: the listeners hear the cancel (see notifyCancel) and the
 * dialog is dismissed.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final ConfirmDialogFragment3 owner;

    public CancelClickListener(ConfirmDialogFragment3 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.notifyCancel();
        owner.dismiss();
    }
}
