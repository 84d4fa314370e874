package com.lorsaza.gphone.acc.start;

import com.lorsaza.gphone.acc.AppsDbReset;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.storage.IStorageManager;
import android.os.storage.StorageManager;
import android.os.storage.VolumeInfo;

import com.lorsaza.gphone.acc.CacheCleaner.AppListWnd;
import com.lorsaza.gphone.acc.CallCleaner.CallCleanerWnd;
import com.lorsaza.gphone.acc.HistoryCleaner.HistoryCleanerWnd;
import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.SizeHistory.DeviceSizeHistoryWnd;
import com.lorsaza.gphone.acc.StorageCleaner.SdCleanerWnd;
import com.lorsaza.gphone.acc.dash.DashboardWnd;
import com.lorsaza.gphone.acc.free.MainWnd;
import com.lorsaza.gphone.acc.group.ui.ShowAppsOfGroupsWnd;
import com.lorsaza.gphone.acc.preferred.DefaultCleanerWnd;
import com.lorsaza.gphone.acc.wnd.PrefWnd;
import com.lorsaza.gphone.acc.wnd.RuntimePermissionsWnd;

import java.lang.reflect.Proxy;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import androidx.appcompat.app.AlertDialog;

import unnamed.ColorPickerDialog;
import unnamed.PlayServicesErrorDialog;
import unnamed.StartupWnd;

/**
 * The start of the UI: the launcher's wizard (001 StartupWnd, 12 steps), the
 * dashboard it forwards to with the start step ({@code StartupWnd.sw}), the dashboard's cards and
 * the drawer, whose items each start their screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WizardDashboardTest {
    @Rule
    public final AppsDbReset appsDb = new AppsDbReset();

    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The next started activity for the given class, skipping the others the wizard starts. */
    private static Intent nextStarted(Activity activity, Class<?> cls) {
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void theWizardsFirstScreenShowsFromTheLauncher() {
        MainWnd wnd = Robolectric.buildActivity(MainWnd.class).setup().get();
        idle(1);
        assertTrue(wnd instanceof StartupWnd);
        assertNotNull(wnd.findViewById(R.id.midTitle));
        assertNotNull(wnd.findViewById(R.id.skip));
        assertEquals(1, wnd.step);
        // this host has no Play services: the wizard says so in its error dialog
        assertTrue(wnd.getSupportFragmentManager().findFragmentByTag("gvs") instanceof PlayServicesErrorDialog);
    }

    @Test
    public void aRunThroughTheWizardStartsTheDashboard() {
        // as a group's shortcut starts the launcher: start step 1 with the group id
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), MainWnd.class)
                .putExtra(StartupWnd.EXTRA_START_STEP, 1).putExtra("gi", 7L);
        MainWnd wnd = Robolectric.buildActivity(MainWnd.class, launch).setup().get();
        idle(1);
        Intent dash = null;
        // the skip button walks the 12 steps; the last one counts down (at most 3 minutes) and starts the dashboard.
        for (int i = 0; i < 20 && dash == null; i++) {
            wnd.findViewById(R.id.skip).performClick();
            idle(200);
            dash = nextStarted(wnd, DashboardWnd.class);
        }
        assertNotNull(dash);
        assertEquals(new ComponentName(wnd, DashboardWnd.class), dash.getComponent());
        assertEquals(1, dash.getIntExtra(StartupWnd.EXTRA_START_STEP, 0));
        assertEquals(7L, dash.getBundleExtra(StartupWnd.EXTRA_BUNDLE).getLong("gi"));
        assertEquals(12, wnd.step);
        assertTrue(wnd.isFinishing());
    }

    @Test
    public void theStartStepIsForwardedToTheDashboard() {
        Application app = RuntimeEnvironment.getApplication();
        StartupWnd.startDashboard(app, 5, null);
        Intent dash = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName(app, DashboardWnd.class), dash.getComponent());
        assertEquals(5, dash.getIntExtra(StartupWnd.EXTRA_START_STEP, 0));
    }

    @Test
    public void theDashboardShowsItsCardsInTheDrawer() {
        DashboardWnd board = Robolectric.buildActivity(DashboardWnd.class).setup().get();
        idle(1);
        assertNotNull(board.findViewById(R.id.options_container));
        assertNotNull(board.findViewById(R.id.storage_container));
        assertNotNull(board.findViewById(R.id.large_cache_container));
        assertNotNull(board.findViewById(R.id.left_drawer_view));
    }

    @Test
    public void theDashboardOpensTheLargeCacheCleanerAtStartStep2() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), DashboardWnd.class).putExtra(StartupWnd.EXTRA_START_STEP, 2);
        DashboardWnd board = Robolectric.buildActivity(DashboardWnd.class, start).setup().get();
        idle(1);
        Intent next;
        String started = "";
        while ((next = shadowOf(board).getNextStartedActivity()) != null) {
            started += next.getComponent().getClassName() + " ";
        }
        assertTrue(started, started.contains("LargeCacheWnd"));
    }

    @Test
    public void theDashboardOpensTheGroupAtStartStep1() {
        android.os.Bundle group = new android.os.Bundle();
        group.putLong("gi", 7L);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), DashboardWnd.class)
                .putExtra(StartupWnd.EXTRA_START_STEP, 1).putExtra(StartupWnd.EXTRA_BUNDLE, group);
        DashboardWnd board = Robolectric.buildActivity(DashboardWnd.class, start).setup().get();
        idle(1);
        Intent shown = nextStarted(board, ShowAppsOfGroupsWnd.class);
        assertNotNull(shown);
        assertEquals(7L, shown.getLongExtra("gi", 0L));
    }

    @Test
    public void eachDrawerItemStartsItsScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // the user allowed overlays and storage access
        ShadowSettings.setCanDrawOverlays(true);
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app).grantPermissions(RuntimePermissionsWnd.getStoragePermissions());
        // the host has no storage service behind StorageManager: no volumes besides the internal one
        ReflectionHelpers.setField(app.getSystemService(StorageManager.class), "mStorageManager",
                Proxy.newProxyInstance(IStorageManager.class.getClassLoader(), new Class<?>[] {IStorageManager.class},
                        (proxy, method, args) -> "getVolumes".equals(method.getName()) ? new VolumeInfo[0] : null));
        // the drawer of BaseMainActivity, here around the history cleaner
        HistoryCleanerWnd wnd = Robolectric.buildActivity(HistoryCleanerWnd.class).setup().get();
        idle(1);
        Object[][] items = {
            {R.id.menu_dashboard, DashboardWnd.class},
            {R.id.menu_clear_cache, AppListWnd.class},
            {R.id.cmd_history, HistoryCleanerWnd.class},
            {R.id.cmd_call_logs, CallCleanerWnd.class},
            {R.id.cmd_default_cleaner, DefaultCleanerWnd.class},
            {R.id.cmd_sd_cleaner, SdCleanerWnd.class},
            {R.id.menu_app_groups, ShowAppsOfGroupsWnd.class},
            {R.id.cmd_size_history, DeviceSizeHistoryWnd.class},
        };
        for (Object[] item : items) {
            shadowOf(wnd).clearNextStartedActivities();
            wnd.onLeftDrawerItemSelected(new RoboMenuItem((Integer) item[0]));
            Intent next = shadowOf(wnd).getNextStartedActivity();
            assertNotNull("item " + ((Class<?>) item[1]).getSimpleName(), next);
            assertEquals(new ComponentName(wnd, (Class<?>) item[1]), next.getComponent());
        }
    }

    // ---- the dashboard through the colour picker

    /** The options card's icon colour, picked in the colour picker (typed as hex), is stored. */
    @Test
    public void thePickedIconColourIsStored() {
        DashboardWnd board = Robolectric.buildActivity(DashboardWnd.class).setup().get();
        idle(1);
        shadowOf(board).clickMenuItem(R.id.menu_icon_color);
        idle(1);
        ColorPickerDialog picker = (ColorPickerDialog) board.getSupportFragmentManager().findFragmentByTag("icon_color_picker");
        picker.hexEditText.setText("FF0088CC");
        ((AlertDialog) picker.requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1);

        assertEquals(0xFF0088CC, PrefWnd.SettingsFragment.getPrefs(board).getInt("sb_icon_color", 0));
    }
}
