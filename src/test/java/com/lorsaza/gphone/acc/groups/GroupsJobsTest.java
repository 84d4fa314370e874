package com.lorsaza.gphone.acc.groups;

import com.lorsaza.gphone.acc.AppsDbReset;
import com.lorsaza.gphone.acc.WorkManagerReset;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.os.storage.IStorageManager;
import android.os.storage.StorageManager;
import android.os.storage.VolumeInfo;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.dash.DashboardWnd;
import com.lorsaza.gphone.acc.group.MyAppsDb;
import com.lorsaza.gphone.acc.group.ui.AppGroupsImportWnd;
import com.lorsaza.gphone.acc.group.ui.EditAppsOfGroupsWnd;
import com.lorsaza.gphone.acc.group.ui.GroupNameInputDlg;
import com.lorsaza.gphone.acc.group.ui.ManageAppGroupsWnd;
import com.lorsaza.gphone.acc.group.ui.ShowAppsOfGroupsWnd;
import com.lorsaza.gphone.acc.group.ui.MySelectDirWnd;
import com.lorsaza.gphone.acc.wnd.PrefWnd;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppGroupsDialog;
import unnamed.AppPackageInfo;
import unnamed.AppsOfGroupsViewModel;
import unnamed.CacheGroup;
import unnamed.CacheSizeTask;
import unnamed.ConfirmDialogFragment4;
import unnamed.LicenseState;
import unnamed.LocaleHelper;

/**
 * App groups and the apps database from the program's own start: the dashboard
 * that the launcher's wizard opens sizes the apps, its "app groups" row opens the apps of the
 * groups, a long press there offers the add button to the edit window, whose menu opens the
 * groups window; the settings export and import the groups; package broadcasts keep the
 * package table in step.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupsJobsTest {
    @Rule
    public final AppsDbReset appsDb = new AppsDbReset();
    private Application app;
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /** The intent of the window that {@link #follow} opened last. */
    private Intent lastStarted;

    /**
     * The host as a phone is: usage access given, no volumes besides the device's own storage, and
     * the storage-stats service knows the sizes of this app; the work manager is this test's app's
     * (the size calculations run as its work).
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        CacheSizeTask.setCalcRunning(false); // a calculation an earlier class's app left unfinished
        WorkManagerReset.forApp(app);
        shadowOf(app).grantPermissions("android.permission.PACKAGE_USAGE_STATS");
        StorageManager sm = app.getSystemService(StorageManager.class);
        Object service = ReflectionHelpers.getField(sm, "mStorageManager");
        ReflectionHelpers.setField(sm, "mStorageManager", Proxy.newProxyInstance(
                IStorageManager.class.getClassLoader(), new Class<?>[]{IStorageManager.class},
                (proxy, method, args) -> method.getName().equals("getVolumes")
                        ? new VolumeInfo[0] : method.invoke(service, args)));
        sizes(app.getPackageName());
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
        // a calculation this test's windows started ends before the next test's app
        waitFor(() -> !CacheSizeTask.isCalculating());
        LicenseState.purchased.set(false);
    }

    /** The host's storage-stats service gives each package 5 MB of code, 2 MB of data and 1 MB of cache. */
    private void sizes(String... pkgs) {
        for (String pkg : pkgs) {
            StorageStats stats = new StorageStats();
            ReflectionHelpers.setField(stats, "codeBytes", 5L << 20);
            ReflectionHelpers.setField(stats, "dataBytes", 3L << 20);
            ReflectionHelpers.setField(stats, "cacheBytes", 1L << 20);
            shadowOf(app.getSystemService(StorageStatsManager.class))
                    .addStorageStats(StorageManager.UUID_DEFAULT, pkg, android.os.Process.myUserHandle(), stats);
        }
    }

    /** The dashboard, as the launcher's wizard opens it at its end (its size calculation starts). */
    private DashboardWnd dashboard() {
        return launch(DashboardWnd.class, null);
    }

    /** Performs the click and opens the window of the given class that it started. */
    private <T extends Activity> T follow(Activity from, Runnable click, Class<T> cls) {
        shadowOf(from).clearNextStartedActivities();
        lastStarted = null;
        click.run();
        waitFor(() -> {
            for (Intent next; lastStarted == null && (next = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (cls.getName().equals(next.getComponent().getClassName())) {
                    lastStarted = next;
                }
            }
            return lastStarted != null;
        });
        return launch(cls, lastStarted);
    }

    /** The system's return to the window that opened the last one: paused meanwhile, it gets that one's result and resumes. */
    private void backTo(Activity wnd) {
        ActivityController<?> c = controllers.stream().filter(it -> it.get() == wnd).findFirst().get();
        c.pause();
        shadowOf(wnd).receiveResult(lastStarted, Activity.RESULT_CANCELED, null);
        c.resume();
        settle();
    }

    /** The dashboard's "app groups" row: the apps of the groups, once listed. */
    private ShowAppsOfGroupsWnd groupsFromTheDashboard() {
        DashboardWnd board = dashboard();
        ShowAppsOfGroupsWnd wnd = follow(board, () -> board.findViewById(R.id.opt_app_groups).performClick(), ShowAppsOfGroupsWnd.class);
        waitFor(() -> !wnd.appsFragment.items.isEmpty());
        return wnd;
    }

    private static int indexOf(List<AppPackageInfo> items, String pkg) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).packageName.equals(pkg)) {
                return i;
            }
        }
        return -1;
    }

    /** A long press on the app in the list, as the user's finger gives it. */
    private static void longPress(ListView list, List<AppPackageInfo> items, String pkg) {
        int row = indexOf(items, pkg);
        list.getOnItemLongClickListener().onItemLongClick(list, null, row, row);
        settle();
    }

    /** The edit window from the apps of the groups: a long press on the app, then the add button. */
    private EditAppsOfGroupsWnd editFrom(ShowAppsOfGroupsWnd wnd, String pkg) {
        View add = wnd.findViewById(R.id.add_floating_button);
        assertEquals(View.GONE, add.getVisibility()); // until apps are selected
        longPress(wnd.appsFragment.getListView(), wnd.appsFragment.items, pkg);
        assertEquals(View.VISIBLE, add.getVisibility());
        EditAppsOfGroupsWnd edit = follow(wnd, add::performClick, EditAppsOfGroupsWnd.class);
        waitFor(() -> indexOf(edit.appsFragment.items, pkg) >= 0);
        return edit;
    }

    /**
     * Taps the app in the edit window, ticks or unticks the named groups in its dialog and saves;
     * returns the groups that the dialog showed ticked when it opened.
     */
    private List<String> toggleGroups(EditAppsOfGroupsWnd edit, String pkg, String... groups) {
        ListView list = edit.appsFragment.getListView();
        int row = indexOf(edit.appsFragment.items, pkg);
        list.performItemClick(null, row, row);
        settle();
        AppGroupsDialog dlg = (AppGroupsDialog) edit.getSupportFragmentManager().findFragmentByTag("gif");
        List<String> ticked = new ArrayList<>();
        for (int i = 0; i < dlg.checked.length; i++) {
            if (dlg.checked[i]) {
                ticked.add(dlg.groups.get(i).name);
            }
        }
        for (String name : groups) {
            int i = dlg.groups.indexOf(groupNamed(name));
            ((ListView) dlg.root).performItemClick(null, i, i);
        }
        dlg.firstButton.performClick();
        waitFor(() -> edit.getSupportFragmentManager().findFragmentByTag("gif") == null);
        return ticked;
    }

    // ---- browse apps by group

    /**
     * The dashboard's "app groups" row opens the apps under "all apps", sorted by label
     * (case ignored), with the app count that the list's load computes in the group spinner.
     */
    @Test
    public void dashboardOpensTheAppsOfTheGroupsWithTheirCount() {
        installLaunchable("Beta", "alpha");
        ShowAppsOfGroupsWnd wnd = groupsFromTheDashboard();
        Spinner spinner = wnd.findViewById(R.id.groups_list);
        waitFor(() -> wnd.appsFragment.items.size() == 3 && spinner.getCount() == 3);

        assertEquals("* " + app.getString(R.string.group_all_apps) + " (3)", spinner.getSelectedItem());
        assertEquals(app.getString(R.string.my_app_group) + "1", spinner.getItemAtPosition(1)); // no app in it yet
        assertTrue(indexOf(wnd.appsFragment.items, "org.example.alpha") < indexOf(wnd.appsFragment.items, "org.example.beta"));
    }

    // ---- assign apps to groups

    /**
     * A long press locks the group spinner and shows the add button, which opens the edit
     * window; there the app is put in one group, then, with that group ticked, moved to the
     * other. Back in the apps of the groups, the spinner counts it in its group, whose list
     * holds it alone.
     */
    @Test
    public void anAppPutInAGroupIsCountedAndListedThere() {
        installLaunchable("Beta");
        String beta = "org.example.beta";
        String group1 = app.getString(R.string.my_app_group) + "1";
        String group2 = app.getString(R.string.my_app_group) + "2";
        ShowAppsOfGroupsWnd wnd = groupsFromTheDashboard();
        Spinner spinner = wnd.findViewById(R.id.groups_list);
        EditAppsOfGroupsWnd edit = editFrom(wnd, beta);
        assertFalse(spinner.isEnabled());

        assertEquals(List.of(), toggleGroups(edit, beta, group2));
        waitFor(() -> query("SELECT G.group_name FROM _pkg_group AS PG JOIN _pkg AS P ON PG.pid = P.pid"
                + " JOIN _group AS G ON PG.gid = G.gid WHERE P.pkg_name = ?", beta).equals(List.of(group2)));
        AppPackageInfo item = edit.appsFragment.items.get(indexOf(edit.appsFragment.items, beta));
        waitFor(() -> edit.appsFragment.getGroupsOfApp(item).equals(List.of(groupNamed(group2)))); // the list reloaded
        assertEquals(List.of(group2), toggleGroups(edit, beta, group2, group1));
        waitFor(() -> query("SELECT G.group_name FROM _pkg_group AS PG JOIN _pkg AS P ON PG.pid = P.pid"
                + " JOIN _group AS G ON PG.gid = G.gid WHERE P.pkg_name = ?", beta).equals(List.of(group1)));
        backTo(wnd);

        waitFor(() -> spinner.isEnabled() && (group1 + " (1)").equals(spinner.getItemAtPosition(1)));
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 1, 1);
        waitFor(() -> wnd.appsFragment.items.size() == 1 && beta.equals(wnd.appsFragment.items.get(0).packageName));
    }

    // ---- create, rename and delete groups

    /**
     * The edit window's menu opens the groups window, where a tap on a group renames it;
     * a new group is for the pro licence, which an unpaid app is offered.
     */
    @Test
    public void theEditWindowsMenuOpensTheGroupsWindowThatRenamesAGroup() {
        String group1 = app.getString(R.string.my_app_group) + "1";
        EditAppsOfGroupsWnd edit = editFrom(groupsFromTheDashboard(), app.getPackageName());
        assertTrue(shadowOf(edit).getOptionsMenu().findItem(R.id.menu_add_group).isVisible());
        ManageAppGroupsWnd groups = follow(edit, () -> shadowOf(edit).clickMenuItem(R.id.menu_add_group), ManageAppGroupsWnd.class);
        RecyclerView rows = groups.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);

        rows.getChildAt(0).performClick();
        settle();
        GroupNameInputDlg dlg = (GroupNameInputDlg) groups.getSupportFragmentManager().findFragmentByTag(GroupNameInputDlg.TAG);
        EditText name = dlg.getDialog().findViewById(2131296666);
        assertEquals(group1, name.getText().toString());
        name.setText("Work");
        dlg.firstButton.performClick();
        waitFor(() -> groupNamed("Work") != null && groupNamed(group1) == null);

        groups.findViewById(R.id.add_floating_button).performClick();
        settle();
        assertEquals(app.getString(2131886403), latestDialogMessage());
    }

    /**
     * Renaming a group while a load runs: a group picked in the apps of the groups loads them; the
     * load reads the groups and, held by the executor as it hands them on, still runs when the groups
     * window renames that group. The reload that the rename asks for meanwhile runs after the load.
     */
    @Test
    public void aGroupRenamedWhileTheAppsOfTheGroupsLoadIsShownAfterThatLoad() {
        String group1 = app.getString(R.string.my_app_group) + "1";
        ShowAppsOfGroupsWnd wnd = groupsFromTheDashboard();
        AppsOfGroupsViewModel vm = wnd.getAppsViewModel();
        Spinner spinner = wnd.findViewById(R.id.groups_list);
        waitFor(() -> spinner.getCount() == 3 && !vm.running.get());
        ManageAppGroupsWnd groups = launch(ManageAppGroupsWnd.class, null);
        RecyclerView rows = groups.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        long id = groupNamed(group1).id;
        Runnable handOn = ReflectionHelpers.getField(vm.getGroups(), "mPostValueRunnable");
        CountDownLatch read = new CountDownLatch(1);
        Semaphore go = new Semaphore(0);
        ArchTaskExecutor.getInstance().setDelegate(new DefaultTaskExecutor() {
            @Override
            public void postToMainThread(Runnable runnable) {
                if (runnable == handOn && vm.getActiveGroupId() == id && read.getCount() > 0) {
                    read.countDown();
                    go.acquireUninterruptibly();
                }
                super.postToMainThread(runnable);
            }
        });
        try {
            spinner.setSelection(1);
            waitFor(() -> read.getCount() == 0);
            rows.getChildAt(0).performClick();
            settle();
            GroupNameInputDlg dlg = (GroupNameInputDlg) groups.getSupportFragmentManager().findFragmentByTag(GroupNameInputDlg.TAG);
            ((EditText) dlg.getDialog().findViewById(2131296666)).setText("Music");
            dlg.firstButton.performClick();
            // the groups window lists it: the reloads that the table's observers asked for have run
            waitFor(() -> ((ManageAppGroupsWnd.GroupAdapter) rows.getAdapter()).items.stream().anyMatch(g -> g.name.equals("Music")));
        } finally {
            go.release();
            ArchTaskExecutor.getInstance().setDelegate(null);
        }

        waitFor(() -> spinner.getItemAtPosition(1).toString().startsWith("Music"));
    }

    /** The groups window's rule: a name holding a separator, or another group's name in any case, is refused. */
    @Test
    public void nameCheckRejectsSeparatorsAndDuplicatesIgnoringCase() {
        String group = app.getString(R.string.my_app_group);
        waitFor(() -> groupNamed(group + "2") != null); // the start's default groups
        ManageAppGroupsWnd wnd = launch(ManageAppGroupsWnd.class, null);
        assertTrue(GroupNameInputDlg.GroupNameDialogLauncher.show(wnd, group + "1", groupNamed(group + "1").id));
        settle();
        GroupNameInputDlg dlg = (GroupNameInputDlg) wnd.getSupportFragmentManager()
                .findFragmentByTag(GroupNameInputDlg.TAG);
        EditText name = dlg.getDialog().findViewById(2131296666);
        TextInputLayout layout = dlg.getDialog().findViewById(2131296667);

        name.setText("a/b");
        assertNotNull(layout.getError());
        assertFalse(dlg.firstButton.isEnabled());
        name.setText((group + "2").toUpperCase());
        assertNotNull(layout.getError());
        name.setText((group + "1").toUpperCase()); // its own name
        assertEquals(null, layout.getError());
        name.setText("Music");
        assertEquals(null, layout.getError());
        assertTrue(dlg.firstButton.isEnabled());
    }

    // ---- the installed-package table follows the package manager

    /**
     * When the package manager removes an app or adds one (its changed-package sequence
     * advancing) and broadcasts it, the package table drops or takes it.
     */
    @Test
    public void packageBroadcastsKeepThePkgTableInStep() {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.installPackage(packageInfo("org.example.gone"));
        waitFor(() -> pkgNames().contains("org.example.gone")); // built by the program's start
        String prefix = app.getString(R.string.my_app_group); // and its two default groups
        waitFor(() -> query("SELECT group_name FROM _group ORDER BY gid").equals(List.of(prefix + "1", prefix + "2")));

        pm.removePackage("org.example.gone");
        pm.addChangedPackage(0, "org.example.gone");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:org.example.gone")));
        waitFor(() -> !pkgNames().contains("org.example.gone"));
        pm.installPackage(packageInfo("org.example.fresh"));
        pm.addChangedPackage(1, "org.example.fresh");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:org.example.fresh")));

        waitFor(() -> pkgNames().contains("org.example.fresh"));
    }

    @Test
    public void versionOneDatabaseIsMigratedAndItsPackageTableRebuilt() {
        // This test's start has opened a new database meanwhile: once its init ends, the file that
        // version 1 left takes its place and the start's init runs again, as at the next start.
        waitFor(() -> MyAppsDb.Companion.getInstance().isInited());
        File file = app.getDatabasePath("my_apps");
        synchronized (MyAppsDb.Companion) { // no new instance meanwhile
            AppsDbReset.reset();
            app.deleteDatabase("my_apps");
            try (SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(file, null)) {
                v1.execSQL("CREATE TABLE `_pkg` (`pkg_name` TEXT NOT NULL, `app_name` TEXT NOT NULL, `ver_code` INTEGER NOT NULL, `ver_name` TEXT NOT NULL, `upt_time` INTEGER NOT NULL, `ai_flags` INTEGER NOT NULL, `installed` INTEGER NOT NULL, `pid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                v1.execSQL("CREATE UNIQUE INDEX `index__pkg_pkg_name` ON `_pkg` (`pkg_name`)");
                v1.execSQL("CREATE TABLE `_group` (`group_name` TEXT NOT NULL, `user_created` INTEGER NOT NULL, `gid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                v1.execSQL("CREATE TABLE `_pkg_group` (`pid` INTEGER NOT NULL, `gid` INTEGER NOT NULL, PRIMARY KEY(`gid`, `pid`))");
                v1.execSQL("CREATE INDEX `index__pkg_group_pid` ON `_pkg_group` (`pid`)");
                v1.execSQL("CREATE TABLE `_pkgs_misc` (`locale` TEXT NOT NULL, `boot_cnt` INTEGER NOT NULL, `seq_num` INTEGER NOT NULL, `upt_time` INTEGER NOT NULL, `_id` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                v1.execSQL("INSERT INTO _pkg (pkg_name, app_name, ver_code, ver_name, upt_time, ai_flags, installed) VALUES ('org.example.stale', 'Stale', 1, '1', 0, 0, 1)");
                v1.execSQL("INSERT INTO _pkgs_misc VALUES (?, ?, 0, 0, 1)", new Object[]{
                        LocaleHelper.toLocaleKey(LocaleHelper.getContextLocale(app)),
                        Settings.Global.getInt(app.getContentResolver(), Settings.Global.BOOT_COUNT, 0)});
                v1.setVersion(1);
            }
        }
        PackageInfo fresh = packageInfo("org.example.fresh");
        fresh.firstInstallTime = 12345L;
        shadowOf(app.getPackageManager()).installPackage(fresh);
        MyAppsDb.Companion.launchInstanceLoad();

        waitFor(() -> pkgNames().contains("org.example.fresh") && !pkgNames().contains("org.example.stale"));
        assertEquals(List.of("12345"), query("SELECT ins_time FROM _pkg WHERE pkg_name = 'org.example.fresh'"));
        assertEquals(List.of("0"), query("SELECT COUNT(*) FROM _app_size_his")); // the history tables of version 3
    }

    @Test
    public void packageBroadcastAdvancesTheStoredSequenceButAReplacingRemovalDoesNot() {
        waitFor(() -> query("SELECT seq_num FROM _pkgs_misc").equals(List.of("0"))); // stored by the start
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:org.example.up"))
                .putExtra(Intent.EXTRA_REPLACING, true));
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:org.example.up")));
        waitFor(() -> query("SELECT seq_num FROM _pkgs_misc").equals(List.of("1")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // and the table's rebuild after it
        waitFor(() -> MyAppsDb.Companion.getInstance().isInited());
        assertEquals(List.of("1"), query("SELECT seq_num FROM _pkgs_misc"));
    }

    // ---- export and import app groups

    /**
     * The settings' import-and-export page writes the groups into a backup in the I/O
     * folder; its import is for the pro licence: an unpaid app is offered the licence, a paid one
     * gets the import window, which lists the backup.
     */
    @Test
    public void settingsExportTheGroupsAndImportThemWithThePro() throws Exception {
        installLaunchable("Beta");
        String group1 = app.getString(R.string.my_app_group) + "1";
        ShowAppsOfGroupsWnd wnd = groupsFromTheDashboard();
        toggleGroups(editFrom(wnd, "org.example.beta"), "org.example.beta", group1);
        PrefWnd settings = follow(wnd, () -> wnd.onLeftDrawerItemSelected(new RoboMenuItem(R.id.cmd_settings)), PrefWnd.class);
        PrefWnd io = follow(settings, () -> settings.getPrefFragment().getPreferenceManager().findPreference("io_group").performClick(), PrefWnd.class);

        io.getPrefFragment().getPreferenceManager().findPreference("ag_export").performClick();
        File[] backup = new File[1];
        waitFor(() -> (backup[0] = firstBackup(ioFolder())) != null
                && app.getString(R.string.AppGroupName2ExportResult, backup[0].getParent()).equals(latestDialogMessage()));
        assertEquals("\"version=1\"\n\"pkg_name\"\t\"group_name\"\n\"org.example.beta\"\t\"" + group1 + "\"\n",
                new String(Files.readAllBytes(backup[0].toPath())));

        io.getPrefFragment().getPreferenceManager().findPreference("ag_import").performClick();
        waitFor(() -> app.getString(2131886403).equals(latestDialogMessage()));
        LicenseState.purchased.set(true); // the test's paid switch
        AppGroupsImportWnd imports = follow(io, () -> io.getPrefFragment().getPreferenceManager().findPreference("ag_import").performClick(), AppGroupsImportWnd.class);
        RecyclerView list = imports.requireView(R.id.list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void importReadsTheBackupAndAssignsThePackage() throws IOException {
        AppGroupsImportWnd wnd = importBackup("version=1\npkg_name\tgroup_name\n" + app.getPackageName() + "\tImported\n");

        waitFor(() -> query("SELECT G.group_name FROM _pkg_group AS PG JOIN _pkg AS P ON PG.pid = P.pid"
                + " JOIN _group AS G ON PG.gid = G.gid WHERE P.pkg_name = ?", app.getPackageName()).contains("Imported"));
        // the import's closing pause (on the main looper) starts only once its write has returned
        waitFor(() -> wnd.getSupportFragmentManager().findFragmentByTag("import_done") != null); // asks to restart
    }

    @Test
    public void importRefusesABackupOfALaterVersionAndShowsWhy() throws IOException {
        AppGroupsImportWnd wnd = importBackup("version=2\npkg_name\tgroup_name\n" + app.getPackageName() + "\tLater\n");

        String tag = ConfirmDialogFragment4.class.getName();
        waitFor(() -> wnd.getSupportFragmentManager().findFragmentByTag(tag) != null);
        assertTrue(wnd.getSupportFragmentManager().findFragmentByTag(tag).requireArguments()
                .getCharSequence(ConfirmDialogFragment4.MESSAGE_KEY).toString().contains("import abort"));
        assertEquals(null, groupNamed("Later"));
    }

    /** A backup without a "version=" line is refused with the reason shown; no group is added. */
    @Test
    public void importRefusesABackupWithoutAVersionLine() throws IOException {
        AppGroupsImportWnd wnd = importBackup("pkg_name\tgroup_name\n" + app.getPackageName() + "\tUnversioned\n");

        String tag = ConfirmDialogFragment4.class.getName();
        waitFor(() -> wnd.getSupportFragmentManager().findFragmentByTag(tag) != null
                || wnd.getSupportFragmentManager().findFragmentByTag("import_done") != null);
        assertEquals(null, wnd.getSupportFragmentManager().findFragmentByTag("import_done")); // no restart prompt
        assertTrue(wnd.getSupportFragmentManager().findFragmentByTag(tag).requireArguments()
                .getCharSequence(ConfirmDialogFragment4.MESSAGE_KEY).toString().contains("import abort"));
        assertEquals(null, groupNamed("Unversioned"));
    }

    /** The message of the dialog shown last, as the user reads it. */
    private static String latestDialogMessage() {
        TextView message = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** The default I/O folder on Android 10+: "export" beside the app's external files dir. */
    private File ioFolder() {
        return new File(app.getExternalFilesDir(null).getParentFile(), "export");
    }

    /** Puts a backup (as the user copies one) into the I/O folder, opens the import window and picks it. */
    private AppGroupsImportWnd importBackup(String csv) throws IOException {
        File backup = new File(ioFolder(), "20260101_AppGroup_");
        backup.mkdirs();
        try (FileWriter w = new FileWriter(new File(backup, "app_group.csv"))) { // tab-separated, as the export writes
            w.write(csv);
        }
        waitFor(() -> pkgNames().contains(app.getPackageName()));
        AppGroupsImportWnd wnd = launch(AppGroupsImportWnd.class, null);
        RecyclerView list = wnd.requireView(R.id.list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
        return wnd;
    }

    @Test
    public void folderPickerReturnsTheFolderOpened() {
        File root = new File(app.getFilesDir(), "pick");
        assertTrue(new File(root, "backups").mkdirs());
        MySelectDirWnd wnd = launch(MySelectDirWnd.class, new Intent(app, MySelectDirWnd.class).putExtra("init_dir", root.getPath()));
        ListView list = wnd.findViewById(R.id.list);
        shadowOf(list).performItemClick(0); // "backups"
        wnd.findViewById(R.id.btn_ok).performClick();

        assertEquals(1, shadowOf(wnd).getResultCode());
        assertEquals(new File(root, "backups").getAbsolutePath(),
                shadowOf(wnd).getResultIntent().getStringExtra("selected_dir"));
    }

    // ---- helpers

    /** Installs launchable apps (the lists leave out apps that cannot be opened), labelled as given, with their sizes. */
    private void installLaunchable(String... labels) {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        for (String label : labels) {
            PackageInfo info = packageInfo("org.example." + label.toLowerCase());
            info.applicationInfo.nonLocalizedLabel = label;
            sizes(info.packageName);
            pm.installPackage(info);
            android.content.ComponentName main = new android.content.ComponentName(info.packageName, "Main");
            pm.addActivityIfNotPresent(main);
            android.content.IntentFilter launcher = new android.content.IntentFilter(Intent.ACTION_MAIN);
            launcher.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(main, launcher);
        }
    }

    /** Reads the groups table on a worker thread, as Room allows no reads on the main thread. */
    private static CacheGroup groupNamed(String name) {
        CacheGroup[] found = new CacheGroup[1];
        Thread reader = new Thread(() -> {
            for (CacheGroup g : MyAppsDb.Companion.getInstance().getAppDao().getAll()) {
                if (name.equals(g.name)) {
                    found[0] = g;
                }
            }
        });
        reader.start();
        try {
            reader.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return found[0];
    }

    private <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        controllers.add(c);
        c.setup();
        settle();
        return c.get();
    }

    /**
     * Runs the main looper, its clock advancing as real time does, until the condition holds; the
     * database work runs on IO threads.
     */
    private static void waitFor(BooleanSupplier condition) {
        boolean held;
        for (long end = System.nanoTime() + 30_000_000_000L; !(held = condition.getAsBoolean()) && System.nanoTime() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            settle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(held);
    }

    private static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static PackageInfo packageInfo(String name) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        return info;
    }

    /** The package names in the `_pkg` table. */
    private static List<String> pkgNames() {
        return query("SELECT pkg_name FROM _pkg");
    }

    /** Runs SQL on the apps database on a worker thread; returns the first column of its rows. */
    private static List<String> query(String sql, Object... args) {
        List<String> rows = new ArrayList<>();
        Thread reader = new Thread(() -> {
            try (Cursor c = MyAppsDb.Companion.getInstance().getOpenHelper().getWritableDatabase().query(sql, args)) {
                while (c.moveToNext()) {
                    rows.add(c.getString(0));
                }
            }
        });
        reader.start();
        try {
            reader.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return rows;
    }

    /** The backup file of the first folder that the export made in the I/O folder. */
    private static File firstBackup(File io) {
        File[] dirs = io.listFiles();
        return dirs == null || dirs.length == 0 ? null : new File(dirs[0], "app_group.csv");
    }
}
