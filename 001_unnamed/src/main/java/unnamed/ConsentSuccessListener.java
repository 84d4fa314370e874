package unnamed;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * The startup wizard's consent step, once the consent information is up to date: when consent is
 * required the consent form is loaded and shown, and the step goes on with proceed(true) after
 * the form was dismissed without error; in every other case it goes on with proceed(false).
 */
public final class ConsentSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final StartupWnd activity;
    public final StartupWnd.ConsentCallback callback;

    public ConsentSuccessListener(StartupWnd activity, StartupWnd.ConsentCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        final ConsentInformation info = ConsentUtils.getConsentInformation();
        if (info.getConsentStatus() != ConsentInformation.ConsentStatus.REQUIRED || !info.isConsentFormAvailable()) {
            callback.proceed(false);
            return;
        }
        UserMessagingPlatform.loadConsentForm(activity, new ConsentFormLoadListener(activity, callback),
                new ConsentFormErrorListener(activity, callback));
    }
}
