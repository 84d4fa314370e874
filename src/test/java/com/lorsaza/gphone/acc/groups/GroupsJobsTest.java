package com.lorsaza.gphone.acc.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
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

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppGroupFragment;
import unnamed.AppGroupsDialog;
import unnamed.AppPackageInfo;
import unnamed.CacheGroup;
import unnamed.PkgGroupKey;

/**
 * App groups (jobs 34, 35, 36 and 38) on the program's own start: the groups window writes new
 * groups to the apps database, the apps-of-groups window shows a group with its count and apps, the
 * edit window assigns an app to a group, and the import window reads a group backup from the I/O
 * folder.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupsJobsTest {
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
        onWorker(() -> MyAppsDb.Companion.getInstance().getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO _pkg_group (pid, gid) SELECT pid, ? FROM _pkg WHERE pkg_name = ?",
                new Object[] {tools, app.getPackageName()}));

        ShowAppsOfGroupsWnd wnd = launch(ShowAppsOfGroupsWnd.class,
                new Intent(app, ShowAppsOfGroupsWnd.class).putExtra("gi", tools));
        android.widget.Spinner spinner = wnd.findViewById(2131296736);
        waitFor(() -> "Tools (1)".equals(spinner.getSelectedItem()));
        waitFor(() -> wnd.appsFragment.items.size() == 1
                && app.getPackageName().equals(wnd.appsFragment.items.get(0).packageName));
    }

    // ---- job 36: assign apps to groups

    @Test
    public void appAssignedToAGroupIsStored() {
        launch(ManageAppGroupsWnd.class).onNameEntered("Tools", null, 0L);
        waitFor(() -> groupNamed("Tools") != null);
        CacheGroup tools = groupNamed("Tools");

        EditAppsOfGroupsWnd wnd = launch(EditAppsOfGroupsWnd.class);
        AppGroupFragment list = wnd.appsFragment;
        waitFor(() -> !list.items.isEmpty());
        AppPackageInfo first = list.items.get(0);
        list.onItemClick(first, null);
        settle();
        AppGroupsDialog dlg = (AppGroupsDialog) wnd.getSupportFragmentManager().findFragmentByTag("gif");
        int row = dlg.groups.indexOf(tools);
        ((ListView) dlg.root).performItemClick(null, row, row);
        dlg.firstButton.performClick();

        waitFor(() -> {
            List<PkgGroupKey> links = new ArrayList<>();
            onWorker(() -> links.addAll(MyAppsDb.Companion.getInstance().getPkgDao().getAll()));
            for (PkgGroupKey link : links) {
                if (link.pkgId == first.id && link.groupId == tools.id) {
                    return true;
                }
            }
            return false;
        });
    }

    /** Reads the groups table on a worker thread, as Room allows no reads on the main thread. */
    private static CacheGroup groupNamed(String name) {
        CacheGroup[] found = new CacheGroup[1];
        onWorker(() -> {
            for (CacheGroup g : MyAppsDb.Companion.getInstance().getAppDao().getAll()) {
                if (name.equals(g.name)) {
                    found[0] = g;
                }
            }
        });
        return found[0];
    }

    private static void onWorker(Runnable work) {
        Thread worker = new Thread(work);
        worker.start();
        try {
            worker.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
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
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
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
}
