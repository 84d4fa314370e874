/*
 * Shows a message dialog at most once per tag. It looks up the window's fragment manager and shows
 * nothing when any fragment already holds the tag. Otherwise, if the window passes IsWndInvalid,
 * it fills an argument bundle with the message and button texts and hands the new fragment to
 * BaseDialogFragment3.showFragment.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

public final class AppDialogFragment extends ConfirmDialogFragment2 {
    /**
     * Shows a message dialog under the given tag, with no title and no neutral button.
     */
    public static void show(blBaseGgFrgWnd blbasegaframewnd, String tag, CharSequence message, String okText, String cancelText) {
        // Created up front, but it only gets arguments and is shown on the branch where no
        // fragment holds the tag.
        AppDialogFragment dialogFragment = new AppDialogFragment();
        FragmentManager supportFragmentManager = blbasegaframewnd.getSupportFragmentManager();
        // An existing fragment with this tag blocks a second dialog, even if it is not a
        // ConfirmDialogFragment2.
        Fragment fragment = supportFragmentManager.findFragmentByTag(tag);
        ConfirmDialogFragment2 alertDialog = null;
        if (fragment != null) {
            if (fragment instanceof ConfirmDialogFragment2) {
                alertDialog = (ConfirmDialogFragment2) fragment;
            }
        } else if (!blBaseGgFrgWnd.IsWndInvalid(blbasegaframewnd)) {
            Bundle bundle = new Bundle();
            // The title and neutral text are put into the bundle as null rather than left out.
            bundle.putCharSequence(ConfirmDialogFragment2.titleKey, null);
            bundle.putCharSequence(ConfirmDialogFragment2.messageKey, message);
            bundle.putString(ConfirmDialogFragment2.okKey, okText);
            bundle.putString(ConfirmDialogFragment2.cancelKey, cancelText);
            bundle.putString(ConfirmDialogFragment2.neutralKey, null);
            dialogFragment.setArguments(bundle);
            alertDialog = BaseDialogFragment3.showFragment(blbasegaframewnd, dialogFragment, tag, supportFragmentManager);
        }
        AppDialogFragment shownDialog = alertDialog instanceof AppDialogFragment ? (AppDialogFragment) alertDialog : null;
    }
}
