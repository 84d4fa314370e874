/*
 * Decides whether a loaded consent form is shown. The callback gets false when the consent status
 * is not 2, when the activity fails the window check, or when the form fails to load. Otherwise
 * the form is shown, and a ConsentFormCallback of kind 1 takes over reporting to the same
 * callback.
 */
package unnamed;

import android.app.Activity;

public final class ConsentFormCallback2 implements ResultCallback10, FormLoadFailureListener {

    public final Activity activity;

    public final DispatchFunction5 callback;

    public ConsentFormCallback2(Activity activity, DispatchFunction5 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onResult(CallbackRegistry form) {
        // Only a consent status of 2 leads to showing the form.
        if (ConsentUtils.getConsentState().getConsentStatus() != 2) {
            callback.invoke(Boolean.FALSE);
            return;
        }
        Activity activity = this.activity;
        // The window is checked only after the status check passes, so form.show is never reached
        // with an activity that fails this test.
        if (ActivityStateHelper.IsWndInvalid(activity)) {
            callback.invoke(Boolean.FALSE);
        } else {
            form.show(activity, new ConsentFormCallback(activity, callback, (byte) 1));
        }
    }

    @Override
    public final void onFormLoadFailed(ClickAction error) {
        // The failure is logged against the activity before the callback receives false.
        SharedHelpers.logInfo(activity, "load consent form err: ".concat(ConsentUtils.describeError(error)));
        callback.invoke(Boolean.FALSE);
    }
}
