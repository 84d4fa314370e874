/*
 * Saves the user's crash-reporting consent and applies it. The flag is written under key udc in
 * the _Crashlytics store, and then CrashReporter.enableCrash receives the inverted flag.
 */
package com.lorsaza.gphone.acc.wnd;

import android.content.Context;

import unnamed.BinaryLambda;
import unnamed.CacheRegistry;
import unnamed.CrashReporter;
import unnamed.NamedPrefsStore;
import unnamed.PrefsStore;
import unnamed.ThemeUtils;

public final class CrashlyticsConsentListener implements BinaryLambda {
    @Override
    public final Object invoke(Object contextArg, Object allowArg) {
        Context context = (Context) contextArg;
        boolean allow = ThemeUtils.isTrue((Boolean) allowArg);
        NamedPrefsStore prefStore = CacheRegistry.Holder.INSTANCE.getStore("_Crashlytics");
        PrefsStore.Editor writer = prefStore.new Editor();
        writer.putBoolean("udc", allow);
        // The flag is persisted before crash reporting is switched, so the stored value is in
        // place when enableCrash runs.
        writer.apply(true);
        CrashReporter.enableCrash(context, !allow);
        return null;
    }
}
