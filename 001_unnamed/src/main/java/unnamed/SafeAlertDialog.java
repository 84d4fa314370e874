/*
 * AlertDialog whose show first resolves the activity behind its context and skips showing when
 * that window is reported invalid. Any exception thrown while showing is swallowed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

public class SafeAlertDialog extends AlertDialog {
    public SafeAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public final void show() {
        Context context = BaseFragmentWnd.getActivity(getContext());
        // Non-activity contexts skip the validity check and go straight to showing.
        if (context instanceof Activity) {
            if (blBaseGgFrgWnd.IsWndInvalid(context)) {
                return;
            }
        }
        try {
            super.show();
        } catch (Exception ignore) {

        }
    }
}
