package com.lorsaza.gphone.acc.wnd;

import android.content.Context;

import unnamed.BinaryCallback;
import unnamed.BooleanUtils;
import unnamed.CacheRegistry;
import unnamed.CacheStorage;
import unnamed.CrashState;
import unnamed.NamedStreamSource;

/**
 * Saves crash-report consent as "udc" in the _Crashlytics cache and applies the inverse as the
 * collection preference.
 */
public final class CrashlyticsConsentListener implements BinaryCallback {
    @Override
    public final Object invoke(Object contextArg, Object allowArg) {
        Context context = (Context) contextArg;
        boolean allow = BooleanUtils.isTrue((Boolean) allowArg);
        NamedStreamSource prefStore = CacheRegistry.Holder.INSTANCE.getCache("_Crashlytics");
        CacheStorage.CacheWriter writer = prefStore.new CacheWriter();
        writer.putBoolean("udc", allow);
        writer.apply(true);
        CrashState.applyCollectionPreference(context, !allow);
        return null;
    }
}
