package com.lorsaza.gphone.acc;

import android.app.Application;

import androidx.work.impl.WorkManagerImpl;

import org.robolectric.util.ReflectionHelpers;

import unnamed.WorkManagerHelper;

/**
 * Test helper: the work manager is one static instance for the whole JVM, while each test has its
 * own Application. This makes it anew for the test's app as the program does. An earlier test's app
 * may still run late work meanwhile (its database set-up sizes the apps 5 s on) and make the
 * instance for that old app, so the making is repeated until the instance is this app's.
 */
public final class WorkManagerReset {
    public static WorkManagerImpl forApp(Application app) {
        do {
            for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
                ReflectionHelpers.setStaticField(WorkManagerImpl.class, name, null);
            }
            try {
                WorkManagerHelper.getWorkManager(app);
            } catch (IllegalStateException madeMeanwhile) { // by other work, for this app or an old one
            }
        } while (WorkManagerImpl.getInstance(app).getApplicationContext() != app);
        return WorkManagerImpl.getInstance(app);
    }
}
