package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

public final class AppDialogFragment extends BaseDialogFragment {
    /**
     * Shows a message dialog under tag str, with no title and no neutral button.
     */
    public static void show(blBaseGgFrgWnd blbasegaframewnd, String str, CharSequence charSequence, String str2, String str3) {
        AppDialogFragment dialogFragment = new AppDialogFragment();
        FragmentManager supportFragmentManager = blbasegaframewnd.getSupportFragmentManager();
        // An existing fragment with this tag blocks a second dialog, even if it isn't an
        // AlertDialogFrag.
        Fragment fragment = supportFragmentManager.findFragmentByTag(str);
        AlertDialogFrag alertDialog = null;
        if (fragment != null) {
            if (fragment instanceof AlertDialogFrag) {
                alertDialog = (AlertDialogFrag) fragment;
            }
        } else if (!WndUtils.IsWndInvalid(blbasegaframewnd)) {
            Bundle bundle = new Bundle();
            bundle.putCharSequence(AlertDialogFrag.KEY_TITLE, null);
            bundle.putCharSequence(AlertDialogFrag.KEY_MESSAGE, charSequence);
            bundle.putString(AlertDialogFrag.KEY_POSITIVE, str2);
            bundle.putString(AlertDialogFrag.KEY_NEGATIVE, str3);
            bundle.putString(AlertDialogFrag.KEY_NEUTRAL, null);
            dialogFragment.鱭(bundle);
            alertDialog = BaseDialogFragment3.showFragment(blbasegaframewnd, dialogFragment, str, supportFragmentManager);
        }
        AppDialogFragment shownDialog = (AppDialogFragment) alertDialog;
    }
}
