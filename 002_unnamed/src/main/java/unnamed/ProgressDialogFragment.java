/*
 * Shows at most one progress dialog under TAG in a fragment manager, and builds that dialog from
 * stored arguments. show gets a FragmentManager from the host. It returns any fragment already
 * held under TAG. It stops when WindowUtils reports the window invalid. Otherwise it puts a null
 * title and the message in a Bundle, hands the Bundle to owner.攮, and lets
 * AlertDialogFragment.showDialog add the dialog. onCreateDialog later reads the same keys back
 * from 鬟() to build a ProgressDialog.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class ProgressDialogFragment
        extends AlertDialogFragment
{
    public static final String TITLE_ARG;
    public static final String MESSAGE_ARG;
    public static final String TAG;
    
    static{
        String name = ProgressDialogFragment.class.getName();
        TITLE_ARG = name.concat("");
        MESSAGE_ARG = name.concat("");

        TAG = ProgressDialogFragment.class.getName();
    }

    /**
     * Returns null when host is neither a FragmentActivity nor a Fragment, when a fragment of
     * another type already holds TAG, or when the window check fails.
     */
    public static final ProgressDialogFragment show(Object host, String message, ThemedActivity owner) {
        FragmentActivity activity = null;
        Fragment fragment = null;
        if (host instanceof FragmentActivity) {
            activity = (FragmentActivity) host;
        } else if (host instanceof Fragment) {
            fragment = (Fragment) host;
        } else {
            return null;
        }
        FragmentManager manager = null;
        if (activity != null) {
            manager = activity.getSupportFragmentManager();
        }
        // Reached for a Fragment host, because activity is still null in that case.
        if (manager == null) {
            manager = fragment.ش();
        }
        String tag = ProgressDialogFragment.TAG;
        Fragment existing = manager.findFragmentByTag(tag);
        // Reusing the fragment already under TAG stops repeated calls from stacking dialogs.
        if (existing != null) {
            boolean isProgressDialog = existing instanceof ProgressDialogFragment;
            if (isProgressDialog) {
                return (ProgressDialogFragment) existing;
            }
            return null;
        }
        boolean invalidWindow;
        invalidWindow = WindowUtils.IsWndInvalid(activity == null ? fragment.籦() : activity);
        if (invalidWindow) {
            return null;
        }
        Bundle args = new Bundle();
        args.putCharSequence(ProgressDialogFragment.TITLE_ARG, null);
        args.putCharSequence(ProgressDialogFragment.MESSAGE_ARG, message);
        owner.攮(args);
        AlertDialogFragment frag = AlertDialogFragment.showDialog(host, owner, tag, manager);
        return (ProgressDialogFragment) frag;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle titleArgs = 鬟();
        CharSequence title = titleArgs.getCharSequence(ProgressDialogFragment.TITLE_ARG);
        Bundle messageArgs = 鬟();
        CharSequence message = messageArgs.getCharSequence(ProgressDialogFragment.MESSAGE_ARG);
        ProgressDialog dialog = new ProgressDialog(蠼());
        // show stores a null title, so a dialog it creates has no title set.
        if (title != null) {
            dialog.setTitle(title);
        }
        dialog.setMessage(message);
        return dialog;
    }
}
