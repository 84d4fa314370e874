package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * A DialogFragment for showing a dialog when Google Play Services encounters an error.
 *
 * <p>This fragment is used to display error dialogs for Google Play Services, and when dismissed,
 * it finishes the hosting activity.
 */
public final class GooglePlayErrorDialogFragment extends FragmentBase {

  public static final int REQUEST_CODE = 0;

  @Override
  public final void onDismiss(DialogInterface dialog) {
    Activity activity = getHostActivity();
    if (activity != null) {
      activity.finish();
    }
    super.onDismiss(dialog);
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    androidx.fragment.app.FragmentActivity context = getHostActivity();
    int errorCode = 1;
    try {
      errorCode = ApiAvailabilityUtil.instance.isAvailable(
          context, ErrorConstants.REQUIRED_VERSION);
    } catch (Throwable t) {
      errorCode = 1;
    }
    Dialog dialog = null;
    if (errorCode != 0) {
      dialog =
          ApiAvailabilityUtil.instance.createErrorDialog(
              context, errorCode, -1, null);
    }
    return dialog;
  }
}
