/*
 * Quick Settings tile for the cache cleaner. When it starts listening it shows the last scan's
 * total cache size and the time since the last clean, and it turns active once that size exceeds a
 * configured threshold. Tapping it opens the activity from ConfigKey.createRestartIntent,
 * collapses the panel and records the tap time in the tile_clear_cache store.
 */
package com.lorsaza.gphone.acc.QsTiles;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.pref.PrefsWnd;

import unnamed.ConfigKey;
import unnamed.CacheBuilder;
import unnamed.StatsEditor;
import unnamed.CacheScanTask;
import unnamed.ActionIntentSender;
import unnamed.SettingsHelper;
import unnamed.FocusUtils;
import unnamed.Result;
import unnamed.MainActivityBase;
import unnamed.StorageRegistry;
import unnamed.CacheEntryStore;
import unnamed.MultiTypeHolder3;
import unnamed.AppUtils4;

public final class ClearCacheTileSrvc extends TileService
{
	public static final int zero;

	static
	{
		zero = 0;
	}

	@Override
	public final void onStartListening()
	{
		final Tile tile = getQsTile();
		// getQsTile can return null, in which case nothing is updated.
		if(tile == null)
			return;

		tile.setLabel(getString(R.string.cache_cleaner));
		tile.setContentDescription(tile.getLabel());

		long cacheSize = Result.getTotalSize(
				CacheScanTask.getLastResult(true));
		final String prefName = PrefsWnd.PREFS_NAME;
		// The threshold is shifted left by 10, multiplying it by 1024, before being compared with
		// cacheSize; e.g. 500 becomes 512000.
		tile.setState(
				(cacheSize > (SettingsHelper.getCacheThresholdKb() << 10) ?
						Tile.STATE_ACTIVE : Tile.STATE_INACTIVE));
		final StringBuilder subtitle = new StringBuilder();
		subtitle.append(AppUtils4.formatSize(1, cacheSize, false));

		final long timeLastClean = StorageRegistry.INSTANCE.getSection("LargeCache").getLong("ut");
		// A stored time of 0 means no clean was recorded, so only the size is shown.
		if(timeLastClean != 0)
			subtitle.append(", ").append(FocusUtils.getRelativeTime(this, timeLastClean, System.currentTimeMillis()));

		tile.setSubtitle(subtitle.toString());
		tile.updateTile();
	}

	@Override
	public final void onClick()
	{
		final String tag = MainActivityBase.TAG;
		final Intent intent = ConfigKey.createRestartIntent(this);
		final PendingIntent pi = PendingIntent.getActivity(this, 0,
				intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		// From API 34 the collapse call takes a PendingIntent, so the intent is wrapped; older
		// versions pass the Intent directly.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
			ActionIntentSender.startAndCollapse(this, pi);
		else
			startActivityAndCollapse(intent);

		MultiTypeHolder3.open(this, "tile_clear_cache").getLong(0L, "t");
		final boolean prevCleaned = MultiTypeHolder3.open(this, "tile_clear_cache").getBoolean("ct", false);

		// store the click time and write back the previous clean flag
		final long timeNow = System.currentTimeMillis();
		final CacheEntryStore store = MultiTypeHolder3.open(this, "tile_clear_cache");
		StatsEditor se = new StatsEditor(store);
		se.putLong(timeNow, "t");
		// The flag is written under the editor's lock, then apply commits both values together.
		synchronized(se.lock)
		{
			((CacheBuilder)se.editor).putBoolean("ct", prevCleaned);
		}
		se.apply();
	}
}
