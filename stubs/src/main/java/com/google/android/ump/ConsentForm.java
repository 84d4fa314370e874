package com.google.android.ump;

import android.app.Activity;

/**
 * Stand-in for the User Messaging Platform's ConsentForm. No form is ever loaded on this host
 * (see {@link UserMessagingPlatform#loadConsentForm}), so no instance is handed out.
 */
public interface ConsentForm {
    /** Told when a shown form is closed, with the error if it could not be shown. */
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }

    void show(Activity activity, OnConsentFormDismissedListener listener);
}
