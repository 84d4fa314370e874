package com.lorsaza.gphone.acc.acs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityWindowInfo;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import com.lorsaza.gphone.acc.main.MultiProcessPreferencesManager;
import com.lorsaza.gphone.acc.main.PersistentToastPipWnd;
import com.lorsaza.gphone.acc.main.PersistentToastSrvc;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.free.MainApp;
import com.lorsaza.gphone.acc.wnd.BatchTaskPrefWnd;
import com.lorsaza.gphone.acc.wnd.OpenDlgWnd;
import android.content.DialogInterface;
import androidx.fragment.app.DialogFragment;

import org.json.JSONObject;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import unnamed.AdBaseFragment;
import unnamed.CancelTaskEvent;
import unnamed.EventBusHolder;
import unnamed.PreferencesProvider;
import unnamed.ViewFinder;

/**
 * Area C (accessibility automation): the clearing engine runs on Robolectric's accessibility
 * stand-ins. The test builds the Settings pages as node trees with the labels that the engine
 * reads from the Settings app's string resources, and reads back its clicks and broadcasts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApp.class)
public class AcsJobsTest {
    private static final String SETTINGS = "com.android.settings";
    private static final String TARGET = "com.example.cached";

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // the multi-process store of the manifest, which holds the engine's command and state
        final ProviderInfo provider = new ProviderInfo();
        provider.authority = app.getPackageName() + ".MultiProcessPreferencesProvider";
        provider.processName = app.getPackageName();
        Robolectric.buildContentProvider(MultiProcessPreferencesManager.class).create(provider);
        AutoAccessSrvc.storageMode = 1;
        PersistentToastSrvc.running = null; // a tip shown by an earlier test
        installSettingsApp();
    }

    @After
    public void tearDown() {
        ShadowPackageManager.resources.remove(SETTINGS);
    }

    /** Command 2 taps "Storage & cache" on App Info, then "Clear cache", and reports success. */
    @Test
    public void clearCacheCommandTapsThroughAppInfoAndReportsSuccess() throws Exception {
        AutoAccessSrvc.setLastPkg(app, TARGET);
        AutoAccessSrvc.setCmdState(app, AutoAccessSrvc.CmdClearCacheBtn, false);
        final AutoAccessSrvc srvc = Robolectric.setupService(AutoAccessSrvc.class);
        final AccessibilityNodeInfo storageRow = row("Storage & cache");
        showPage(srvc, storageRow);
        waitFor(() -> shadowOf(storageRow).getPerformedActions().contains(AccessibilityNodeInfo.ACTION_CLICK));

        // Storage page: the "Clear cache" button
        final AccessibilityNodeInfo clearCache = node(Button.class, "Clear cache", SETTINGS + ":id/button2");
        clearCache.setClickable(true);
        final AccessibilityNodeInfo clearData = node(Button.class, "Clear storage", SETTINGS + ":id/button1");
        clearData.setClickable(true);
        final AccessibilityNodeInfo storagePage = node(FrameLayout.class, null, null);
        shadowOf(storagePage).addChild(clearData);
        shadowOf(storagePage).addChild(clearCache);
        shadowOf(srvc).setWindows(Collections.singletonList(window(storagePage)));
        srvc.onAccessibilityEvent(windowEvent());
        // the finish broadcast is the engine's last word on the command
        waitFor(() -> lastBroadcast(AutoAccessSrvc.ActionFinished) != null);

        assertEquals(AutoAccessSrvc.RS_FinishedSuccess, AutoAccessSrvc.getRunState(app));
        assertTrue(shadowOf(clearCache).getPerformedActions().contains(AccessibilityNodeInfo.ACTION_CLICK));
        assertFalse(shadowOf(clearData).getPerformedActions().contains(AccessibilityNodeInfo.ACTION_CLICK));
        assertEquals(AutoAccessSrvc.CmdNone, AutoAccessSrvc.getCmd(app));
        final Intent finished = lastBroadcast(AutoAccessSrvc.ActionFinished);
        assertNotNull(finished);
        assertTrue(finished.getBooleanExtra("sc", false));
        assertEquals(TARGET, finished.getStringExtra("ap"));
        srvc.onDestroy();
    }

    /** Command 3 opens internal storage, then "Cached data", and confirms the dialog with its OK button. */
    @Test
    public void clearAllCacheCommandConfirmsTheCachedDataDialog() throws Exception {
        AutoAccessSrvc.setCmdState(app, AutoAccessSrvc.CmdClearAllCache, false);
        final AutoAccessSrvc srvc = Robolectric.setupService(AutoAccessSrvc.class);
        final AccessibilityNodeInfo internal = row("Internal shared storage");
        showPage(srvc, internal);
        waitFor(() -> shadowOf(internal).getPerformedActions().contains(AccessibilityNodeInfo.ACTION_CLICK));
        final AccessibilityNodeInfo cached = row("Cached data");
        showPage(srvc, cached);
        waitFor(() -> shadowOf(cached).getPerformedActions().contains(AccessibilityNodeInfo.ACTION_CLICK));
        final AccessibilityNodeInfo ok = node(Button.class, "OK", "android:id/button1");
        ok.setClickable(true);
        showPage(srvc, ok);
        waitFor(() -> lastBroadcast(AutoAccessSrvc.ActionFinished) != null);

        assertTrue(shadowOf(ok).getPerformedActions().contains(AccessibilityNodeInfo.ACTION_CLICK));
        assertEquals(AutoAccessSrvc.RS_FinishedSuccess, AutoAccessSrvc.getRunState(app));
        assertTrue(lastBroadcast(AutoAccessSrvc.ActionFinished).getBooleanExtra("sc", false));
        // the waits between the pages are reported as "#count, ... seconds"
        assertTrue(lastBroadcast(AutoAccessSrvc.ActionProgressUpdated).getStringExtra("pm").matches("#\\d+, .+ \\d+s"));
        srvc.onDestroy();
    }

    /** The accessibility engine's guard: with "don't keep activities" on, the user is asked to open developer settings; coming back reports OK. */
    @Test
    public void alwaysFinishActivitiesLeadsToDeveloperSettings() {
        final Host host = Robolectric.buildActivity(Host.class).setup().get();
        assertFalse(OpenDlgWnd.launchIfAlwaysFinish(host, 7));
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.ALWAYS_FINISH_ACTIVITIES, 1);
        assertTrue(OpenDlgWnd.launchIfAlwaysFinish(host, 7));
        final ActivityController<OpenDlgWnd> c = Robolectric.buildActivity(OpenDlgWnd.class, shadowOf(host).getNextStartedActivity()).setup();
        final OpenDlgWnd wnd = c.get();
        final DialogFragment dlg = (DialogFragment) wnd.getSupportFragmentManager().findFragmentByTag("dont_kill_act_dlg");
        ((android.app.AlertDialog) dlg.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        final Intent dev = shadowOf(wnd).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS, dev.getAction());

        shadowOf(wnd).receiveResult(dev, android.app.Activity.RESULT_CANCELED, null);
        c.pause().resume();
        assertTrue(wnd.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(wnd).getResultCode());
    }

    /** Arming a command enables the service, starts the run and clears the previous error. */
    @Test
    public void setCmdStateArmsAndDisarmsTheRun() {
        AutoAccessSrvc.saveError(app, "old failure", false);
        AutoAccessSrvc.setCmdState(app, AutoAccessSrvc.CmdClearAllCache, false);
        assertEquals(AutoAccessSrvc.CmdClearAllCache, AutoAccessSrvc.getCmd(app));
        assertTrue(AutoAccessSrvc.isServiceEnabled(app));
        assertEquals(AutoAccessSrvc.RS_Starting, AutoAccessSrvc.getRunState(app));
        assertNull(AutoAccessSrvc.getLastErr(app));

        AutoAccessSrvc.setRunState(app, AutoAccessSrvc.RS_Running);
        AutoAccessSrvc.setCmdState(app, AutoAccessSrvc.CmdNone, false);
        assertEquals(AutoAccessSrvc.CmdNone, AutoAccessSrvc.getCmd(app));
        // disarming keeps the run state for the caller to read
        assertEquals(AutoAccessSrvc.RS_Running, AutoAccessSrvc.getRunState(app));
    }

    /** A label in parentheses is a case-insensitive pattern; others compare case-insensitively as text. */
    @Test
    public void labelsMatchByPatternOrIgnoringCase() {
        final String or = AutoAccessSrvc.orPattern("Clear cache", null, "a.b", "Clear cache", ".*:id/button1");
        assertEquals("(" + Pattern.quote("Clear cache") + "|" + Pattern.quote("a.b") + "|.*:id/button1)", or);

        final AccessibilityNodeInfo root = node(FrameLayout.class, null, null);
        final AccessibilityNodeInfo one = node(TextView.class, "CLEAR CACHE", "x:id/one");
        final AccessibilityNodeInfo two = node(TextView.class, "axb", "x:id/two");
        shadowOf(root).addChild(one);
        shadowOf(root).addChild(two);

        assertEquals(1, ViewFinder.filterNodes(root, null, or, null, 0, -1).size());
        assertEquals(one, ViewFinder.filterNodes(root, "_any_", "clear cache", null, 0, -1).get(0));
        // "a.b" is quoted, so "axb" is no match
        assertNull(ViewFinder.filterNodes(root, "x:id/two", or, null, 0, -1));
        assertNull(ViewFinder.filterNodes(root, "x:id/one", "Clear data", null, 0, -1));
    }

    /** A Settings page whose labels the engine cannot read ends the command with the error recorded. */
    @Test
    public void unreadableSettingsLabelsAbortWithError() throws Exception {
        ShadowPackageManager.resources.put(SETTINGS,
                new LabelResources(app.getResources(), Collections.singletonMap("clear_cache_btn_text", "Clear cache")));
        AutoAccessSrvc.setLastPkg(app, TARGET);
        AutoAccessSrvc.setCmdState(app, AutoAccessSrvc.CmdClearCacheBtn, false);
        final AutoAccessSrvc srvc = Robolectric.setupService(AutoAccessSrvc.class);
        showPage(srvc, node(TextView.class, "Storage & cache", "android:id/title"));
        waitFor(() -> lastBroadcast(AutoAccessSrvc.ActionFinished) != null);

        assertEquals(AutoAccessSrvc.RS_FinishedFailed, AutoAccessSrvc.getRunState(app));
        assertEquals("Failed to init [Storage]", AutoAccessSrvc.getLastErr(app));
        assertEquals(AutoAccessSrvc.CmdNone, AutoAccessSrvc.getCmd(app));
        final Intent finished = lastBroadcast(AutoAccessSrvc.ActionFinished);
        assertNotNull(finished);
        assertFalse(finished.getBooleanExtra("sc", true));
        srvc.onDestroy();
    }

    /** Cancel from a progress window fails the run as the user's own doing. */
    @Test
    public void cancelFailsTheRunForTheUser() {
        AutoAccessSrvc.setLastPkg(app, TARGET);
        AutoAccessSrvc.setCmdState(app, AutoAccessSrvc.CmdClearCacheBtn, false);
        AutoAccessSrvc.doOnCreateStatic(app);

        assertEquals(AutoAccessSrvc.RS_FinishedFailed, AutoAccessSrvc.getRunState(app));
        assertEquals(AutoAccessSrvc.CmdNone, AutoAccessSrvc.getCmd(app));
        assertEquals(app.getString(2131886412), AutoAccessSrvc.getLastErr(app));
        final Intent finished = lastBroadcast(AutoAccessSrvc.ActionFinished);
        assertNotNull(finished);
        assertFalse(finished.getBooleanExtra("sc", true));
        assertTrue(finished.getBooleanExtra("cu", false));
    }

    /**
     * The batch window queues two apps in the tasker's store and starts the tasker. For
     * each app it opens App Info and arms command 2; the test answers as the engine does, with
     * ActionFinished2, one success and one failure. Each outcome is recorded per app.
     */
    @Test
    public void batchTaskerWalksQueuedAppsAndRecordsEachOutcome() throws Exception {
        final PreferencesProvider.ProcessPreferences store = BgBatchTaskerSrvc.getInstance().getStorage();
        final PreferencesProvider.ProcessPreferences.ProcessPreferencesEditor editor =
                new PreferencesProvider.ProcessPreferences.ProcessPreferencesEditor(store);
        for (String pkg : new String[]{"com.example.a", "com.example.b"}) {
            editor.putString(pkg, new JSONObject().put("e", "").put("c", 4096L).put("s", 0L).put("f", 0L).toString());
        }
        editor.putInt(0, "_a_");
        editor.putBoolean("_f_", false);
        editor.putLong(System.currentTimeMillis(), "_b_");
        editor.putBoolean("_s_", false);
        editor.apply();

        final ServiceController<BgBatchTaskerSrvc> controller = Robolectric.buildService(BgBatchTaskerSrvc.class).create();
        final BgBatchTaskerSrvc srvc = controller.get();
        controller.startCommand(0, 1);
        for (int i = 0; i < 2; ++i) {
            final Intent[] opened = new Intent[1];
            waitFor(() -> srvc.getPendingResult() != null && (opened[0] = nextStarted(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)) != null);
            final String pkg = opened[0].getData().getSchemeSpecificPart();
            assertEquals(pkg, AutoAccessSrvc.getLastPkg(app));
            assertEquals(AutoAccessSrvc.CmdClearCacheBtn, AutoAccessSrvc.getCmd(app));
            final boolean ok = "com.example.a".equals(pkg);
            if (!ok)
                AutoAccessSrvc.saveError(app, "Failed to find [Clear cache]", false);
            app.sendBroadcast(new Intent(AutoAccessSrvc.ActionFinished2).setPackage(app.getPackageName())
                    .putExtra("sc", ok).putExtra("cu", false).putExtra("ap", pkg));
        }
        waitFor(() -> lastBroadcast("com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc.ActionBatchTaskFinished2") != null);

        final TaskRecordStore.TaskRecord a = BgBatchTaskerSrvc.getInstance().getTask("com.example.a");
        final TaskRecordStore.TaskRecord b = BgBatchTaskerSrvc.getInstance().getTask("com.example.b");
        assertEquals("", a.error);
        assertTrue(a.finishedAt >= a.startedAt && a.startedAt > 0);
        assertEquals("Failed to find [Clear cache]", b.error);
        assertTrue(b.finishedAt > 0);
        // the run is marked done, so a second start does nothing
        assertTrue(store.getBoolean("_f_", false));
        assertNotNull(lastBroadcast("com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc.ActionAppFinished2"));
        assertEquals(AutoAccessSrvc.CmdNone, AutoAccessSrvc.getCmd(app));
        controller.destroy();
    }

    /** The batch window, sent an app, opens its App Info page in the foreground; "close" ends the window. */
    @Test
    public void batchWindowOpensAppInfoAndClosesOnRequest() throws Exception {
        final String base = "com.lorsaza.gphone.acc.acs.BgBatchTaskerWnd.";
        final ActivityController<BgBatchTaskerWnd> c = Robolectric.buildActivity(BgBatchTaskerWnd.class,
                new Intent(app, BgBatchTaskerWnd.class).setAction(base + "ActionOpenAppInfo").putExtra("pkg", TARGET)).setup();
        final Intent[] opened = new Intent[1];
        waitFor(() -> (opened[0] = nextStarted(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)) != null);
        assertEquals(TARGET, opened[0].getData().getSchemeSpecificPart());

        c.newIntent(new Intent(app, BgBatchTaskerWnd.class).setAction(base + "ActionCloseWnd"));
        waitFor(() -> c.get().isFinishing());
    }

    /**
     * On Android 10+ with picture-in-picture the wait overlay is the PiP window. It shows
     * "current / total", and Cancel fails the run and tells the batch window to stop.
     */
    @Test
    public void progressWindowShowsCountsAndCancelStopsTheRun() {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        final Host host = Robolectric.buildActivity(Host.class).setup().get();
        AutoAccessSrvc.setLastPkg(app, TARGET);
        AutoAccessSrvc.setCmdState(app, AutoAccessSrvc.CmdClearCacheBtn, false);
        PersistentWaitToastSrvc.updateProgress(host, 3, 10, "Clearing cache", "App A");
        final Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(AutoAccessPipWnd.class.getName(), started.getComponent().getClassName());

        final CancelListener listener = new CancelListener();
        EventBusHolder.bus.register(listener);
        final ActivityController<AutoAccessPipWnd> pip = Robolectric.buildActivity(AutoAccessPipWnd.class, started).setup();
        final AutoAccessPipWnd wnd = pip.get();
        assertEquals("3", ((TextView) wnd.findViewById(R.id.current)).getText().toString());
        assertEquals("/ 10", ((TextView) wnd.findViewById(R.id.total)).getText().toString());
        assertEquals("Clearing cache", ((TextView) wnd.findViewById(R.id.title)).getText().toString());
        assertEquals("App A", ((TextView) wnd.findViewById(R.id.subtitle)).getText().toString());

        app.sendBroadcast(new Intent(AutoAccessPipWnd.actionCancel).setPackage(app.getPackageName()));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(wnd.isFinishing());
        assertTrue(listener.cancelled);
        assertEquals(AutoAccessSrvc.RS_FinishedFailed, AutoAccessSrvc.getRunState(app));
        assertTrue(lastBroadcast(AutoAccessSrvc.ActionFinished).getBooleanExtra("cu", false));
        EventBusHolder.bus.unregister(listener);
    }

    /** Without picture-in-picture the persistent tip is an overlay window; its close button takes it down. */
    @Test
    public void persistentTipShowsAsOverlayAndCloseRemovesIt() {
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        final Host host = Robolectric.buildActivity(Host.class).setup().get();
        PersistentToastSrvc.show(host, "Tap Internal storage");
        final Intent started = shadowOf(host).getNextStartedService();
        assertEquals(PersistentToastSrvc.class.getName(), started.getComponent().getClassName());

        final PersistentToastSrvc srvc = Robolectric.buildService(PersistentToastSrvc.class, started).create().startCommand(0, 1).get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(srvc.layout.isAttachedToWindow());
        assertEquals("Tap Internal storage", srvc.textView.getText().toString());
        srvc.layout.findViewById(R.id.btn_toast_close).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(srvc.layout.isAttachedToWindow());
        assertTrue(shadowOf(srvc).isStoppedBySelf());
    }

    /** With picture-in-picture the persistent tip is the PiP window, and hide closes it. */
    @Test
    public void persistentTipShowsInPipWindowAndHideClosesIt() {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        shadowOf(app).grantPermissions("com.lorsaza.gphone.permission.PICTURE_IN_PICTURE");
        final Host host = Robolectric.buildActivity(Host.class).setup().get();
        PersistentToastSrvc.show(host, "Tap Internal storage");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        final Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PersistentToastPipWnd.class.getName(), started.getComponent().getClassName());

        final PersistentToastPipWnd wnd = Robolectric.buildActivity(PersistentToastPipWnd.class, started).setup().get();
        assertEquals("Tap Internal storage", ((TextView) wnd.findViewById(R.id.title)).getText().toString());
        PersistentToastSrvc.hide(host);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(wnd.isFinishing());
    }

    /**
     * The batch-task preferences window offers the "done" notification; from Android 8 its
     * sound is set in the notification channel, whose settings page the window opens. The
     * clear-cache mode stored beside it picks the label the batch window shows.
     */
    @Test
    public void batchTaskPrefsOpenTheDoneChannelAndLabelTheMode() {
        final BatchTaskPrefWnd wnd = Robolectric.buildActivity(BatchTaskPrefWnd.class).setup().get();
        final androidx.preference.PreferenceManager mgr = wnd.getPrefFragment().getPreferenceManager();
        assertNotNull(mgr.findPreference("batch_task_done_noty"));
        // the pre-Android-8 ringtone group is gone
        assertNull(mgr.findPreference("batch_task_done_noty_ringtone"));
        assertTrue(mgr.findPreference("batch_task_done_noty_addl_settings_v26").getOnPreferenceClickListener()
                .onPreferenceClick(mgr.findPreference("batch_task_done_noty_addl_settings_v26")));
        final Intent opened = shadowOf(wnd).getNextStartedActivity();
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, opened.getAction());
        assertEquals("batch_task_done", opened.getStringExtra(Settings.EXTRA_CHANNEL_ID));

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        assertEquals(app.getString(2131886140), BatchTaskPrefWnd.getClearCacheLabel(wnd));
        prefs.edit().putInt("batch_task_clear_cache_mode", 0).commit();
        assertEquals(app.getString(2131886914, app.getString(2131886143), app.getString(2131886144)),
                BatchTaskPrefWnd.getClearCacheLabel(wnd));
        prefs.edit().putInt("batch_task_clear_cache_mode", 7).commit();
        assertEquals("", BatchTaskPrefWnd.getClearCacheLabel(wnd));
    }

    /** A window of the program that asks for the overlay (the batch window's role). */
    public static final class Host extends AdBaseFragment {
    }

    public static final class CancelListener {
        boolean cancelled;

        public void onEvent(CancelTaskEvent e) {
            cancelled = true;
        }
    }

    private Intent nextStarted(String action) {
        final Intent i = shadowOf(app).getNextStartedActivity();
        return (i != null && action.equals(i.getAction())) ? i : null;
    }

    // --- the host's stand-ins ---

    /** The Settings app, whose string resources carry the labels the engine looks for. */
    private void installSettingsApp() {
        final PackageInfo info = new PackageInfo();
        info.packageName = SETTINGS;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = SETTINGS;
        shadowOf(app.getPackageManager()).installPackage(info);
        final Map<String, String> labels = new HashMap<>();
        labels.put("storage_settings_for_app", "Storage & cache");
        labels.put("storage_settings", "Storage");
        labels.put("clear_cache_btn_text", "Clear cache");
        labels.put("storage_internal", "Internal shared storage");
        labels.put("storage_detail_cached", "Cached data");
        ShadowPackageManager.resources.put(SETTINGS, new LabelResources(app.getResources(), labels));
    }

    /** Resources of another package: named strings only. */
    static final class LabelResources extends Resources {
        private final Map<Integer, String> byId = new HashMap<>();
        private final Map<String, Integer> byName = new HashMap<>();

        @SuppressWarnings("deprecation")
        LabelResources(Resources base, Map<String, String> labels) {
            super(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
            int id = 0x7f7f0001;
            for (Map.Entry<String, String> e : labels.entrySet()) {
                byName.put(e.getKey(), id);
                byId.put(id++, e.getValue());
            }
        }

        @Override
        public int getIdentifier(String name, String defType, String defPackage) {
            final Integer id = "string".equals(defType) && SETTINGS.equals(defPackage) ? byName.get(name) : null;
            return id == null ? 0 : id;
        }

        @Override
        public String getString(int id) {
            final String s = byId.get(id);
            if (s == null)
                throw new NotFoundException("#" + Integer.toHexString(id));
            return s;
        }
    }

    private static AccessibilityNodeInfo node(Class<?> cls, String text, String viewId) {
        final AccessibilityNodeInfo ni = AccessibilityNodeInfo.obtain();
        ni.setPackageName(SETTINGS);
        ni.setClassName(cls.getName());
        ni.setText(text);
        ni.setViewIdResourceName(viewId);
        ni.setEnabled(true);
        ni.setVisibleToUser(true);
        return ni;
    }

    /** A clickable Settings row holding its title. */
    private static AccessibilityNodeInfo row(String title) {
        final AccessibilityNodeInfo row = node(LinearLayout.class, null, null);
        row.setClickable(true);
        shadowOf(row).addChild(node(TextView.class, title, "android:id/title"));
        return row;
    }

    /** Shows a page holding the given node as the active window and tells the engine. */
    private static void showPage(AutoAccessSrvc srvc, AccessibilityNodeInfo child) {
        final AccessibilityNodeInfo page = node(FrameLayout.class, null, null);
        shadowOf(page).addChild(child);
        shadowOf(srvc).setWindows(Collections.singletonList(window(page)));
        srvc.onAccessibilityEvent(windowEvent());
    }

    private static AccessibilityWindowInfo window(AccessibilityNodeInfo root) {
        final AccessibilityWindowInfo w = AccessibilityWindowInfo.obtain();
        shadowOf(w).setType(AccessibilityWindowInfo.TYPE_APPLICATION);
        shadowOf(w).setActive(true);
        shadowOf(w).setRoot(root);
        return w;
    }

    private static AccessibilityEvent windowEvent() {
        final AccessibilityEvent e = new AccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        e.setPackageName(SETTINGS);
        return e;
    }

    private Intent lastBroadcast(String action) {
        final List<Intent> sent = shadowOf(app).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; --i) {
            if (action.equals(sent.get(i).getAction()))
                return sent.get(i);
        }
        return null;
    }

    interface Condition {
        boolean holds();
    }

    /** The engine works on its own handler thread; the main looper is idled while waiting. */
    private static void waitFor(Condition c) throws InterruptedException {
        final long end = System.currentTimeMillis() + 60_000;
        while (!c.holds()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
