/*
 * An androidx.startup initializer that loads the shared application class, starts Logger6, and
 * applies consent in the main process only. It returns a fresh ConsentState as its result. Its
 * dependencies come from DefaultConfig.
 */
package com.lorsaza.gphone.base.startup;

import android.content.Context;

import androidx.startup.Initializer;

import java.util.List;

import unnamed.AndroidUtils;
import unnamed.BaseApplication;
import unnamed.ConsentState;
import unnamed.DefaultConfig;
import unnamed.Logger6;

public final class blAppInitializer implements Initializer<ConsentState> {
    @Override
    public final ConsentState create(Context context) {
        // reading the shared instance makes sure its class is initialized
        BaseApplication application = BaseApplication.instance;
        Logger6.init(context);
        // The state is created before consent is applied, and it is returned whatever the process
        // check decides.
        ConsentState state = new ConsentState((byte) 0);
        if (AndroidUtils.isMainProcess(context)) {
            AndroidUtils.applyConsent(context, true);
        }
        return state;
    }
    @Override
    public final List<Class<? extends Initializer<?>>> dependencies() {
        // The order of startup is decided by this shared list, so any change to it affects when
        // create runs.
        return DefaultConfig.dependencies;
    }
}
