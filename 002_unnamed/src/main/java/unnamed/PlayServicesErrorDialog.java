/*
 * Dialog fragment that shows the Play services error dialog for the current availability status
 * and finishes the host activity when dismissed.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public final class PlayServicesErrorDialog extends BaseDialogFragment {
    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Activity activity = getHostActivity();
        if (null != activity) {
            // The host activity is finished before super.onDismiss runs, so closing the dialog
            // also closes its activity.
            activity.finish();
        }
        super.onDismiss(dialog);
    }

    @Override
    public final Dialog createDialog(Bundle savedInstanceState) {
        androidx.fragment.app.blg activity = getHostActivity();
        // Starts at 1 so that, if the status check throws, the code is still non-zero and an error
        // dialog is built for it.
        int code = 1;
        try {
            code = PlayServicesChecker.instance.getStatusCode(activity, PlayServicesConfig.requiredVersion);
        } catch (Throwable e) {
        }
        Dialog dialog = null;
        // Status 0 produces no dialog, so null is returned.
        if (code != DEFAULT_CODE) {
            dialog = PlayServicesChecker.instance.createErrorDialog(activity, code, -1, null);
        }
        return dialog;
    }
}
