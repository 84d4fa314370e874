package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * The confirm dialog's neutral button: the dialog's tag goes to the target fragment if it is a
 * ConfirmListener, otherwise to the activity if that is one; the dialog is then dismissed.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final ConfirmDialogFragment3 owner;

    public ConfirmClickListener(ConfirmDialogFragment3 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ConfirmDialogFragment3 dialog = owner;
        String tag = dialog.getTag();
        Fragment fragment = dialog.getTargetFragment();
        if (fragment instanceof ConfirmDialogFragment3.ConfirmListener) {
            ((ConfirmDialogFragment3.ConfirmListener) fragment).onNeutralClicked(tag);
        } else {
            FragmentActivity activity = dialog.requireActivity();
            if (activity instanceof ConfirmDialogFragment3.ConfirmListener) {
                ((ConfirmDialogFragment3.ConfirmListener) activity).onNeutralClicked(tag);
            }
        }
        dialog.dismiss();
    }
}
