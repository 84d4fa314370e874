package unnamed;

import android.content.Context;

import com.google.android.ump.UserMessagingPlatform;

/**
 * Supplies the consent information object for the application context.
 */
public final class ConsentInfoProvider implements Supplier {
    @Override
    public final Object invoke() {
        // The application context is used rather than an activity, so the returned object does not
        // hold a window.
        final Context ctx = BaseApplication.AppHolder.getInstance();

        Object consentInformation = UserMessagingPlatform.getConsentInformation(ctx);

        return consentInformation;
    }
}
