// PENDING: joins src/test/java/com/lorsaza/gphone/acc/history/HistoryJobsTest.java once the apps
// database (MyAppsDb_Impl and its DAOs) is listed: the device chart's view model opens it.
package com.lorsaza.gphone.acc.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lorsaza.gphone.acc.SizeHistory.AppSizeHistoryWnd;
import com.lorsaza.gphone.acc.SizeHistory.ChartGridLayer;
import com.lorsaza.gphone.acc.SizeHistory.DeviceSizeHistoryWnd;
import com.lorsaza.gphone.acc.SizeHistory.SizeHistoryFragment;
import com.lorsaza.gphone.acc.SizeHistory.SizeHistoryFragment2;
import com.lorsaza.gphone.acc.SizeHistory.SizeHistoryFragment3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppSizeHistoryViewModel;

/**
 * Size history jobs 32 and 33 (MAP.md §3) from their windows, and the chart rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryJobsTest {

    /** Job 33: the drawer's size history opens the device chart above the app list. */
    @Test
    public void deviceSizeHistoryWindowHostsChartAndAppList() {
        DeviceSizeHistoryWnd wnd = Robolectric.buildActivity(DeviceSizeHistoryWnd.class).setup().get();
        assertNotNull(wnd.getSupportFragmentManager().findFragmentByTag(SizeHistoryFragment3.TAG));
        assertNotNull(wnd.getSupportFragmentManager().findFragmentByTag(SizeHistoryFragment.TAG));
    }
}
