/*
 * Runs once the consent form has loaded. The form is shown only when consent is still required and
 * the activity can display it; otherwise the callback hears false at once.
 */
package unnamed;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentFormLoadListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final Activity activity;
    public final ResultCallback9 callback;

    public ConsentFormLoadListener(final Activity activity, final ResultCallback9 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onConsentFormLoadSuccess(final ConsentForm consentForm) {
        final ConsentInformation consentInformation = ConsentUtils.getConsentInformation();

        final ResultCallback9 callback = this.callback;
        // Only status REQUIRED shows the form. Every other path reports false to the callback.
        if (consentInformation.getConsentStatus() != ConsentInformation.ConsentStatus.REQUIRED) {
            // form not required: don't show it, but invoke our callback
            callback.onResult(false);
            return;
        }
        final Activity activity = this.activity;
        // A finishing or destroyed activity cannot show the form, so it reports false instead of
        // showing.
        if (BaseFragmentWnd.IsWndInvalid(activity)) {
            callback.onResult(false);
            return;
        }
        // The dismiss handler receives the same activity and callback, so the result is reported
        // after the user closes the form.
        consentForm.show(activity, new ConsentFormDismissHandler(activity, callback));
    }
}
