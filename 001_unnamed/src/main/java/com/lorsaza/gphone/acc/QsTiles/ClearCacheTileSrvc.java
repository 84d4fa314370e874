/*
 * Backs a quick-settings tile for clearing the cache and offers to pin that tile. Tapping the tile
 * collapses the panel, opens the app's activity at start step 2, and stamps the current time under
 * "t" in the "tile_clear_cache" store. While the panel is visible, the tile turns active once the
 * summed large-cache size passes the user's size setting. Its subtitle shows that size and how
 * long ago the cache was last updated. TileRequester reads the same "t" and "ct" keys to decide
 * whether to ask the system to add the tile.
 */
package com.lorsaza.gphone.acc.QsTiles;

import android.app.StatusBarManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import androidx.core.service.quicksettings.PendingIntentActivityWrapper;
import androidx.core.service.quicksettings.TileServiceCompat;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.main.CoreApp;
import com.lorsaza.gphone.acc.wnd.PrefWnd;


import unnamed.BatchCacheCleanWnd;
import unnamed.CacheRegistry;
import unnamed.CacheSizeSum;
import unnamed.DateRangeFormatter2;
import unnamed.DeviceChecks;
import unnamed.DirectExecutor3;
import unnamed.JsonPrefsFile;
import unnamed.IntegerConsumer2;
import unnamed.LargeCacheScanner;
import unnamed.PrefStoreCache;
import unnamed.AppUtils4;
import unnamed.StartupWnd;

public final class ClearCacheTileSrvc extends TileService {
    public static final int DEFAULT_ID = 0;

    @Override
    public void onClick() {
        Class wndClass = CoreApp.Companion.getInstance().activityClass;
        Intent intent = new Intent(this, wndClass);
        intent.putExtra(StartupWnd.EXTRA_START_STEP, 2);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        TileServiceCompat.startActivityAndCollapse(this, new PendingIntentActivityWrapper(this, 0, intent, 0, false));

        PrefStoreCache.getInstance(this, "tile_clear_cache").getLong(0L, "t");
        boolean created = PrefStoreCache.getInstance(this, "tile_clear_cache").getBoolean("ct", false);
        long currentTimeMillis = System.currentTimeMillis();
        // The code writes back the "ct" value it just read, so the pin-request flag stays
        // unchanged while "t" is refreshed. A nonzero "t" later stops TileRequester from asking
        // for the tile.
        JsonPrefsFile prefs = PrefStoreCache.getInstance(this, "tile_clear_cache");
        JsonPrefsFile.PrefsEditor editor = prefs.new PrefsEditor();
        editor.putLong(currentTimeMillis, "t");
        editor.putBoolean("ct", created);
        editor.apply();
    }

    @Override
    public void onStartListening() {
        final Tile tile = getQsTile();

        if (tile == null) {
            return;
        }

        // Update tile state
        tile.setLabel(getString(R.string.clear_cache));
        tile.setContentDescription(tile.getLabel());

        final long oldCacheSize = CacheSizeSum.totalSize(LargeCacheScanner.loadLargeCaches(true));

        // The setting string is multiplied by 1024 to compare with the byte total. For example,
        // "500" gives 512000, so a 600000-byte total makes the tile active. A non-numeric setting
        // makes parseLong throw.
        if (oldCacheSize > Long.parseLong(PrefWnd.getNotyIconSize(this)) * 1024) {
            tile.setState(Tile.STATE_ACTIVE);
        } else {
            tile.setState(Tile.STATE_INACTIVE);
        }

        final StringBuilder sbSubTitle = new StringBuilder()
                .append(AppUtils4.formatByteSize(1, oldCacheSize, false));
        // A zero stamp leaves the subtitle at just the size.
        final long lastTime = CacheRegistry.Holder.INSTANCE.getStore("LargeCache").getLong("ut");

        if (lastTime != 0) {
            sbSubTitle.append(", ").append(DateRangeFormatter2.formatRange(this, lastTime, System.currentTimeMillis()));
        }

        tile.setSubtitle(sbSubTitle.toString());

        tile.updateTile();
    }

    public static final class TileRequester {
        // Asks the system once to add the tile to the quick settings panel
        public static void addTileService(BatchCacheCleanWnd act) {
            // requestAddTileService exists only from Android 13, so older devices return early.
            if (!DeviceChecks.isAtLeastAndroid13()) {
                return;
            }

            final StatusBarManager statusBarManager = act.getSystemService(StatusBarManager.class);
            if (statusBarManager == null) {
                return;
            }

            long oldTime = PrefStoreCache.getInstance(act, "tile_clear_cache").getLong(0L, "t");
            boolean created = PrefStoreCache.getInstance(act, "tile_clear_cache").getBoolean("ct", false);

            // If "ct" is already true, the method asks nothing. If "ct" is false and "t" is
            // nonzero, which a tile tap causes, it also returns. Only when "ct" is false and "t"
            // is zero does it set "ct" to true before requesting, so any later call skips.
            if (!created) {
                if (oldTime == 0) {
                    JsonPrefsFile prefs = PrefStoreCache.getInstance(act, "tile_clear_cache");
                    JsonPrefsFile.PrefsEditor editor = prefs.new PrefsEditor();
                    editor.putLong(oldTime, "t");
                    editor.putBoolean("ct", true);
                    editor.apply();
                } else {
                    return;
                }
                // Any failure is swallowed, and "ct" is already true, so the request is not
                // retried.
                try {
                    statusBarManager.requestAddTileService(new ComponentName(act, ClearCacheTileSrvc.class), act.getString(R.string.clear_cache), Icon.createWithResource(act, R.drawable.ic_mtrl_queue_clean), new DirectExecutor3(), new IntegerConsumer2());
                } catch (final Throwable ignored) {
                }
            }
        }
    }
}
