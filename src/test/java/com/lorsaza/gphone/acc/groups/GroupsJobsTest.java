package com.lorsaza.gphone.acc.groups;

import com.lorsaza.gphone.acc.AppsDbReset;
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
import org.junit.Rule;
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
