/*
 * Shows a progress dialog fragment from an activity or a fragment, reusing any fragment already
 * under the shared tag. onCreateDialog builds the ProgressDialog from the title and message that
 * show stored in the fragment's arguments. Because they live in the arguments, they are still
 * there when the fragment is recreated.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class ProgressDialogFragment extends BaseDialogFragment3 {
    public static final String MESSAGE_KEY;
    public static final String TAG;
    public static final String TITLE_KEY;

    static {
        String fqName = ProgressDialogFragment.class.getName();
        TITLE_KEY = TransportComponentFactory.concat(fqName, ".t");
        MESSAGE_KEY = TransportComponentFactory.concat(fqName, ".m");
        TAG = ProgressDialogFragment.class.getName();
    }

    /**
     * Null when obj is neither a FragmentActivity nor a Fragment, when the tag belongs to another
     * fragment type, or when the window is invalid. An existing instance is returned as is.
     * Otherwise frag receives the arguments and is shown.
     */
    public static ProgressDialogFragment show(Object obj, CharSequence message, ThemedDialogFragment frag) {
        FragmentManager fm;
        Fragment fragment = null;
        FragmentActivity activity;

        if (obj instanceof FragmentActivity) {
            activity = (FragmentActivity) obj;
        } else if (obj instanceof Fragment) {
            fragment = (Fragment) obj;
            activity = null;
        } else {
            return null;
        }

        if (activity != null) {
            fm = activity.getSupportFragmentManager();
        } else {
            fm = fragment.getParentFragmentManager();
        }

        String tag = TAG;
        Fragment existing = fm.findFragmentByTag(tag);

        // Checking the tag first stops repeated calls from adding a second dialog.
        if (existing != null) {
            if (existing instanceof ProgressDialogFragment) {
                return (ProgressDialogFragment) existing;
            }

            return null;
        }

        if (BaseFragmentWnd.IsWndInvalid(activity != null ? activity : fragment.getActivity())) {
            return null;
        }

        Bundle args = new Bundle();
        // The title is always null, so dialogs shown this way have no title.
        args.putCharSequence(TITLE_KEY, null);
        args.putCharSequence(MESSAGE_KEY, message);
        frag.setArguments(args);

        return BaseDialogFragment3.showFragment(obj, frag, tag, fm);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException for a fragment created without arguments.
        CharSequence title = requireArguments().getCharSequence(TITLE_KEY);
        CharSequence message = requireArguments().getCharSequence(MESSAGE_KEY);
        FragmentActivity activity = getActivity();
        ProgressDialog dialog = new ProgressDialog(activity);

        if (title != null) {
            dialog.setTitle(title);
        }

        dialog.setMessage(message);
        return dialog;
    }
}
