/*
 * Per-widget settings for the clear-cache widget (sizes, a group id, a log flag, a title and
 * package names), persisted in the private "widget_clear_cache" preferences under keys made of a
 * short tag followed by the widget id. Storage reads states and remaps them when widget ids
 * change, while saveToPrefs and removeFromPrefs write or delete the same key set. Keys are built
 * in one shared buffer, so each key call runs under its lock.
 */
package com.lorsaza.gphone.acc.widget.ClearCache;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import androidx.collection.ScatterSetKt;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.main.CoreApp;

import java.util.Set;


public final class ClearCacheWidgetState {
	public int widgetId = 0;
	public int extraHeight = 0;
	public int normalWidth = 0;
	public int extraWidth = 0;
	public int normalHeight = 0;
	/**
	 * -1 is also what readState yields when no group id was stored.
	 */
	public long groupId = -1;
	public final Set<String> packageNames;
	public boolean logCleared = true;
	public String title;

	public ClearCacheWidgetState()
	{
		packageNames = ScatterSetKt.<String>mutableScatterSetOf().asMutableSet();
		// The default title comes from the app singleton's resources, so building a state needs
		// CoreApp's instance to exist.
		title = CoreApp.Companion.getInstance().getString(R.string.clear_chart);
	}

	/**
	 * Shared by every key call here; callers hold its lock because key resets and refills it.
	 */
	public static final StringBuffer keyBuffer = new StringBuffer(32);

	public static final class Storage {

		/**
		 * Pairs old and new ids by index, so newWidgetIds must be at least as long. Example: old
		 * [5, 7], new [9, 5] saves 5's settings under 9 and 7's under 5, then deletes keys for 7,
		 * the only old id missing from the new list.
		 */
		public static void updateStates(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
			final int count = oldWidgetIds.length;
			final SharedPreferences prefs = context.getSharedPreferences("widget_clear_cache", Context.MODE_PRIVATE);
			final SparseArray<ClearCacheWidgetState> oldWidgetMap = new SparseArray<ClearCacheWidgetState>();
			{
				// All old states are read before any write, since a save may reuse an old id.
				for (int id : oldWidgetIds) {
					oldWidgetMap.put(id, readState(context, prefs, id));
				}
			}
			for (int i = 0; i < count; ++i) {
				ClearCacheWidgetState st = oldWidgetMap.get(oldWidgetIds[i]);
				st.widgetId = newWidgetIds[i];
				st.saveToPrefs(context);
			}
			for (int st_index = 0; st_index < count; ++st_index) {
				int id = oldWidgetMap.keyAt(st_index);
				if (!kotlin.collections.ArraysKt.contains(newWidgetIds, id)) {
					ClearCacheWidgetState st = oldWidgetMap.valueAt(st_index);
					st.widgetId = id;
					removeFromPrefs(st, context);
				}
			}
		}

		public static ClearCacheWidgetState loadState(Context context, int appWidgetId) {
			final SharedPreferences prefs = context.getSharedPreferences("widget_clear_cache", Context.MODE_PRIVATE);
			return readState(context, prefs, appWidgetId);
		}

		public static ClearCacheWidgetState readState(Context context, SharedPreferences prefs, int appWidgetId) {
			final ClearCacheWidgetState st = new ClearCacheWidgetState();
			st.widgetId = appWidgetId;
			synchronized (keyBuffer) {
				st.normalWidth = prefs.getInt(key(appWidgetId, "nw"), 0);
				st.normalHeight = prefs.getInt(key(appWidgetId, "nh"), 0);
				st.extraWidth = prefs.getInt(key(appWidgetId, "xw"), 0);
				st.extraHeight = prefs.getInt(key(appWidgetId, "xh"), 0);
				st.groupId = prefs.getLong(key(appWidgetId, "gid"), -1);
				st.logCleared = prefs.getBoolean(key(appWidgetId, "lc"), true);
				st.title = prefs.getString(key(appWidgetId, "tt"), context.getString(R.string.clear_chart));
				// The state's own set is refilled by copying the stored entries rather than
				// keeping the set preferences returned.
				st.packageNames.clear();
				final Set<String> pn = prefs.getStringSet(key(appWidgetId, "pn"), null);
				if (pn != null) {
					st.packageNames.addAll(pn);
				}
			}
			return st;
		}

		/**
		 * Builds tag plus id, e.g. key(42, "nw") gives "nw42"; must run under keyBuffer's lock.
		 */
		public static String key(int appWidgetId, String what) {
			keyBuffer.setLength(0);
			return keyBuffer.append(what).append(appWidgetId).toString();
		}
	}

	public static final void removeFromPrefs(ClearCacheWidgetState state, Context context) {
		final int appWidgetId = state.widgetId;
		final SharedPreferences.Editor editor = context.getSharedPreferences("widget_clear_cache", Context.MODE_PRIVATE).edit();
		synchronized (keyBuffer) {
			editor.remove(Storage.key(appWidgetId, "id"));
			editor.remove(Storage.key(appWidgetId, "nw"));
			editor.remove(Storage.key(appWidgetId, "nh"));
			editor.remove(Storage.key(appWidgetId, "xw"));
			editor.remove(Storage.key(appWidgetId, "xh"));
			editor.remove(Storage.key(appWidgetId, "gid"));
			editor.remove(Storage.key(appWidgetId, "lc"));
			editor.remove(Storage.key(appWidgetId, "tt"));
			editor.remove(Storage.key(appWidgetId, "pn"));
		}
		// commit writes synchronously, so the keys are gone before the caller goes on.
		editor.commit();
	}

	public final void saveToPrefs(Context context) {
		final int appWidgetId = this.widgetId;
		final SharedPreferences.Editor editor = context.getSharedPreferences("widget_clear_cache", Context.MODE_PRIVATE).edit();
		synchronized (keyBuffer) {
			editor.putInt(Storage.key(appWidgetId, "id"), appWidgetId);
			editor.putInt(Storage.key(appWidgetId, "nw"), normalWidth);
			editor.putInt(Storage.key(appWidgetId, "nh"), normalHeight);
			editor.putInt(Storage.key(appWidgetId, "xw"), extraWidth);
			editor.putInt(Storage.key(appWidgetId, "xh"), extraHeight);
			editor.putLong(Storage.key(appWidgetId, "gid"), groupId);
			editor.putBoolean(Storage.key(appWidgetId, "lc"), logCleared);
			editor.putString(Storage.key(appWidgetId, "tt"), title);
			editor.putStringSet(Storage.key(appWidgetId, "pn"), packageNames);
		}
		editor.commit();
	}
}
