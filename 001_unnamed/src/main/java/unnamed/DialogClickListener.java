/*
 * Click handler for a confirm dialog's button. It reports the dialog's tag to a confirm listener,
 * trying the target fragment first and the hosting activity second, and then dismisses the dialog.
 * If neither implements the listener, no one is notified, but the dialog is still dismissed.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class DialogClickListener implements View.OnClickListener {

    public final ConfirmDialogFragment3 owner;

    public DialogClickListener(ConfirmDialogFragment3 confirmdialogfragment3) {
        owner = confirmdialogfragment3;
    }

    @Override
    public final void onClick(View view) {
        ConfirmDialogFragment3 dialog = owner;
        String s = dialog.getTag();
        Fragment fragment = dialog.getTargetFragment();
        if (fragment instanceof ConfirmDialogFragment3.ConfirmListener) {
            ((ConfirmDialogFragment3.ConfirmListener) fragment).onConfirmed(s);
        } else {
            // requireActivity throws IllegalStateException if the dialog is no longer attached to
            // an activity.
            FragmentActivity activity = dialog.requireActivity();
            if (activity instanceof ConfirmDialogFragment3.ConfirmListener) {
                ((ConfirmDialogFragment3.ConfirmListener) activity).onConfirmed(s);
            }
        }
        dialog.dismiss();
    }
}
