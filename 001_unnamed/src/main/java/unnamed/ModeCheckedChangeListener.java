package unnamed;

import android.widget.RadioGroup;

/**
 * Keeps the permission-mode dialog's mode in step with its radio group: the mode-1 button gives 1,
 * the ask-every-time button 2, and the default button 0.
 */
public final class ModeCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final PermissionModeDialog dialog;

    public ModeCheckedChangeListener(PermissionModeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        int mode = 0;
        if (checkedId == 2131297462) {
            mode = 1;
        } else if (checkedId == 2131297459) {
            mode = 2;
        }
        dialog.mode = mode;
    }
}
