package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

/**
 * Dialog fragment showing the Google Play services error dialog for its host activity, and
 * finishing that activity on dismiss.
 */
public final class PlayServicesErrorDialog extends AbstractBase {
    public static final int NO_STYLE = 0;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // With no attached activity, only the base dismiss handling runs.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
        super.onDismiss(dialogInterface);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity hostActivity = getActivity();
        // Starts nonzero so a failing availability check still yields an error dialog; a result of
        // 0 returns no dialog.
        int errorCode = 1;
        try {
            int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(hostActivity, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
            errorCode = status;
        } catch (Throwable th) {
        }
        return errorCode != 0 ? GoogleApiAvailability.getInstance().getErrorDialog(hostActivity, errorCode, -1, null) : null;
    }
}
