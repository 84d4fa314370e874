/*
 * Per-widget settings for the find-apps widget (label on or off, label start, label characters and
 * sizes), stored in the private "widget_find_apps" preferences under tag-plus-id keys. Storage
 * reads states and remaps them when widget ids change, saveToPrefs and removeFromPrefs write or
 * delete the same key set, and keys are built in a shared buffer under its lock.
 */
package com.lorsaza.gphone.acc.widget.FindApps;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;


public final class FindAppsWidgetState {
	public int normalWidth, normalHeight;
	public int extraWidth, extraHeight;
	public int widgetId;
	public boolean labelEnabled = true;
	public int labelStart = 1;
	/**
	 * Also what readState uses when no label text is stored.
	 */
	public String labelText = "abcdefghijklmnopqrstuvwxyz.";

	public static final StringBuffer keyBuffer = new StringBuffer(32);

	public static final class Storage {
		public static SharedPreferences getPrefs(Context context) {
			return context.getSharedPreferences("widget_find_apps", Context.MODE_PRIVATE);
		}

		/**
		 * Pairs ids by index, so newWidgetIds must be at least as long. Example: old [3, 8], new
		 * [8, 12] saves 3's settings under 8 and 8's under 12, then removes keys for 3, the only
		 * old id not reused.
		 */
		public static void updateStates(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
			final int count = oldWidgetIds.length;
			final SharedPreferences prefs = getPrefs(context);
			final SparseArray<FindAppsWidgetState> oldWidgetMap = new SparseArray<FindAppsWidgetState>();
			{
				// Every old state is read before any is saved, since a new id may equal an old
				// one.
				for (int id : oldWidgetIds) {
					oldWidgetMap.put(id, readState(prefs, id));
				}
			}
			for (int i = 0; i < count; ++i) {
				FindAppsWidgetState st = oldWidgetMap.get(oldWidgetIds[i]);
				st.widgetId = newWidgetIds[i];
				st.saveToPrefs(context);
			}
			// Deletion runs after all saves and only for ids not reused, so freshly written keys
			// stay.
			for (int st_index = 0; st_index < count; ++st_index) {
				int id = oldWidgetMap.keyAt(st_index);
				if (!kotlin.collections.ArraysKt.contains(newWidgetIds, id)) {
					FindAppsWidgetState st = oldWidgetMap.valueAt(st_index);
					st.widgetId = id;
					removeFromPrefs(st, context);
				}
			}
		}

		public static FindAppsWidgetState readState(SharedPreferences prefs, int appWidgetId) {
			final FindAppsWidgetState st = new FindAppsWidgetState();
			st.widgetId = appWidgetId;
			synchronized (keyBuffer) {
				st.labelEnabled = prefs.getBoolean(key(appWidgetId, "lb_e"), true);
				st.labelStart = prefs.getInt(key(appWidgetId, "lb_s"), 1);
				String lbText = prefs.getString(key(appWidgetId, "lb_l"), null);
				// A missing text falls back to the class default string.
				if (lbText == null) {
					lbText = "abcdefghijklmnopqrstuvwxyz.";
				}
				st.labelText = lbText;
				st.normalWidth = prefs.getInt(key(appWidgetId, "nw"), 0);
				st.normalHeight = prefs.getInt(key(appWidgetId, "nh"), 0);
				st.extraWidth = prefs.getInt(key(appWidgetId, "xw"), 0);
				st.extraHeight = prefs.getInt(key(appWidgetId, "xh"), 0);
			}
			return st;
		}

		/**
		 * Returns tag followed by id, e.g. "lb_s" and 4 give "lb_s4"; callers must hold
		 * keyBuffer's lock.
		 */
		public static String key(int appWidgetId, String what) {
			keyBuffer.setLength(0);
			return keyBuffer.append(what).append(appWidgetId).toString();
		}
	}

	public static final void removeFromPrefs(FindAppsWidgetState state, Context context) {
		final int appWidgetId = state.widgetId;
		final SharedPreferences.Editor editor = Storage.getPrefs(context).edit();
		synchronized (keyBuffer) {
			editor.remove(Storage.key(appWidgetId, "id"));
			editor.remove(Storage.key(appWidgetId, "lb_e"));
			editor.remove(Storage.key(appWidgetId, "lb_s"));
			editor.remove(Storage.key(appWidgetId, "lb_l"));
			editor.remove(Storage.key(appWidgetId, "nw"));
			editor.remove(Storage.key(appWidgetId, "nh"));
			editor.remove(Storage.key(appWidgetId, "xw"));
			editor.remove(Storage.key(appWidgetId, "xh"));
		}
		editor.commit();
	}

	public final void saveToPrefs(Context context) {
		final int appWidgetId = this.widgetId;
		final SharedPreferences.Editor editor = Storage.getPrefs(context).edit();
		synchronized (keyBuffer) {
			editor.putInt(Storage.key(appWidgetId, "id"), appWidgetId);
			editor.putBoolean(Storage.key(appWidgetId, "lb_e"), labelEnabled);
			editor.putInt(Storage.key(appWidgetId, "lb_s"), labelStart);
			editor.putString(Storage.key(appWidgetId, "lb_l"), labelText);
			editor.putInt(Storage.key(appWidgetId, "nw"), normalWidth);
			editor.putInt(Storage.key(appWidgetId, "nh"), normalHeight);
			editor.putInt(Storage.key(appWidgetId, "xw"), extraWidth);
			editor.putInt(Storage.key(appWidgetId, "xh"), extraHeight);
		}
		editor.commit();
	}
}
