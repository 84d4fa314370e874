package com.lorsaza.gphone.acc.wnd;

import android.content.Context;

import unnamed.BinaryLambda;
import unnamed.CacheRegistry;
import unnamed.NamedPrefsStore;
import unnamed.PrefsStore;
import unnamed.ThemeUtils;

/**
 * Saves the flag under "udrc" in the "_RemoteConfig" store. contextArg must be a Context and
 * enabledArg a Boolean.
 */
public final class RemoteConfigSaver implements BinaryLambda {
    @Override
    public final Object invoke(Object contextArg, Object enabledArg) {
        Context ctx = (Context) contextArg;
        boolean rc = ThemeUtils.isTrue((Boolean) enabledArg);
        NamedPrefsStore store = CacheRegistry.Holder.INSTANCE.getStore("_RemoteConfig");
        PrefsStore.Editor editor = store.new Editor();
        editor.putBoolean("udrc", rc);
        editor.apply(true);
        return null;
    }
}
