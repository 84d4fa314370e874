package com.lorsaza.gphone.acc.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.preference.ListPreference;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.acc.CacheCleaner.ClearCacheIgnoredImportWnd;
import com.lorsaza.gphone.acc.free.R;
import com.lorsaza.gphone.acc.dash.DashboardWnd;
import com.lorsaza.gphone.acc.history.HistoryWnd;
import com.lorsaza.gphone.acc.setup.AppSetupWnd;
import com.lorsaza.gphone.acc.setup.PermissionSetupStep;

import com.lorsaza.gphone.acc.wnd.AboutWnd;
import com.lorsaza.gphone.acc.wnd.ManagePermissionsWnd;
import com.lorsaza.gphone.acc.wnd.PrefWnd;
import com.lorsaza.gphone.acc.wnd.RuntimePermissionsWnd;
import com.lorsaza.gphone.base.gab.wnd.LogPagerCtrl;

import java.io.File;
import java.io.InputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import unnamed.CacheRegistry;
import unnamed.IgnoredAppsStore;
import unnamed.LogFacade;
import unnamed.PrefsStore;
import unnamed.RunLogHelper;

/**
 * Settings, setup, permissions, about and log, from their windows
 * as Android starts them.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * FileProvider keeps each authority's roots in a static map; every test here has its own data
     * folder, so the roots that "send log" resolved are dropped for the tests that follow.
     */
    @After
    public void forgetFileProviderRoots() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /** The settings window stores the defaults its pages read (theme, tiny caches, auto clear). */
    @Test
    public void settingsWindowStoresItsDefaults() {
        PrefWnd wnd = Robolectric.buildActivity(PrefWnd.class).setup().get();
        SharedPreferences prefs = PrefWnd.SettingsFragment.getPrefs(wnd);
        assertEquals("2", prefs.getString("app_theme2", null));
        assertTrue(prefs.getBoolean("ignore_tiny_cache2", false));
        assertEquals("0", prefs.getString("auto_clear_during", null));
    }

    /** The theme picked in Settings by its label is the next screen's theme and the row's summary. */
    @Test
    public void pickedThemeShowsOnTheNextScreenAndInTheSummary() {
        PrefWnd wnd = Robolectric.buildActivity(PrefWnd.class).setup().get();
        ListPreference theme = wnd.getPrefFragment().getPreferenceManager().findPreference("app_theme2");
        theme.performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment picker = (DialogFragment) wnd.getSupportFragmentManager()
                .findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG");
        ((AlertDialog) picker.requireDialog()).getListView()
                .performItemClick(null, Arrays.asList(theme.getEntries()).indexOf("Dark"), 0);
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(wnd).getNextStartedActivity();
        assertEquals(DashboardWnd.class.getName(), next.getComponent().getClassName());
        DashboardWnd board = Robolectric.buildActivity(DashboardWnd.class, next).setup().get();
        TypedValue light = new TypedValue();
        board.getTheme().resolveAttribute(androidx.appcompat.R.attr.isLightTheme, light, true);
        assertEquals(0, light.data);
        PrefWnd again = Robolectric.buildActivity(PrefWnd.class).setup().get();
        assertEquals("Dark", again.getPrefFragment().getPreferenceManager().findPreference("app_theme2")
                .getSummary().toString());
    }

    /**
     * The I/O folder picked in the system's folder picker is stored, but only when the picker
     * granted both reading and writing; otherwise the reason is shown and the old folder stays.
     */
    @Test
    public void ioFolderIsStoredOnlyWithReadAndWriteAccess() {
        ActivityController<PrefWnd> ctl = Robolectric.buildActivity(PrefWnd.class).setup();
        PrefWnd wnd = ctl.get();
        SharedPreferences prefs = PrefWnd.SettingsFragment.getPrefs(wnd);
        String before = prefs.getString("io_path", null);
        Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3ABackup");
        wnd.getPrefFragment().getPreferenceManager().findPreference("io_path").performClick();
        Intent pick = shadowOf(wnd).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.getAction());
        ctl.pause();
        shadowOf(wnd).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(tree).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        ctl.resume();
        ShadowLooper.idleMainLooper();
        assertEquals(before, prefs.getString("io_path", null));
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains(tree.toString()));
        ctl.pause();
        shadowOf(wnd).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(tree)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
        ctl.resume();
        assertEquals(tree.toString(), prefs.getString("io_path", null));
    }

    /** The ignored-apps export writes the ignored packages to the I/O folder. */
    @Test
    public void ignoredAppsExportWritesTheList() throws Exception {
        File io = new File(RuntimeEnvironment.getApplication().getFilesDir(), "io");
        assertTrue(io.mkdirs());
        PrefWnd.SettingsFragment.getPrefs(RuntimeEnvironment.getApplication()).edit()
                .putString("io_path", Uri.fromFile(io).toString()).commit();
        IgnoredAppsStore.setIgnored("com.example.ignored", true);
        PrefWnd wnd = Robolectric.buildActivity(PrefWnd.class).setup().get();
        wnd.getPrefFragment().getPreferenceManager().findPreference("clear_cache_ignored_export").performClick();
        File csv = null;
        for (int i = 0; i < 200 && (csv == null || csv.length() == 0); i++) {
            ShadowLooper.idleMainLooper();
            File[] out = io.listFiles();
            csv = out == null || out.length == 0 ? null : new File(out[0], "clear_cache_ignored.csv");
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(new String(Files.readAllBytes(csv.toPath())).contains("com.example.ignored"));
        IgnoredAppsStore.setIgnored("com.example.ignored", false); // the store is static: leave it as found
    }

    /**
     * Saves a list as the export leaves it in the I/O folder, opens the import from the settings
     * window, taps the saved list and waits for the import's closing dialog.
     */
    static ClearCacheIgnoredImportWnd importSaved(String csv) throws Exception {
        File io = new File(RuntimeEnvironment.getApplication().getFilesDir(), "io");
        File saved = new File(io, "backup_ClearCacheIgnored_1");
        assertTrue(saved.mkdirs());
        Files.write(new File(saved, "clear_cache_ignored.csv").toPath(), csv.getBytes());
        PrefWnd.SettingsFragment.getPrefs(RuntimeEnvironment.getApplication()).edit()
                .putString("io_path", Uri.fromFile(io).toString()).commit();
        PrefWnd wnd = Robolectric.buildActivity(PrefWnd.class).setup().get();
        wnd.getPrefFragment().getPreferenceManager().findPreference("clear_cache_ignored_import").performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ClearCacheIgnoredImportWnd imp = Robolectric.buildActivity(ClearCacheIgnoredImportWnd.class, open).setup().get();
        RecyclerView list = imp.findViewById(R.id.recycle_view);
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
        for (int i = 0; i < 200 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        return imp;
    }

    /** The ignored-apps import reads a saved list back and replaces the stored one with it. */
    @Test
    public void ignoredAppsImportReadsTheListBack() throws Exception {
        IgnoredAppsStore.setIgnored("com.example.replaced", true);
        ClearCacheIgnoredImportWnd imp = importSaved("version=1\npackage\ncom.example.imported\n");
        boolean imported = IgnoredAppsStore.isIgnored("com.example.imported");
        boolean replaced = !IgnoredAppsStore.isIgnored("com.example.replaced");
        IgnoredAppsStore.setIgnored("com.example.imported", false); // the store is static: leave it as found
        IgnoredAppsStore.setIgnored("com.example.replaced", false);
        assertTrue(imported && replaced);
        assertTrue(imp.getSupportFragmentManager().findFragmentByTag("import_done") != null);
    }

    /**
     * With no I/O folder (none picked, and no shared storage for the default one) the
     * ignored-apps import opens with an empty, hidden list.
     */
    @Test
    public void ignoredAppsImportWithoutAnIoFolderShowsAnEmptyList() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNKNOWN); // the host has no shared storage
        PrefWnd wnd = Robolectric.buildActivity(PrefWnd.class).setup().get();
        wnd.getPrefFragment().getPreferenceManager().findPreference("clear_cache_ignored_import").performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ClearCacheIgnoredImportWnd imp = Robolectric.buildActivity(ClearCacheIgnoredImportWnd.class, open).setup().get();
        LiveData<?> dirs = imp.viewModel.getValue().ignoredDirs; // the folder load publishes null for "no folder"
        for (int i = 0; i < 200 && dirs.getValue() != null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        RecyclerView list = imp.findViewById(R.id.recycle_view);
        assertEquals(null, dirs.getValue());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, list.getVisibility());
    }

    /** A list saved by a newer version is not imported; the stored list stays and the reason is shown. */
    @Test
    public void ignoredAppsImportRefusesANewerList() throws Exception {
        IgnoredAppsStore.setIgnored("com.example.kept", true);
        importSaved("version=2\npackage\ncom.example.imported\n");
        boolean kept = IgnoredAppsStore.isIgnored("com.example.kept") && !IgnoredAppsStore.isIgnored("com.example.imported");
        IgnoredAppsStore.setIgnored("com.example.kept", false);
        IgnoredAppsStore.setIgnored("com.example.imported", false);
        assertTrue(kept);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("import abort"));
    }

    /** First-run setup guides from its start page through the app's description and the permission request to its end. */
    @Test
    @SuppressWarnings("unchecked")
    public void setupGuidesThroughDescriptionAndPermissionsToItsEnd() {
        // The description is shown once per install and its flag lives in a static store: show it afresh.
        PrefsStore.Editor shown = CacheRegistry.Holder.INSTANCE.getStore("AppSetupShowDescFrg").new Editor();
        shown.putBoolean("d", false);
        shown.apply(true);
        ActivityController<AppSetupWnd> ctl = Robolectric.buildActivity(AppSetupWnd.class).setup();
        AppSetupWnd wnd = ctl.get();
        Button next = ((Lazy<Button>) wnd.primaryButton).getValue();
        next.performClick();
        ShadowLooper.idleMainLooper();
        Intent desc = shadowOf(wnd).getNextStartedActivity();
        assertEquals(AboutWnd.class.getName(), desc.getComponent().getClassName());
        ctl.pause();
        shadowOf(wnd).receiveResult(desc, Activity.RESULT_OK, null);
        ctl.resume();
        next.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(wnd.getSupportFragmentManager().findFragmentById(R.id.setup_fragment_container) instanceof PermissionSetupStep);
        next.performClick();
        ShadowLooper.idleMainLooper();
        Intent ask = shadowOf(wnd).getNextStartedActivity();
        assertEquals(RuntimePermissionsWnd.class.getName(), ask.getComponent().getClassName());
        ShadowSettings.setCanDrawOverlays(true);
        ctl.pause();
        shadowOf(wnd).receiveResult(ask, Activity.RESULT_OK, null);
        ctl.resume();
        ShadowLooper.idleMainLooper();
        next.performClick();
        assertTrue(wnd.isFinishing());
    }

    /**
     * A special permission is asked for on its settings screen; once the user allows it there,
     * the permission window (after its short wait) reports success to its caller.
     */
    @Test
    public void overlayPermissionGrantedOnItsSettingsScreenIsReported() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RuntimePermissionsWnd.class)
                .putExtra(RuntimePermissionsWnd.EXTRA_PERMISSIONS, RuntimePermissionsWnd.getOverlayPermissions());
        ActivityController<RuntimePermissionsWnd> ctl = Robolectric.buildActivity(RuntimePermissionsWnd.class, open).setup();
        RuntimePermissionsWnd wnd = ctl.get();
        Intent settings = shadowOf(wnd).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        ShadowSettings.setCanDrawOverlays(true);
        ctl.pause();
        shadowOf(wnd).receiveResult(settings, Activity.RESULT_CANCELED, null);
        ctl.resume();
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        assertTrue(wnd.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(wnd).getResultCode());
    }

    /** The about window's licences page shows the bundled licences file. */
    @Test
    public void aboutWindowShowsTheBundledLicences() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AboutWnd.class).putExtra("sp", 4);
        AboutWnd wnd = Robolectric.buildActivity(AboutWnd.class, open).setup().get();
        assertEquals("file:///android_asset/oss_licenses.htm", shadowOf(wnd.webView).getLastLoadedUrl());
    }

    /** The permissions list shows a runtime permission's state as it is granted. */
    @Test
    public void permissionsListShowsAGrantedPermission() {
        ActivityController<ManagePermissionsWnd> ctl = Robolectric.buildActivity(ManagePermissionsWnd.class).setup();
        ManagePermissionsWnd wnd = ctl.get();
        int row = -1;
        for (int i = 0; i < wnd.items.size(); i++) {
            if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(wnd.items.get(i).name)) {
                row = i;
            }
        }
        ListView list = wnd.findViewById(R.id.list_view);
        assertFalse(((SwitchCompat) wnd.adapter.getView(row, null, list).findViewById(R.id.onoff)).isChecked());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ctl.pause().resume();
        assertTrue(((SwitchCompat) wnd.adapter.getView(row, null, list).findViewById(R.id.onoff)).isChecked());
    }

    /** The log page shows the logged lines; "refresh" reloads it (the log store takes lines a few seconds after start). */
    @Test
    public void logPageShowsTheLoggedLines() throws InterruptedException {
        // The log store is opened once per process, in the data folder of the test that wrote first;
        // each test has its own folder, so the store is reopened in this one.
        RunLogHelper.logger.logger.cache = null;
        HistoryWnd wnd = Robolectric.buildActivity(HistoryWnd.class).setup().get();
        LogFacade.isAllowed(wnd, "settings test line");
        ShadowLooper.idleMainLooper();
        TextView page = ((LogPagerCtrl.LogFrg) wnd.getSupportFragmentManager().getFragments().get(0)).textView;
        for (int i = 0; i < 300 && !page.getText().toString().contains("settings test line"); i++) {
            shadowOf(wnd).clickMenuItem(R.id.menu_refresh);
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(page.getText().toString().startsWith("main\n==========="));
        assertTrue(page.getText().toString().contains("settings test line"));
    }

    /** Clearing the log page's log empties it: the logged lines no longer show. */
    @Test
    public void clearingTheLogPageEmptiesTheLog() throws InterruptedException {
        RunLogHelper.logger.logger.cache = null;
        HistoryWnd wnd = Robolectric.buildActivity(HistoryWnd.class).setup().get();
        LogFacade.isAllowed(wnd, "line to clear");
        LogPagerCtrl.LogFrg page = (LogPagerCtrl.LogFrg) wnd.getSupportFragmentManager().getFragments().get(0);
        for (int i = 0; i < 300 && !page.getMainLog(wnd).contains("line to clear"); i++) {
            Thread.sleep(50);
        }
        assertTrue(page.getMainLog(wnd).contains("line to clear"));
        page.clearMainLog(wnd.getApplicationContext());
        for (int i = 0; i < 100 && page.getMainLog(wnd).contains("line to clear"); i++) {
            Thread.sleep(50);
        }
        assertFalse(page.getMainLog(wnd).contains("line to clear"));
    }

    /** "Send log" in the log window hands the report (with the work status) and the log file to a mail app. */
    @Test
    public void sendLogMailsTheReport() throws Exception {
        HistoryWnd wnd = Robolectric.buildActivity(HistoryWnd.class).setup().get();
        shadowOf(wnd).clickMenuItem(R.id.menu_log);
        Intent chooser = null;
        for (int i = 0; i < 200 && chooser == null; i++) {
            ShadowLooper.idleMainLooper();
            chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(50);
        }
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_SUBJECT).endsWith(" log"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Please describe the problem:"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("work num:"));
        Uri log = send.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(log)) {
            assertTrue(new String(in.readAllBytes()).contains("=== main log ==="));
        }
    }

    // ---- the about window through the HTML parser

    /**
     * "Share" in the about window sends the page's text without its markup. The page's
     * script hands the HTML to the window's JavaScript interface, as the WebView would.
     */
    @Test
    public void aboutWindowSharesThePageText() throws Exception {
        AboutWnd wnd = Robolectric.buildActivity(AboutWnd.class).setup().get();
        String html;
        try (InputStream in = wnd.getAssets().open("about.htm")) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Object page = shadowOf(wnd.webView).getJavascriptInterface("JSblAboutWndCallback");
        Method getContent = page.getClass().getMethod("GetContent", String.class);
        getContent.setAccessible(true);
        getContent.invoke(page, html);

        shadowOf(wnd).clickMenuItem(R.id.menu_about_action);

        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("This app finds and clears the cache of installed apps"));
        assertTrue(text.contains("* What's new\n"));
        assertFalse(text.contains("<"));
    }
}
