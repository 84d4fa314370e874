package com.lorsaza.gphone.acc.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.lorsaza.gphone.acc.group.MyAppsDb;
import com.lorsaza.gphone.acc.group.ui.AppGroupsImportWnd;
import com.lorsaza.gphone.acc.group.ui.GroupNameInputDlg;
import com.lorsaza.gphone.acc.group.ui.ManageAppGroupsWnd;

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

import unnamed.CacheGroup;

/**
 * App groups (jobs 35 and 38) on the program's own start: the groups window writes new groups to
 * the apps database, and the import window reads a group backup from the I/O folder.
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

    // ---- job 38: import app groups

    @Test
    public void importReadsTheBackupAndAssignsThePackage() throws IOException {
        // the default I/O folder on Android 10+: "export" beside the app's external files dir
        File export = new File(app.getExternalFilesDir(null).getParentFile(), "export");
        File backup = new File(export, "20260101_AppGroup_");
        backup.mkdirs();
        try (FileWriter w = new FileWriter(new File(backup, "app_group.csv"))) {
            w.write("version=1\npackage,group\n" + app.getPackageName() + ",Imported\n");
        }
        AppGroupsImportWnd wnd = launch(AppGroupsImportWnd.class);
        RecyclerView list = wnd.requireView(com.lorsaza.gphone.acc.R.id.list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        View row = list.getChildAt(0);
        row.performClick();

        waitFor(() -> groupNamed("Imported") != null);
    }

    private static CacheGroup groupNamed(String name) {
        for (CacheGroup g : MyAppsDb.Companion.getInstance().getAppDao().getAll()) {
            if (name.equals(g.name)) {
                return g;
            }
        }
        return null;
    }

    private <T extends Activity> T launch(Class<T> cls) {
        ActivityController<T> c = Robolectric.buildActivity(cls);
        controllers.add(c);
        c.setup();
        settle();
        return c.get();
    }

    /** Runs the main looper until the condition holds; the database work runs on IO threads. */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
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
