/*
 * Fills the core application's shared fields at startup: app, theme and version names from string
 * resources, the widget version, the launcher activity class, a provider tag, the package name and
 * a new settings holder. It also marks the shared license state as licensed.
 */
package com.lorsaza.gphone.acc.free;

import android.content.res.Resources;

import com.lorsaza.gphone.acc.main.CoreApp;

import unnamed.ProcessUtils;
import unnamed.SettingsHolder;
import unnamed.LicenseState;

public final class MainApp extends CoreApp {
    @Override
    public final void setupCore() {
        Resources res = getResources();
        // Without resources nothing is set, not even the license flag.
        if (res == null) {
            return;
        }

        LicenseState.INSTANCE.licensed.set(true);

        appName = res.getString(R.string.app_name);
        themeName = res.getString(R.string.prefThemes);
        versionName = res.getString(R.string.prefAppVerName);
        res.getString(R.string.prefAppVer);
        try {
            // The two parsed values are discarded, so these parses only check that the strings are
            // numbers; a NumberFormatException from any of the three parses leads to
            // ProcessUtils.killProcess.
            Integer.parseInt(res.getString(R.string.prefGcmVer));
            Integer.parseInt(res.getString(R.string.dev_num));
            widgetVersion = Integer.parseInt(res.getString(R.string.prefWidgetVer));
        } catch (NumberFormatException e) {
            ProcessUtils.killProcess();
        }

        activityClass = MainWnd.class;
        packageTag = "com.lorsaza.gphone.acc.free.DummyContentProvider";
        sourceName = getPackageName();
        lifecycleState = new SettingsHolder();
    }
}
