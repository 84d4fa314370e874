package unnamed;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the app's dialog fragments (confirm and progress dialogs), with the lookup of a dialog
 * that a fragment showed through its fragment manager under a tag.
 */
public class BaseDialogFragment3 extends AppCompatDialogFragment {

    /**
     * True while the dialog fragment tagged tag in host's fragment manager has its dialog showing.
     */
    public static boolean isDialogShowing(Fragment host, String tag) {
        Fragment fragment = host.getParentFragmentManager().findFragmentByTag(tag);
        if (fragment instanceof DialogFragment) {
            Dialog dialog = ((DialogFragment) fragment).getDialog();
            return dialog != null && dialog.isShowing();
        }
        return false;
    }

    /**
     * Shows the dialog under the tag, allowing state loss, and returns it. A fragment caller
     * becomes the dialog's target, which hears its result.
     */
    public static <T extends DialogFragment> T showFragment(Object caller, T dialog, String tag, FragmentManager fm) {
        if (caller instanceof Fragment) {
            dialog.setTargetFragment((Fragment) caller, 0);
        }
        fm.beginTransaction().add(dialog, tag).commitAllowingStateLoss();
        return dialog;
    }
}
