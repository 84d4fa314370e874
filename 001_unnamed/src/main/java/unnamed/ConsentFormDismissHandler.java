/*
 * Handles a dismissed consent form. It logs any form error, stores the current consent status with
 * a resolved flag and a timestamp in a named preference store, and then reports to the callback
 * whether the form closed without error.
 */
package unnamed;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ConsentFormDismissHandler implements ConsentForm.OnConsentFormDismissedListener {
    public final Activity activity;
    public final ResultCallback9 callback;

    public ConsentFormDismissHandler(Activity activity, ResultCallback9 callback) {
        super();
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        Activity activity1 = this.activity;
        ResultCallback9 callback1 = this.callback;
        AtomicBoolean initialized = ConsentUtils.initialized;
        // A null error means the form closed normally, so only real errors are logged, with the
        // activity passed to the logger.
        if (error != null) {
            RunLogHelper.logInfo(activity1, "show consent form err: " + ConsentUtils.formatError(error));
        }

        int status = ConsentUtils.getConsentInformation().getConsentStatus();
        // Statuses REQUIRED, OBTAINED and UNKNOWN count as resolved; any other is stored as
        // unresolved.
        boolean consentResolved = status == ConsentInformation.ConsentStatus.REQUIRED || status == ConsentInformation.ConsentStatus.OBTAINED || status == ConsentInformation.ConsentStatus.UNKNOWN;
        CacheRegistry appPrefs = CacheRegistry.Holder.INSTANCE;
        // The snapshot goes to the "_AdConset" store under keys r (resolved flag), s2 (raw status)
        // and t (time in milliseconds), all written through one editor and a single apply call.
        final NamedPrefsStore prefs = appPrefs.getStore("_AdConset");
        final PrefsStore.Editor editor = prefs.new Editor();
        editor.putBoolean("r", consentResolved);
        editor.putInt(status, "s2");
        editor.putLong(System.currentTimeMillis(), "t");
        editor.apply(false);

        // The callback gets true only when no error arrived, but the status is stored either way,
        // so a failed form still leaves a record.
        callback1.onResult(error == null);
        return;
    }
}
