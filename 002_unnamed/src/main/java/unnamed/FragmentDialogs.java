/*
 * Shows a titled message dialog through MessageDialogFragment, and only when the context is a
 * FragmentActivity.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public final class FragmentDialogs extends ErrorDialog {

  public static void showDialog(Context context, String title, String message) {
    // Any other context, including null, returns without showing anything.
    if (!(context instanceof FragmentActivity)) {
      return;
    }
    CharSequence messageSequence = message;
    FragmentActivity activity = (FragmentActivity) context;
    newInstance(activity, title, messageSequence);
  }

  public static FragmentDialogs newInstance(FragmentActivity activity, String title, CharSequence message) {
    String className = FragmentDialogs.class.getName();
    FragmentDialogs dialogs = new FragmentDialogs();
    // findOrCreate receives a fresh instance and this class's name. Its result is cast back, so a
    // fragment of another type would throw ClassCastException.
    MessageDialogFragment fragment = MessageDialogFragment.findOrCreate(activity, title, message, dialogs, className);
    return (FragmentDialogs) fragment;
  }
}
