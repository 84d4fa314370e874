package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the app's dialog fragments. When the dialog starts it keeps the dialog and, for an
 * AlertDialog, its positive, negative and neutral buttons, then calls onStartDisableButtons and
 * updateViews;
 * onDestroyCleanup runs before the fragment is destroyed. It is a BaseDialogFragment3, the dialog
 * fragment whose views DialogViewLookup finds.
 */
public abstract class AbstractBase extends BaseDialogFragment3 {
    public Dialog dialog;
    public Button firstButton, secondButton, thirdButton;

    @Override
    public void onStart() {
        super.onStart();
        dialog = getDialog();
        if (dialog instanceof AlertDialog) {
            AlertDialog alertDialog = (AlertDialog) dialog;
            firstButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            secondButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            thirdButton = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        }
        onStartDisableButtons();
        updateViews();
    }

    public void onStartDisableButtons() {
    }

    /** Sets the dialog's views from the fragment's state once the dialog has started. */
    public void updateViews() {
    }

    @Override
    public void onDestroy() {
        onDestroyCleanup();
        super.onDestroy();
    }

    public void onDestroyCleanup() {
    }

    /**
     * Shows dialog fragments for an activity or a fragment.
     */
    public static final class Companion {
        /**
         * Shows the dialog under the tag unless the host's window is gone or the manager has
         * already saved its state; returns whether it was shown.
         */
        public static boolean show(Object host, DialogFragment dialog, FragmentManager fm, String tag) {
            Activity activity = host instanceof Fragment ? ((Fragment) host).getActivity()
                    : host instanceof Activity ? (Activity) host : null;
            if (BaseFragmentWnd.IsWndInvalid(activity) || fm.isStateSaved()) {
                return false;
            }
            dialog.show(fm, tag);
            return true;
        }
    }
}
