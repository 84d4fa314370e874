package com.lorsaza.gphone.acc.groups;

import com.lorsaza.gphone.acc.AppsDbReset;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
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
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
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
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppGroupFragment;
import unnamed.AppGroupsDialog;
import unnamed.AppPackageInfo;
import unnamed.CacheGroup;
import unnamed.CacheSizeTask;
import unnamed.PrefsStore;
import unnamed.ConfirmDialogFragment4;
import unnamed.LocaleHelper;

/**
 * App groups (jobs 34, 35, 36 and 38) on the program's own start: the groups window writes new
 * groups to the apps database, the apps-of-groups window shows a group with its count and apps, the
 * edit window assigns an app to a group, and the import window reads a group backup from the I/O
 * folder.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupsJobsTest {
    @Rule
    public final AppsDbReset appsDb = new AppsDbReset();
    private Application app;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
    }

    // ---- job 35: create groups

    @Test
    public void newGroupNameIsStoredAndListed() {
        ManageAppGroupsWnd wnd = launch(ManageAppGroupsWnd.class);

        wnd.onNameEntered("Work", null, 0L);

        waitFor(() -> groupNamed("Work") != null);
        waitFor(() -> ((ManageAppGroupsWnd.GroupAdapter) wnd.adapterLazy.getValue()).items.contains(groupNamed("Work")));
    }

    @Test
    public void nameCheckRejectsSeparatorsAndDuplicatesIgnoringCase() {
        ManageAppGroupsWnd wnd = launch(ManageAppGroupsWnd.class);
        wnd.onNameEntered("Games", null, 0L);
        waitFor(() -> groupNamed("Games") != null);

        assertTrue(GroupNameInputDlg.GroupNameDialogLauncher.show(wnd, null, 0L));
        settle();
        GroupNameInputDlg dlg = (GroupNameInputDlg) wnd.getSupportFragmentManager()
                .findFragmentByTag(GroupNameInputDlg.TAG);
        assertNotNull(dlg);
        android.widget.EditText name = dlg.getDialog().findViewById(2131296666);
        TextInputLayout layout = dlg.getDialog().findViewById(2131296667);

        name.setText("a/b");
        assertNotNull(layout.getError());
        assertFalse(dlg.firstButton.isEnabled());
        name.setText("GAMES");
        assertNotNull(layout.getError());
        name.setText("Music");
        assertEquals(null, layout.getError());
        assertTrue(dlg.firstButton.isEnabled());
    }

    // ---- job 34: browse apps by group

    @Test
    public void groupWindowShowsTheChosenGroupWithItsCountAndApps() {
        launch(ManageAppGroupsWnd.class).onNameEntered("Tools", null, 0L);
        waitFor(() -> groupNamed("Tools") != null);
        long tools = groupNamed("Tools").id;
        waitFor(() -> pkgNames().contains(app.getPackageName()));
        query("INSERT INTO _pkg_group (pid, gid) SELECT pid, ? FROM _pkg WHERE pkg_name = ?", tools, app.getPackageName());
        sizesCalculated();

        ShowAppsOfGroupsWnd wnd = launch(ShowAppsOfGroupsWnd.class,
                new Intent(app, ShowAppsOfGroupsWnd.class).putExtra("gi", tools));
        android.widget.Spinner spinner = wnd.findViewById(2131296736);
        waitFor(() -> "Tools (1)".equals(spinner.getSelectedItem()));
        waitFor(() -> wnd.appsFragment.items.size() == 1
                && app.getPackageName().equals(wnd.appsFragment.items.get(0).packageName));
    }

    @Test
    public void choosingAnotherGroupInTheSpinnerShowsItsApps() {
        ManageAppGroupsWnd groups = launch(ManageAppGroupsWnd.class);
        groups.onNameEntered("Tools", null, 0L);
        groups.onNameEntered("Games", null, 0L);
        waitFor(() -> groupNamed("Tools") != null && groupNamed("Games") != null);
        long tools = groupNamed("Tools").id;
        long games = groupNamed("Games").id;
        waitFor(() -> pkgNames().contains(app.getPackageName()));
        query("INSERT INTO _pkg_group (pid, gid) SELECT pid, ? FROM _pkg WHERE pkg_name = ?", tools, app.getPackageName());
        sizesCalculated();

        ShowAppsOfGroupsWnd wnd = launch(ShowAppsOfGroupsWnd.class,
                new Intent(app, ShowAppsOfGroupsWnd.class).putExtra("gi", tools));
        android.widget.Spinner spinner = wnd.findViewById(2131296736);
        waitFor(() -> wnd.appsFragment.items.size() == 1);
        int row = wnd.getAppsViewModel().getGroupList(true).indexOf(groupNamed("Games"));
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, row, row);

        waitFor(() -> wnd.getAppsViewModel().getActiveGroupId() == games && wnd.appsFragment.items.isEmpty());
    }

    @Test
    public void selectingAnAppLocksTheGroupSpinnerUntilTheSelectionEnds() {
        waitFor(() -> pkgNames().contains(app.getPackageName()));
        sizesCalculated();
        ShowAppsOfGroupsWnd wnd = launch(ShowAppsOfGroupsWnd.class);
        android.widget.Spinner spinner = wnd.findViewById(2131296736);
        waitFor(() -> !wnd.appsFragment.items.isEmpty());
        AppPackageInfo first = wnd.appsFragment.items.get(0);

        wnd.appsFragment.onItemLongClick(first);
        settle();
        assertFalse(spinner.isEnabled());
        wnd.appsFragment.onItemLongClick(first);
        settle();
        assertTrue(spinner.isEnabled());
    }

    @Test
    public void appsAreListedByLabelIgnoringCase() {
        installLaunchable("Beta", "alpha");

        ShowAppsOfGroupsWnd wnd = launch(ShowAppsOfGroupsWnd.class);
        List<String> shown = new ArrayList<>();
        waitFor(() -> {
            shown.clear();
            for (AppPackageInfo item : new ArrayList<>(wnd.appsFragment.items)) {
                shown.add(item.packageName);
            }
            return shown.contains("org.example.beta");
        });
        assertTrue(shown.indexOf("org.example.alpha") < shown.indexOf("org.example.beta"));
    }

    @Test
    public void theListScrollsToThePackageNamedInTheIntent() {
        installLaunchable("Beta", "alpha");
        ShowAppsOfGroupsWnd wnd = launch(ShowAppsOfGroupsWnd.class, new Intent(app, ShowAppsOfGroupsWnd.class)
                .putExtra(ShowAppsOfGroupsWnd.EXTRA_KEY, "org.example.beta"));
        waitFor(() -> wnd.appsFragment.items.size() == 3);
        ListView list = wnd.appsFragment.getListView();
        assertEquals("org.example.beta", wnd.appsFragment.items.get(list.getSelectedItemPosition()).packageName);
    }

    // ---- job 36: assign apps to groups

    @Test
    public void assigningPreselectsTheAppsGroupsAndReplacesThem() {
        ManageAppGroupsWnd groups = launch(ManageAppGroupsWnd.class);
        groups.onNameEntered("Tools", null, 0L);
        groups.onNameEntered("Games", null, 0L);
        waitFor(() -> groupNamed("Tools") != null && groupNamed("Games") != null);
        CacheGroup tools = groupNamed("Tools");
        CacheGroup games = groupNamed("Games");
        waitFor(() -> pkgNames().contains(app.getPackageName()));
        query("INSERT INTO _pkg_group (pid, gid) SELECT pid, ? FROM _pkg WHERE pkg_name = ?", games.id, app.getPackageName());
        sizesCalculated();

        EditAppsOfGroupsWnd wnd = launch(EditAppsOfGroupsWnd.class);
        AppGroupFragment list = wnd.appsFragment;
        waitFor(() -> !list.items.isEmpty());
        AppPackageInfo first = list.items.get(0);
        list.onItemClick(first, null);
        settle();
        AppGroupsDialog dlg = (AppGroupsDialog) wnd.getSupportFragmentManager().findFragmentByTag("gif");
        assertTrue(dlg.checked[dlg.groups.indexOf(games)]);
        assertFalse(dlg.checked[dlg.groups.indexOf(tools)]);
        for (CacheGroup g : new CacheGroup[] {games, tools}) {
            int row = dlg.groups.indexOf(g);
            ((ListView) dlg.root).performItemClick(null, row, row);
        }
        dlg.firstButton.performClick();

        waitFor(() -> query("SELECT gid FROM _pkg_group WHERE pid = ?", first.id).equals(List.of(String.valueOf(tools.id))));
    }

    /** Installs launchable apps (the list leaves out apps that cannot be opened), labelled as given. */
    private void installLaunchable(String... labels) {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        for (String label : labels) {
            PackageInfo info = packageInfo("org.example." + label.toLowerCase());
            info.applicationInfo.nonLocalizedLabel = label;
            pm.installPackage(info);
            android.content.ComponentName main = new android.content.ComponentName(info.packageName, "Main");
            pm.addActivityIfNotPresent(main);
            android.content.IntentFilter launcher = new android.content.IntentFilter(Intent.ACTION_MAIN);
            launcher.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(main, launcher);
        }
        waitFor(() -> pkgNames().contains("org.example." + labels[0].toLowerCase()));
        sizesCalculated();
    }

    /** A size calculation has finished before (its time is stored): the apps lists wait for one. */
    private void sizesCalculated() {
        PrefsStore.Editor calc = CacheSizeTask.getStorage(app).new Editor();
        calc.putLong(System.currentTimeMillis(), "ut");
        calc.apply(false);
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

    private <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, null);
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
        for (long end = System.nanoTime() + 30_000_000_000L; !condition.getAsBoolean() && System.nanoTime() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            settle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // ---- jobs 37 and 38 (apps database, package sync, export and import) ----------------------

    // ---- job 37: the installed-package table follows the package manager

    @Test
    public void pkgTableFollowsThePackageManager() {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.installPackage(packageInfo("org.example.gone"));
        waitFor(() -> pkgNames().contains("org.example.gone")); // built by the program's start
        String prefix = app.getString(com.lorsaza.gphone.acc.R.string.my_app_group); // and its two default groups
        waitFor(() -> query("SELECT group_name FROM _group ORDER BY gid").equals(List.of(prefix + "1", prefix + "2")));

        pm.removePackage("org.example.gone");
        pm.installPackage(packageInfo("org.example.fresh"));
        pm.addChangedPackage(0, "org.example.gone"); // the package manager's changes since 0
        pm.addChangedPackage(0, "org.example.fresh");
        MyAppsDb.Companion.launchInstanceLoad(); // what each window does before reading the database

        waitFor(() -> pkgNames().contains("org.example.fresh") && !pkgNames().contains("org.example.gone"));
    }

    @Test
    public void versionOneDatabaseIsMigratedAndItsPackageTableRebuilt() {
        // This test's start has opened a new database meanwhile: once its init ends, the file that
        // version 1 left takes its place and the start's init runs again, as at the next start.
        waitFor(() -> MyAppsDb.Companion.getInstance().isSchemaCurrent());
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
        settle();
        assertEquals(List.of("1"), query("SELECT seq_num FROM _pkgs_misc"));
    }

    // ---- job 38: export and import app groups

    @Test
    public void exportWritesTheGroupsBackup() throws Exception {
        File io = new File(app.getFilesDir(), "io");
        assertTrue(io.mkdirs());
        PrefWnd.SettingsFragment.getPrefs(app).edit().putString("io_path", Uri.fromFile(io).toString()).commit();
        waitFor(() -> pkgNames().contains(app.getPackageName()));
        query("INSERT INTO _group (group_name, user_created) VALUES ('Tools', 1)");
        query("INSERT INTO _pkg_group (pid, gid) SELECT pid, (SELECT gid FROM _group WHERE group_name = 'Tools')"
                + " FROM _pkg WHERE pkg_name = ?", app.getPackageName());

        PrefWnd wnd = launch(PrefWnd.class);
        wnd.getPrefFragment().getPreferenceManager().findPreference("ag_export").performClick();

        File[] backup = new File[1];
        waitFor(() -> (backup[0] = firstBackup(io)) != null && backup[0].length() > 0);
        assertEquals("\"version=1\"\n\"pkg_name\"\t\"group_name\"\n\"" + app.getPackageName() + "\"\t\"Tools\"\n",
                new String(Files.readAllBytes(backup[0].toPath())));
    }

    @Test
    public void importReadsTheBackupAndAssignsThePackage() throws IOException {
        AppGroupsImportWnd wnd = importBackup("version=1\npkg_name\tgroup_name\n" + app.getPackageName() + "\tImported\n");

        waitFor(() -> query("SELECT G.group_name FROM _pkg_group AS PG JOIN _pkg AS P ON PG.pid = P.pid"
                + " JOIN _group AS G ON PG.gid = G.gid WHERE P.pkg_name = ?", app.getPackageName()).contains("Imported"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the import's closing pause
        assertNotNull(wnd.getSupportFragmentManager().findFragmentByTag("import_done")); // asks to restart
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

    /** Writes a backup into the default I/O folder, opens the import window and picks the backup. */
    private AppGroupsImportWnd importBackup(String csv) throws IOException {
        // the default I/O folder on Android 10+: "export" beside the app's external files dir
        File backup = new File(new File(app.getExternalFilesDir(null).getParentFile(), "export"), "20260101_AppGroup_");
        backup.mkdirs();
        try (FileWriter w = new FileWriter(new File(backup, "app_group.csv"))) { // tab-separated, as the export writes
            w.write(csv);
        }
        waitFor(() -> pkgNames().contains(app.getPackageName()));
        AppGroupsImportWnd wnd = launch(AppGroupsImportWnd.class);
        RecyclerView list = wnd.requireView(com.lorsaza.gphone.acc.R.id.list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
        return wnd;
    }

    @Test
    public void folderPickerReturnsTheFolderOpened() {
        StorageManager sm = app.getSystemService(StorageManager.class); // no volumes besides the device's own
        Object service = ReflectionHelpers.getField(sm, "mStorageManager");
        ReflectionHelpers.setField(sm, "mStorageManager", Proxy.newProxyInstance(
                IStorageManager.class.getClassLoader(), new Class<?>[]{IStorageManager.class},
                (proxy, method, args) -> method.getName().equals("getVolumes")
                        ? new VolumeInfo[0] : method.invoke(service, args)));
        File root = new File(app.getFilesDir(), "pick");
        assertTrue(new File(root, "backups").mkdirs());
        ActivityController<MySelectDirWnd> c = Robolectric.buildActivity(MySelectDirWnd.class,
                new Intent(app, MySelectDirWnd.class).putExtra("init_dir", root.getPath()));
        controllers.add(c);
        MySelectDirWnd wnd = c.setup().get();
        ListView list = wnd.findViewById(com.lorsaza.gphone.acc.R.id.list);
        shadowOf(list).performItemClick(0); // "backups"
        wnd.findViewById(com.lorsaza.gphone.acc.R.id.btn_ok).performClick();

        assertEquals(1, shadowOf(wnd).getResultCode());
        assertEquals(new File(root, "backups").getAbsolutePath(),
                shadowOf(wnd).getResultIntent().getStringExtra("selected_dir"));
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
