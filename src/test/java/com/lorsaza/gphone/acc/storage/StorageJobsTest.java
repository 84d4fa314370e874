package com.lorsaza.gphone.acc.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.view.ContextMenu;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;

import androidx.fragment.app.DialogFragment;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.StorageCleaner.BaseStorageListWnd;
import com.lorsaza.gphone.acc.StorageCleaner.EditIgnoredFoldersWnd;
import com.lorsaza.gphone.acc.StorageCleaner.RemoveFolderClickListener;
import com.lorsaza.gphone.acc.StorageCleaner.SdCleanerItemClickListener;
import com.lorsaza.gphone.acc.StorageCleaner.SdCleanerWnd;
import com.lorsaza.gphone.acc.StorageCleaner.ShowApkFilesWnd;
import com.lorsaza.gphone.acc.StorageCleaner.ShowBigFilesWnd;
import com.lorsaza.gphone.acc.StorageCleaner.ShowEmptyFoldersWnd;
import com.lorsaza.gphone.acc.StorageCleaner.ShowFilesOfFolderWnd;
import com.lorsaza.gphone.acc.StorageCleaner.ShowUninstalledAppFoldersWnd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.EventBusHolder;
import unnamed.IgnoredFoldersCache;
import unnamed.LocalizedFolderName;
import unnamed.PackageRegistry;
import unnamed.StorageVolumeStats;

/**
 * Storage cleaner on the program's own start (the manifest's application). The
 * storage is Robolectric's external-storage folder, which each test fills with its own files;
 * the scans run their background steps on the calling thread.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageJobsTest {
    private Application app;
    private File root;
    /** The apps' data folder (.../Android/data) of the storage, as the app's own files dir names it. */
    private File dataRoot;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        root = Environment.getExternalStorageDirectory();
        root.mkdirs();
        ShadowEnvironment.setExternalStorageState(root, Environment.MEDIA_MOUNTED);
        dataRoot = new File(StorageVolumeStats.ExternalStorageFinder.findExternalRoots(app).get(0));
        ShadowEnvironment.setExternalStorageState(dataRoot.getParentFile().getParentFile(),
                Environment.MEDIA_MOUNTED);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("apk",
                "application/vnd.android.package-archive");
        // process-wide state of earlier tests
        EventBusHolder.bus.removeAllStickyEvents();
        IgnoredFoldersCache.instance = null;
        LocalizedFolderName.localizedNames = null;
        PackageRegistry.instance = null;
        // 1 KB threshold for big files
        prefs().edit().putString("big_file_min_size", "1").commit();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
        ShadowPausedAsyncTask.reset();
        EventBusHolder.bus.removeAllStickyEvents();
    }

    // ---- storage scan overview

    @Test
    public void overviewShowsEachCategoryWithSizeAndCount() throws IOException {
        fill();
        SdCleanerWnd wnd = launch(SdCleanerWnd.class, null);

        assertFalse(wnd.isLoading);
        assertEquals(2048L, row(wnd, 3).sizeBytes);
        assertEquals(app.getString(R.string.sc_big_file_loaded,
                unnamed.AppUtils4.formatByteSize(2, 2048L, false), 1), row(wnd, 3).sizeText);
        assertEquals(100L, row(wnd, 4).sizeBytes);
        assertEquals(50L, row(wnd, 2).sizeBytes);
        assertNotNull(row(wnd, 1).sizeText);
        // the Download folder is a library row (code 103) with the size of its files
        SdCleanerWnd.ListItem download = row(wnd, 103);
        assertEquals(2058L, download.sizeBytes);
        assertEquals(new File(root, "Download").getAbsolutePath(), download.subtitle);
        assertEquals(root.getPath(), wnd.firstPathText.getText().toString());
    }

    // ---- big files

    @Test
    public void bigFilesFromTheOverviewListsItsFileAndDeletesIt() throws IOException {
        fill();
        ShowBigFilesWnd wnd = openFromOverview(3, ShowBigFilesWnd.class);

        assertEquals("big.bin", String.join(",", names(wnd)));
        assertEquals(unnamed.AppUtils4.formatByteSize(2, 2048L, false),
                wnd.getSupportActionBar().getSubtitle().toString());

        deleteChecked(wnd);

        assertFalse(new File(root, "Download/big.bin").exists());
        assertTrue(new File(root, "Download/small.txt").exists());
        assertTrue(wnd.adapter.items.isEmpty());
    }

    @Test
    public void bigFileOpensThroughTheFileProvider() throws IOException {
        fill();
        ShowBigFilesWnd wnd = launch(ShowBigFilesWnd.class, listIntent(ShowBigFilesWnd.class));

        RoboMenuItem open = new RoboMenuItem(R.id.extra) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return new AdapterView.AdapterContextMenuInfo(null, 0, 0);
            }
        };
        wnd.onContextItemSelected(open);

        Intent view = shadowOf(wnd).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(app.getPackageName() + ".FileProvider", view.getData().getAuthority());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    // ---- APK files

    @Test
    public void apkFilesFromTheOverviewListStrayApk() throws IOException {
        fill();
        ShowApkFilesWnd wnd = openFromOverview(4, ShowApkFilesWnd.class);

        assertEquals("tool.apk", String.join(",", names(wnd)));
        assertEquals(unnamed.AppUtils4.formatByteSize(2, 100L, false),
                wnd.getSupportActionBar().getSubtitle().toString());
    }

    // ---- empty folders

    @Test
    public void emptyFoldersFromTheOverviewListAndDeleteEmptyFolder() throws IOException {
        fill();
        ShowEmptyFoldersWnd wnd = openFromOverview(1, ShowEmptyFoldersWnd.class);

        assertEquals("Old", String.join(",", names(wnd)));
        deleteChecked(wnd);
        assertFalse(new File(root, "Docs/Old").exists());
        assertTrue(new File(root, "Docs/notes.txt").exists());
    }

    // ---- leftovers of uninstalled apps

    @Test
    public void leftoversFromTheOverviewListFoldersOfAppsNotInstalled() throws IOException {
        fill();
        ShowUninstalledAppFoldersWnd wnd = openFromOverview(2, ShowUninstalledAppFoldersWnd.class);

        // the app's own data folder belongs to an installed package and is not listed
        assertEquals("com.gone.app", String.join(",", names(wnd)));
    }

    // ---- folder viewer

    @Test
    public void folderRowOpensViewerWithTheFolderChildren() throws IOException {
        fill();
        SdCleanerWnd overview = launch(SdCleanerWnd.class, null);
        SdCleanerWnd.ListItem download = row(overview, 103);
        new SdCleanerItemClickListener(overview).onItemClick(overview.listView, new View(overview),
                overview.items.indexOf(download), 0);
        Intent opened = shadowOf(overview).getNextStartedActivity();
        assertEquals(ShowFilesOfFolderWnd.class.getName(), opened.getComponent().getClassName());

        ShowFilesOfFolderWnd wnd = launch(ShowFilesOfFolderWnd.class, opened);

        assertEquals("big.bin,small.txt", String.join(",", sorted(names(wnd))));
        assertEquals("Download", wnd.getTitle().toString());
    }

    // ---- ignored folders

    @Test
    public void ignoredFolderIsRemovedFromListCacheAndPreferences() {
        EditIgnoredFoldersWnd wnd = launch(EditIgnoredFoldersWnd.class, null);
        // the first run ignores the standard media and system folders
        assertTrue(wnd.adapter.folders.contains("dcim"));

        View row = new View(wnd);
        row.setTag("dcim");
        new RemoveFolderClickListener(wnd.adapter).onClick(row);

        assertFalse(wnd.adapter.folders.contains("dcim"));
        assertFalse(IgnoredFoldersCache.getInstance().folders.containsKey("dcim"));
        assertFalse(app.getSharedPreferences("ignored_folders", 0).contains("folder_dcim"));
    }

    // ---- rules

    @Test
    public void bigFileThresholdCountsFilesAtOrAboveIt() throws IOException {
        prefs().edit().putString("big_file_min_size", "2").commit();
        file("Download/at.bin", 2048);
        file("Download/below.bin", 2047);
        file("Download/deep/above.bin", 4096);

        ShowBigFilesWnd wnd = launch(ShowBigFilesWnd.class, listIntent(ShowBigFilesWnd.class));

        assertEquals("above.bin,at.bin", String.join(",", sorted(names(wnd))));
    }

    @Test
    public void hiddenFilesAreSkippedUnlessShown() throws IOException {
        file("Download/.secret.bin", 4096);
        file("Download/plain.bin", 4096);

        ShowBigFilesWnd wnd = launch(ShowBigFilesWnd.class, listIntent(ShowBigFilesWnd.class));
        assertEquals("plain.bin", String.join(",", names(wnd)));

        prefs().edit().putBoolean("show_hidden_files", true).commit();
        wnd.reloadItems();
        settle();
        assertEquals(".secret.bin,plain.bin", String.join(",", sorted(names(wnd))));
    }

    @Test
    public void ignoredFoldersAreNotScanned() throws IOException {
        // Movies is ignored from the first run on; Download only once the user adds it
        file("Movies/film.bin", 4096);
        file("Download/film.bin", 4096);
        IgnoredFoldersCache.getInstance().addFolder("Download", true);

        ShowBigFilesWnd wnd = launch(ShowBigFilesWnd.class, listIntent(ShowBigFilesWnd.class));

        assertTrue(names(wnd).isEmpty());
    }

    @Test
    public void emptyFolderDetectionKeepsTopmostQualifyingFolder() throws IOException {
        // A holds only a .nomedia file and an empty folder: A is reported once, B is not
        file("Docs/A/.nomedia", 0);
        new File(root, "Docs/A/B").mkdirs();
        // C holds a file: not empty
        file("Docs/C/keep.txt", 5);

        ShowEmptyFoldersWnd wnd = launch(ShowEmptyFoldersWnd.class, listIntent(ShowEmptyFoldersWnd.class));

        assertEquals("A", String.join(",", names(wnd)));
    }

    @Test
    public void leftoverDetectionKeepsFoldersOfInstalledPackages() throws IOException {
        data(app.getPackageName() + "/files/own.txt", 10);
        data("org.removed.one/cache/a.bin", 10);
        data("org.removed.two/b.bin", 20);

        ShowUninstalledAppFoldersWnd wnd = launch(ShowUninstalledAppFoldersWnd.class,
                listIntent(ShowUninstalledAppFoldersWnd.class));

        // sorted by size, largest first
        assertEquals("org.removed.two,org.removed.one", String.join(",", names(wnd)));
        assertNull(findName(wnd, app.getPackageName()));
    }

    // ---- helpers

    /** Files of every category: a big file and a small one in Download, an APK, an empty folder
     * and the data folder of an app that is not installed. */
    private void fill() throws IOException {
        file("Download/big.bin", 2048);
        file("Download/small.txt", 10);
        file("Apps/tool.apk", 100);
        file("Docs/notes.txt", 10);
        new File(root, "Docs/Old").mkdirs();
        data("com.gone.app/cache/x.bin", 50);
    }

    private void file(String path, int bytes) throws IOException {
        write(new File(root, path), bytes);
    }

    private void data(String path, int bytes) throws IOException {
        write(new File(dataRoot, path), bytes);
    }

    private static void write(File f, int bytes) throws IOException {
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[bytes]);
        }
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    private Intent listIntent(Class<? extends BaseStorageListWnd> cls) {
        return BaseStorageListWnd.createIntent(app, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    private <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = intent == null ? Robolectric.buildActivity(cls)
                : Robolectric.buildActivity(cls, intent);
        controllers.add(c);
        c.setup();
        settle();
        return c.get();
    }

    /**
     * The overview (the drawer's "Storage cleaner") scans; a tap on its row with the code opens
     * the row's list, which shows the overview's result.
     */
    private <T extends Activity> T openFromOverview(int code, Class<T> cls) {
        SdCleanerWnd overview = launch(SdCleanerWnd.class, null);
        overview.listView.performItemClick(new View(overview), overview.items.indexOf(row(overview, code)), 0);
        Intent opened = shadowOf(overview).getNextStartedActivity();
        assertEquals(cls.getName(), opened.getComponent().getClassName());
        return launch(cls, opened);
    }

    /** Delete, then Yes in the confirmation: the checked items (all, as listed) are deleted. */
    private static void deleteChecked(BaseStorageListWnd wnd) {
        wnd.deleteButton.performClick();
        settle();
        DialogFragment confirm = (DialogFragment) wnd.getSupportFragmentManager().findFragmentByTag("DelFilesConfirmDlg");
        confirm.requireDialog().findViewById(R.id.ok).performClick();
        settle();
    }

    private static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static SdCleanerWnd.ListItem row(SdCleanerWnd wnd, int code) {
        for (SdCleanerWnd.ListItem item : wnd.items) {
            if (item.code == code) {
                return item;
            }
        }
        throw new AssertionError("no row " + code);
    }

    private static List<String> names(BaseStorageListWnd wnd) {
        List<String> names = new ArrayList<>();
        for (BaseStorageListWnd.StorageItem item : wnd.adapter.items) {
            names.add(item.name);
        }
        return names;
    }

    private static String findName(BaseStorageListWnd wnd, String name) {
        return names(wnd).contains(name) ? name : null;
    }

    private static List<String> sorted(List<String> names) {
        java.util.Collections.sort(names);
        return names;
    }
}
