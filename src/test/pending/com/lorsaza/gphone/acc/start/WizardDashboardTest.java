// PENDING (rest): the launcher, wizard-run, start-step and drawer tests run in src/test/java; the
// dashboard's own screen below waits for LargeCacheFrg's Room database (MyAppsDb_Impl and its DAOs are not listed yet).
// PENDING: moves to src/test/java/com/lorsaza/gphone/acc/start/ once the start chain is listed:
// the Application chain (MainApp, CoreApp, BaseApplication), then StartupWnd/MainWnd, DashboardWnd
// with OptionsFrg/StorageFrg/LargeCacheFrg, BaseMainActivity/DrawerBaseActivity and the drawer's
// screens (AppListWnd, HistoryCleanerWnd, CallCleanerWnd, DefaultCleanerWnd, SdCleanerWnd,
// ShowAppsOfGroupsWnd, DeviceSizeHistoryWnd). It names those classes, so it cannot compile before.
package com.lorsaza.gphone.acc.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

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

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import unnamed.RuntimePermissionsWnd;
import unnamed.StartupWnd;

/**
 * The start of the UI (MAP.md 2.2): the launcher's wizard (001 StartupWnd, 12 steps), the
 * dashboard it forwards to with the start step ({@code StartupWnd.sw}), the dashboard's cards and
 * the drawer, whose items each start their screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WizardDashboardTest {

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
    }

    @Test
    public void aRunThroughTheWizardReachesTheDashboard() {
        MainWnd wnd = Robolectric.buildActivity(MainWnd.class).setup().get();
        idle(1);
        Intent dash = null;
        // 12 steps; the last one counts down (at most 3 minutes) and starts the dashboard.
        for (int i = 0; i < 20 && dash == null; i++) {
            wnd.goToStep(wnd.step + 1);
            idle(200);
            dash = nextStarted(wnd, DashboardWnd.class);
        }
        assertNotNull(dash);
        assertEquals(new ComponentName(wnd, DashboardWnd.class), dash.getComponent());

        DashboardWnd board = Robolectric.buildActivity(DashboardWnd.class, dash).setup().get();
        idle(1);
        // the cards
        assertNotNull(board.findViewById(R.id.options_container));
        assertNotNull(board.findViewById(R.id.storage_container));
        assertNotNull(board.findViewById(R.id.large_cache_container));
        // the drawer around them
        assertNotNull(board.findViewById(R.id.drawer_view_layout));
        assertNotNull(board.findViewById(R.id.left_drawer_view));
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
    public void eachDrawerItemStartsItsScreen() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(RuntimePermissionsWnd.getOverlayPermissions());
        shadowOf(app).grantPermissions(RuntimePermissionsWnd.getStoragePermissions());
        DashboardWnd board = Robolectric.buildActivity(DashboardWnd.class).setup().get();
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
            shadowOf(board).clearNextStartedActivities();
            board.onLeftDrawerItemSelected(new RoboMenuItem((Integer) item[0]));
            Intent next = shadowOf(board).getNextStartedActivity();
            assertNotNull("item " + ((Class<?>) item[1]).getSimpleName(), next);
            assertEquals(new ComponentName(board, (Class<?>) item[1]), next.getComponent());
        }
    }
}
