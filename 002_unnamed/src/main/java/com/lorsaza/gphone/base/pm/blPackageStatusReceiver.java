/*
 * Reacts to package suspension and locale-change broadcasts. Suspension and unsuspension are
 * passed on through AppUtils3.dispatchZeroDelay with a tag for the event, and each then returns at
 * once. A locale change is handled only when LocaleCompat.isAppLocaleSupported allows it: the
 * first locale of the broadcast list is normalized, resolved against the shared DeviceInfoKt
 * instance's fallback and applied.
 */
package com.lorsaza.gphone.base.pm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.LocaleList;

import unnamed.AppUtils3;
import unnamed.DeviceInfoKt;
import unnamed.LocaleCompat;
import unnamed.WorkTagger;

public final class blPackageStatusReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(final Context ctx, final Intent intent) {
        // A null context, intent or resources, or an empty action, makes the broadcast a no-op.
        if (ctx != null && intent != null && ctx.getResources() != null) {
            final String action = intent.getAction();
            if (action != null && action.length() != 0) {
                if (android.content.Intent.ACTION_MY_PACKAGE_SUSPENDED.equals(action)) {
                    AppUtils3.dispatchZeroDelay(ctx, "MY_PACKAGE_SUSPENDED");
                    return;
                }
                if (android.content.Intent.ACTION_MY_PACKAGE_UNSUSPENDED.equals(action)) {
                    AppUtils3.dispatchZeroDelay(ctx, "MY_PACKAGE_UNSUSPENDED");
                    return;
                }
                if (android.content.Intent.ACTION_LOCALE_CHANGED.equals(action) && LocaleCompat.isAppLocaleSupported(ctx)) {
                    intent.getStringExtra(android.content.Intent.EXTRA_PACKAGE_NAME);
                    // The two-argument getParcelableExtra is the typed form added in Android 13; a
                    // broadcast without a locale list yields null and is skipped.
                    final android.os.LocaleList localeList = intent.getParcelableExtra(android.content.Intent.EXTRA_LOCALE_LIST, android.os.LocaleList.class);
                    if (localeList != null) {
                        // Locking on DeviceInfoKt.class keeps the read of the shared instance and
                        // the locale update together for any other code that locks the same class.
                        synchronized (DeviceInfoKt.class) {
                            final DeviceInfoKt deviceInfo = DeviceInfoKt.instance;
                            if (deviceInfo != null) {
                                // Only the first, preferred locale counts. An empty list passes ""
                                // to resolveLocale, which still gets the instance's fallback.
                                final String normalized = localeList.isEmpty() ? "" : WorkTagger.normalizeLanguageTag(localeList.get(0).toLanguageTag());
                                final String resolved = DeviceInfoKt.resolveLocale(normalized, deviceInfo.fallback);
                                // A null result from resolveLocale leaves the current locale
                                // untouched.
                                if (resolved != null) {
                                    deviceInfo.applyLocale(ctx, null, resolved);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
