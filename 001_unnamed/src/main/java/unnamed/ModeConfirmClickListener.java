package unnamed;

import android.content.DialogInterface;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;

/**
 * The permission-mode dialog's OK button. With the first title the chosen mode goes to the
 * activity's onModeSelected; with the other title it goes to onModeChanged, together with whether
 * "don't ask again" is shown and ticked.
 */
public final class ModeConfirmClickListener implements DialogInterface.OnClickListener {
    public final PermissionModeDialog dialog;

    public ModeConfirmClickListener(PermissionModeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        FragmentActivity activity = dialog.getActivity();
        if (!(activity instanceof PermissionModeDialog.OnModeChangeListener)) {
            return;
        }
        PermissionModeDialog.OnModeChangeListener listener = (PermissionModeDialog.OnModeChangeListener) activity;
        if (dialog.titleVariant == 0) {
            listener.onModeSelected(dialog.mode);
        } else {
            boolean dontAskAgain = dialog.hasCheckbox && ((CheckBox) dialog.dontAskAgainCheckBox.getValue(
                    dialog, PermissionModeDialog.viewDelegates[2])).isChecked();
            listener.onModeChanged(dialog.mode, dontAskAgain);
        }
    }
}
