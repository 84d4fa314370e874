/*
 * An androidx.startup initializer that depends on blAppInitializer. When
 * ProcessUtils.isMainProcess accepts the context, it adds EmojiCompatInitializer to the
 * AppInitializer instance. It always returns TRUE.
 */
package com.lorsaza.gphone.base.startup;

import android.content.Context;

import androidx.emoji2.text.EmojiCompatInitializer;
import androidx.startup.AppInitializer;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.ProcessUtils;

public final class blAllProcessInitializer implements Initializer<Boolean> {
    @Override
    public final List<Class<? extends Initializer<?>>> dependencies() {
        // Listing blAppInitializer makes androidx.startup create it before this one.
        return Collections.singletonList(blAppInitializer.class);
    }
    @Override
    public final Boolean create(Context context) {
        if (ProcessUtils.isMainProcess(context)) {
            AppInitializer.getInstance(context).initializeComponent(EmojiCompatInitializer.class);
        }
        return Boolean.TRUE;
    }
}
