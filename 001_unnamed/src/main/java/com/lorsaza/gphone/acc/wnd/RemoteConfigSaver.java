package com.lorsaza.gphone.acc.wnd;

import android.content.Context;

import unnamed.BinaryLambda;
import unnamed.CacheRegistry;
import unnamed.NamedStreamSource;
import unnamed.PrefsStore;
import unnamed.ThemeUtils;

/**
 * Saves the flag under "udrc" in the "_RemoteConfig" store. obj must be a Context and obj2 a
 * Boolean.
 */
public final class RemoteConfigSaver implements BinaryLambda {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Context ctx = (Context) obj;
        boolean rc = ThemeUtils.isTrue((Boolean) obj2);
        NamedStreamSource store = CacheRegistry.Holder.INSTANCE.getStore("_RemoteConfig");
        PrefsStore.Editor editor = store.new Editor();
        editor.putBoolean("udrc", rc);
        editor.apply(true);
        return null;
    }
}
