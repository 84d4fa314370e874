package com.lorsaza.gphone.acc;

import androidx.room.DatabaseConfiguration;

import com.lorsaza.gphone.acc.group.MyAppsDb;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import unnamed.CacheSizeTask;
import unnamed.PrefsStore;
import unnamed.SignatureCache;

/**
 * Test rule: the apps database is one static instance for the whole JVM, while each test has its
 * own Application and files, and an init cut off at a test's end stays unfinished in the instance.
 * After each test this closes that instance and clears it and its init state, so the next test's
 * Application opens and initializes the database afresh at its start, as the program's start does.
 * Before a test, an instance still left by an earlier test's Application (a class without this
 * rule ran before) is cleared the same way and the start's init is run again for the fresh one.
 * The apps' size store (the size calculation's key-value file, whose folder is the first test
 * app's for the whole JVM) is emptied before and after each test in the same way, so a test's
 * app starts with no sizes, dirty marks or calculation time of apps that an earlier test's app
 * had installed, as at a fresh install. Before a test, the app signature that an earlier test's
 * app left in the process-wide signature cache is dropped too: this test's app, unsigned as
 * Robolectric installs it, has none, and the size calculation refuses to run for a foreign one.
 * Use: {@code @Rule public final AppsDbReset appsDb = new AppsDbReset();}
 */
public final class AppsDbReset extends ExternalResource {
    @Override
    protected void before() {
        clearSizes();
        SignatureCache.getInstance().cachedSignature = null;
        MyAppsDb db = ReflectionHelpers.getStaticField(MyAppsDb.class, "instance");
        DatabaseConfiguration config = db == null ? null : ReflectionHelpers.getField(db, "configuration");
        if (config != null && config.context != RuntimeEnvironment.getApplication()) {
            reset();
            MyAppsDb.Companion.launchInstanceLoad();
        }
    }

    @Override
    protected void after() {
        reset();
        clearSizes();
    }

    private static void clearSizes() {
        PrefsStore.Editor sizes = CacheSizeTask.getStorage(RuntimeEnvironment.getApplication()).new Editor();
        sizes.clear();
        sizes.apply(false);
    }

    /** Closes and forgets the current database instance; the next use builds a new one. */
    public static void reset() {
        MyAppsDb old;
        synchronized (MyAppsDb.Companion) { // getInstance builds under this lock
            old = ReflectionHelpers.getStaticField(MyAppsDb.class, "instance");
            ReflectionHelpers.setStaticField(MyAppsDb.class, "instance", null);
            MyAppsDb.migratedToV2 = false;
        }
        if (old != null) {
            try {
                old.close();
            } catch (RuntimeException ignored) { // an earlier test's work may still use it
            }
        }
    }
}
