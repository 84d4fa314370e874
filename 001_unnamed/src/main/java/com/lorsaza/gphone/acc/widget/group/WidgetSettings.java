/*
 * Per-widget settings for group widgets, kept in the private "widget_group" preferences under keys
 * made of a one-letter prefix plus the widget id. load fills an instance with defaults for missing
 * keys, save writes all five keys and delete removes them, each committing through PrefsCommit.
 * migrateWidgetIds combines these to move restored widgets' settings to their new ids.
 */
package com.lorsaza.gphone.acc.widget.group;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import com.lorsaza.gphone.acc.R;

import unnamed.PrefsCommit;

public final class WidgetSettings {
	public int backgroundColor;
	public long groupId;
	public String title;
	public int widgetId;
	public int textColor;

	public static final void delete(WidgetSettings settings, Context context) {
		SharedPreferences.Editor ed = context.getSharedPreferences("widget_group", Context.MODE_PRIVATE).edit();
		ed.remove(settings.prefKey("i"));
		ed.remove(settings.prefKey("g"));
		ed.remove(settings.prefKey("b"));
		ed.remove(settings.prefKey("n"));
		ed.remove(settings.prefKey("t"));
		PrefsCommit.commit(ed);
	}

	/**
	 * For example widget 42 keeps its background colour under "b42"; the "n" key holds the text
	 * colour.
	 */
	public final String prefKey(final String mid) {
		return mid + widgetId;
	}

	public final void save(final Context context) {
		SharedPreferences.Editor ed = context.getSharedPreferences("widget_group",
				Context.MODE_PRIVATE).edit();
		ed.putInt(prefKey("i"), widgetId);
		ed.putLong(prefKey("g"), groupId);
		ed.putInt(prefKey("b"), backgroundColor);
		ed.putInt(prefKey("n"), textColor);
		ed.putString(prefKey("t"), title);
		PrefsCommit.commit(ed);
	}

	public static final class WidgetSettingsStores {
		public static WidgetSettings load(Context context, int widgetId) {
			WidgetSettings settings = new WidgetSettings();
			settings.widgetId = widgetId;
			SharedPreferences sp = context.getSharedPreferences("widget_group", Context.MODE_PRIVATE);
			// An absent group id reads as -1, absent colours fall back to colour resources and an
			// absent title to the group string, so a widget with nothing saved still loads.
			settings.groupId = sp.getLong(settings.prefKey("g"), -1);
			settings.backgroundColor = sp.getInt(settings.prefKey("b"), context.getColor(R.color.card_background));
			settings.textColor = sp.getInt(settings.prefKey("n"), context.getColor(R.color.teal_200));
			String title = sp.getString(settings.prefKey("t"), null);
			if (title == null) {
				title = context.getString(R.string.group);
			}
			settings.title = title;

			return settings;
		}

		// moves the stored settings of restored widgets from their old ids to the new ones
		public static void migrateWidgetIds(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
			final int N = oldWidgetIds.length;

			SparseArray<WidgetSettings> sparse = new SparseArray<>();

			// All old settings are read before any save, so with old {5,7} and new {7,9}, saving
			// widget 5's settings as 7 cannot overwrite 7's before they move to 9.
			for (int i : oldWidgetIds) {
				sparse.put(i, load(context, i));
			}

			// Ids are paired by position: oldWidgetIds[i] moves to newWidgetIds[i].
			for (int i = 0; i < N; ++i) {
				WidgetSettings settings = sparse.get(oldWidgetIds[i]);
				settings.widgetId = newWidgetIds[i];
				settings.save(context);
			}

			for (int i = 0; i < N; ++i) {
				int key = sparse.keyAt(i);
				// With old {5,7} and new {7,9}, id 5 is deleted while 7 is kept, since it now
				// holds widget 5's settings.
				if (!kotlin.collections.ArraysKt.contains(newWidgetIds, key)) {
					WidgetSettings settings = sparse.valueAt(i);
					// remove the entries stored under the old id, not the new one just saved
					settings.widgetId = key;
					delete(settings, context);
				}
			}
		}
	}
}
