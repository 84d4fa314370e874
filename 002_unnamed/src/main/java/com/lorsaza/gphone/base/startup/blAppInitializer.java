/*
 * An androidx.startup initializer that loads the shared application class, starts the run log
 * (RunLogHelper), and applies consent in the main process only. It returns Unit and depends on
 * no other initializer.
 */
package com.lorsaza.gphone.base.startup;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import unnamed.ProcessUtils;
import unnamed.WebViewSetup;
import unnamed.BaseApplication;
import unnamed.RunLogHelper;

public final class blAppInitializer implements Initializer<Unit> {
    @Override
    public final Unit create(Context context) {
        // reading the shared instance makes sure its class is initialized
        BaseApplication application = BaseApplication.getInstance();
        RunLogHelper.init((ContextWrapper) context);
        // The state is created before consent is applied, and it is returned whatever the process
        // check decides.
        Unit state = Unit.INSTANCE;
        if (ProcessUtils.isAllowedProcess(context)) {
            WebViewSetup.WebViewInit.checkConsent(context, true);
        }
        return state;
    }
    @Override
    public final List<Class<? extends Initializer<?>>> dependencies() {
        // It depends on no other initializer, so androidx.startup runs it first.
        return Collections.emptyList();
    }
}
