package com.lorsaza.gphone.acc.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.emoji2.text.EmojiCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.lorsaza.gphone.acc.free.MainApp;
import com.lorsaza.gphone.acc.free.MainWnd;
import com.lorsaza.gphone.acc.free.R;
import com.lorsaza.gphone.acc.main.CoreApp;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBuild;

import unnamed.BaseApplication;
import unnamed.ConfigHolder;
import unnamed.CrashHandler;
import unnamed.LicenseState;
import unnamed.PackageChangeReceiver;
import unnamed.PackageUtils;
import unnamed.RemoteConfigInitializer;
import unnamed.TimezoneReceiver;

/**
 * The program's start: Robolectric creates MainApp from the manifest; its setup,
 * the receivers CoreApp and BaseApplication register, the crash handler, the install-referrer
 * store, the startup provider's initializers and the checks that stay in force.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void mainAppSetsUpTheCore() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApp);
        CoreApp core = CoreApp.getInstance();
        assertSame(app, core);
        assertSame(core, BaseApplication.getInstance());
        assertSame(MainWnd.class, core.activityClass);
        assertEquals("com.lorsaza.gphone.acc.free.DummyContentProvider", core.packageTag);
        assertEquals(app.getPackageName(), core.sourceName);
        assertEquals(app.getString(R.string.app_name), core.appName);
        assertEquals(Integer.parseInt(app.getString(R.string.prefWidgetVer)), core.widgetVersion);
        assertTrue(LicenseState.licensed.get());
        assertTrue(core.created);
    }

    @Test
    public void packageChangesAndTimezoneReachTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        boolean packages = false, timezone = false;
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            IntentFilter f = w.getIntentFilter();
            if (w.getBroadcastReceiver() instanceof PackageChangeReceiver) {
                packages = f.hasAction(Intent.ACTION_PACKAGE_ADDED) && f.hasAction(Intent.ACTION_PACKAGE_REMOVED)
                        && f.hasDataScheme("package");
            }
            if (w.getBroadcastReceiver() instanceof TimezoneReceiver) {
                timezone = f.hasAction(Intent.ACTION_TIMEZONE_CHANGED);
            }
        }
        assertTrue(packages);
        assertTrue(timezone);
    }

    /**
     * The manifest's providers, created as Android creates them: androidx.startup's provider runs
     * the app's initializers after those they depend on (run log and consent, then EmojiCompat),
     * the lifecycle initializer, and on a listed brand the app's once-per-version cancel of all
     * work, which stores the version it ran for.
     */
    @Test
    public void theStartupProviderRunsTheInitializers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowBuild.setBrand("Samsung");
        StartRunner.createProviders(app);

        assertTrue(EmojiCompat.isConfigured());
        assertTrue(ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED));
        assertEquals(app.getString(R.string.app_version_name),
                app.getSharedPreferences("MyAppInitializer", 0).getString("wc", null));
    }

    @Test
    public void crashHandlerTakesUncaughtExceptions() {
        RuntimeEnvironment.getApplication();
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
    }

    @Test
    public void installReferrerIsStoredDecodedAndParsed() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigHolder.saveReferrer(1000L, 2000L, app, "utm_source%3Dstore%26utm_medium%3Dad%26bad", "1");
        Map<String, String> params = ConfigHolder.parseReferrer(app);
        assertEquals("store", params.get("utm_source"));
        assertEquals("ad", params.get("utm_medium"));
        // a pair without "=" is dropped
        assertEquals(2, params.size());
    }

    @Test
    public void withoutFirebaseTheRemoteConfigGivesNoValues() {
        RuntimeEnvironment.getApplication();
        assertNull(RemoteConfigInitializer.initAndFetch().getString("native_banner_ad"));
    }

    @Test
    public void theSignatureCheckStaysInForce() {
        Application app = RuntimeEnvironment.getApplication();
        // this host does not sign the app with the release key, so the checks see another hash
        assertNotEquals(-1105923880, PackageUtils.getAppSignature(app).hashCode());
    }
}
