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

    /** Job 32: app details open the per-app window, which hosts the per-app chart fragment. */
    @Test
    public void appSizeHistoryWindowHostsThePerAppChart() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AppSizeHistoryWnd.class)
                .putExtra(AppSizeHistoryViewModel.Companion.getPKG_NAME_KEY(), "com.example.app")
                .putExtra(AppSizeHistoryViewModel.Companion.getAPP_NAME_KEY(), "Example")
                .putExtra(AppSizeHistoryViewModel.Companion.getPID_KEY(), 7L);
        AppSizeHistoryWnd wnd = Robolectric.buildActivity(AppSizeHistoryWnd.class, open).setup().get();
        assertNotNull(wnd.getSupportFragmentManager().findFragmentByTag(SizeHistoryFragment2.className));
    }

    /** Job 32's rule: without a package id there is no history to show, so the window closes. */
    @Test
    public void appSizeHistoryWindowWithoutPackageIdCloses() {
        AppSizeHistoryWnd wnd = Robolectric.buildActivity(AppSizeHistoryWnd.class).setup().get();
        assertTrue(wnd.isFinishing());
    }

    /** Job 33: the drawer's size history opens the device chart above the app list. */
    @Test
    public void deviceSizeHistoryWindowHostsChartAndAppList() {
        DeviceSizeHistoryWnd wnd = Robolectric.buildActivity(DeviceSizeHistoryWnd.class).setup().get();
        assertNotNull(wnd.getSupportFragmentManager().findFragmentByTag(SizeHistoryFragment3.TAG));
        assertNotNull(wnd.getSupportFragmentManager().findFragmentByTag(SizeHistoryFragment.TAG));
    }

    /** The grid step: a tenth of the maximum, rounded up to its unit, to the next even unit. */
    @Test
    public void gridStepIsTheNextEvenUnitAboveATenth() {
        assertEquals(6000000L, ChartGridLayer.niceStep(50000000L));
        assertEquals(352000L, ChartGridLayer.niceStep(3500000L));
        assertEquals(2000L, ChartGridLayer.niceStep(0L));
    }
}
