package com.lorsaza.gphone.acc.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.service.quicksettings.Tile;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.QsTiles.ClearCacheTileSrvc;
import com.lorsaza.gphone.acc.main.CoreApp;
import com.lorsaza.gphone.acc.sc.AddClearCacheShortcutWnd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppUtils4;
import unnamed.StartupWnd;

/**
 * Cache area jobs 3 and 4 (MAP.md §3) from the program's own start: the launcher's "add shortcut"
 * request and the quick-settings tile, both of which lead to the large-cache step (start step 2)
 * of the main window.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheJobsTest {

    /** Job 3: CREATE_SHORTCUT returns a "Clear cache" shortcut that opens the main window at step 2. */
    @Test
    public void shortcutRequestReturnsTheClearCacheShortcut() {
        Application app = RuntimeEnvironment.getApplication();
        Intent request = new Intent(Intent.ACTION_CREATE_SHORTCUT).setClass(app, AddClearCacheShortcutWnd.class);
        AddClearCacheShortcutWnd wnd = Robolectric.buildActivity(AddClearCacheShortcutWnd.class, request)
                .setup().get();

        assertTrue(wnd.isFinishing());
        ShadowActivity shadow = shadowOf(wnd);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals(app.getString(R.string.clear_cache), result.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent open = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertNotNull(open);
        assertEquals(CoreApp.Companion.getInstance().activityClass.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra(StartupWnd.EXTRA_START_STEP, -1));
        int taskFlags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(taskFlags, open.getFlags() & taskFlags);
    }

    /**
     * Job 4: with no large cache found yet the tile shows "Clear cache", stays inactive (0 bytes is
     * not above the notification threshold) and its subtitle is the size alone, without a scan time.
     */
    @Test
    public void tileWithoutLargeCacheIsInactiveAndShowsTheSizeOnly() {
        Application app = RuntimeEnvironment.getApplication();
        ClearCacheTileSrvc srvc = Robolectric.buildService(ClearCacheTileSrvc.class).create().get();

        srvc.onStartListening();

        Tile tile = srvc.getQsTile();
        assertEquals(app.getString(R.string.clear_cache), tile.getLabel().toString());
        assertEquals(tile.getLabel(), tile.getContentDescription());
        assertEquals(Tile.STATE_INACTIVE, tile.getState());
        String subtitle = tile.getSubtitle().toString();
        assertEquals(AppUtils4.formatByteSize(1, 0L, false), subtitle);
        assertFalse(subtitle.contains(", "));
    }
}
