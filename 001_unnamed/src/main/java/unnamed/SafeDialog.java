/*
 * Shows the dialog only when the activity resolved from its context is not flagged by
 * blBaseGgFrgWnd.IsWndInvalid; non-Activity contexts skip that check. Any exception thrown by show
 * is caught, so a failed show leaves the dialog hidden without raising.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

public final class SafeDialog extends AppCompatDialog {
  public SafeDialog(@NonNull Context context, int themeResId) {
    super(context, themeResId);
  }

  @Override
  public final void show() {
    Context ctx = BaseFragmentWnd.getActivity(getContext());
    if ((ctx instanceof Activity) && blBaseGgFrgWnd.IsWndInvalid(ctx)) {
      return;
    }
    try {
      super.show();
    } catch (Exception e) {
    }
  }
}
