package unnamed;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * A failed consent update (or form load) in the startup wizard's consent step: the error is logged
 * and the step goes on as if no consent was given.
 */
public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final StartupWnd activity;
    public final StartupWnd.ConsentCallback callback;

    public ConsentFailureListener(StartupWnd activity, StartupWnd.ConsentCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        RunLogHelper.logInfo(activity, "consent info err: " + ConsentUtils.formatError(error));
        callback.proceed(false);
    }

    public final void onConsentFormLoadFailure(FormError error) {
        RunLogHelper.logInfo(activity, "load consent form err: " + ConsentUtils.formatError(error));
        callback.proceed(false);
    }
}
