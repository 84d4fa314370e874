/*
 * Draws the main home-screen widget and reacts to refresh broadcasts. updateWidget fills a
 * RemoteViews with either a loading label or the cached stats, which are cache size, free space
 * and last update time, and adds a click intent into WidgetMainWnd. refreshAll sends
 * ACTION_REFRESH inside the package when any of three widget providers has instances. onReceive
 * turns that broadcast into a forced or conditional cache calculation. A status-updated broadcast
 * runs UpdateWidgetsTask, which redraws every instance of this provider.
 */
package com.lorsaza.gphone.acc.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Parcelable;
import android.widget.RemoteViews;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.main.CoreApp;
import com.lorsaza.gphone.acc.widget.ClearCache.WidgetClearCacheProvider;
import com.lorsaza.gphone.acc.widget.circle.WidgetCircleProvider;
import com.lorsaza.gphone.acc.wnd.PrefWnd;

import java.text.DateFormat;
import java.util.Objects;

import unnamed.CacheSizeTask;
import unnamed.WidgetUtils;
import unnamed.LogFacade;
import unnamed.AppUtils4;
import unnamed.StorageUtils2;
import unnamed.TaskBase;
import unnamed.SafeComponentUtils;
import unnamed.PendingIntentFactory;

public final class WidgetProvider extends AppWidgetProvider {
	/**
	 * Created on first use, then shared by every later update.
	 */
	public static DateFormat timeFormat;

	public static void updateWidget(final CoreApp app, final AppWidgetManager awm, final int wid, final boolean done) {
		final Resources resources = app.getResources();
		final RemoteViews remoteViews = new RemoteViews(app.getPackageName(), R.layout.widget_main);

		if (done) {
			// The slots used are 0 for the last update time, 1 for total cache bytes and 4 for
			// bytes with tiny caches filtered out. Unboxing slot 1 or 4 throws if it is null.
			Object[] resArray = CacheSizeTask.getStatsSnapshot(app);
			Long lastUpdate = (Long)resArray[0];
			Objects.requireNonNull(lastUpdate);
			long totalCacheBytes = (Long)resArray[1];
			long ignoreTinyFilterCacheBytes = (Long)resArray[4];

			final int filterId = 2;
			// The preference ignore_tiny_cache2, defaulting to true, picks the filtered total for
			// the header.
			final String szCache = AppUtils4.formatByteSize(filterId, PrefWnd.SettingsFragment.getPrefs(app).getBoolean("ignore_tiny_cache2", true) ?
					ignoreTinyFilterCacheBytes : totalCacheBytes, true);
			remoteViews.setTextViewText(R.id.widget_header_txt, szCache);

			remoteViews.setTextViewText(R.id.widget_text1,
					resources.getString(R.string.widget_free_cap, AppUtils4.formatByteSize(1,
					StorageUtils2.getTotalFreeSpace(), true)));

			if (timeFormat == null) {
				timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
			}
			remoteViews.setTextViewText(R.id.widget_text2, timeFormat.format(lastUpdate));
		} else {
			remoteViews.setTextViewText(R.id.widget_header_txt, resources.getString(R.string.widget_loading));
			// In the loading state both text lines are emptied.
			remoteViews.setTextViewText(R.id.widget_text1, "");
			remoteViews.setTextViewText(R.id.widget_text2, "");
		}

		final Intent widgetIntent = new Intent(app, WidgetMainWnd.class);
		widgetIntent.putExtra(WidgetMainWnd.KEY_WIDGET_TYPE, 0);
		widgetIntent.putExtra(WidgetMainWnd.KEY_COMPONENT, (Parcelable)null);
		widgetIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, wid);
		// Putting the intent's own URI into its data makes each widget id's intent distinct. Since
		// PendingIntent matching ignores extras, this keeps FLAG_UPDATE_CURRENT from making all
		// widgets share one pending intent.
		widgetIntent.setData(Uri.parse(widgetIntent.toUri(Intent.URI_INTENT_SCHEME)));
		remoteViews.setOnClickPendingIntent(R.id.widget_main_layout, PendingIntentFactory.getImmutableActivity(
				app, widgetIntent, PendingIntent.FLAG_UPDATE_CURRENT));
		awm.updateAppWidget(wid, remoteViews);
	}

	// task: update all widgets
	public final class UpdateWidgetsTask extends TaskBase<Boolean, Void, Void> {
		@Override
		public final Void doInBackground(Boolean... params) {
			// A task executed without an argument throws here.
			final boolean done = params[0];
			final CoreApp app = CoreApp.Companion.getInstance();
			// If the app instance or the widget id list is null, nothing is drawn.
			final int[] appIds = app != null ? WidgetUtils.getWidgetIds(app, WidgetProvider.class) : null;
			if (appIds != null) {
				LogFacade.isAllowed(app, "update " + appIds.length + " widgets, done=" + done);
				// An exception ends the loop silently, so widgets after the failing one keep their
				// old views.
				try {
					final AppWidgetManager awm = AppWidgetManager.getInstance(app);
					for (int wid : appIds) {
						WidgetProvider.updateWidget(app, awm, wid, done);
					}
				} catch (Exception e) {
				}
			}
			return null;
		}
	}

	public static void refreshAll(final Context ctx, boolean forceCalc) {
		// check if any widgets created
		boolean hasWidget = WidgetUtils.getWidgetIds(ctx, WidgetProvider.class) != null
				|| WidgetUtils.getWidgetIds(ctx, WidgetCircleProvider.class) != null
				|| WidgetUtils.getWidgetIds(ctx, WidgetClearCacheProvider.class) != null;
		// getWidgetIds returning null counts as no instances for that provider.
		if (hasWidget == false) {
			// no widgets
		} else {
			final Intent intent = new Intent(WidgetProvider.ACTION_REFRESH);
			intent.putExtra("fcc", forceCalc);
			// Limiting the broadcast to this package keeps it from reaching other apps.
			intent.setPackage(ctx.getPackageName());
			SafeComponentUtils.sendBroadcastSafe(ctx, intent);
			LogFacade.isAllowed(ctx, "refresh all widgets, force calc cache is " + forceCalc);
		}
	}

	public static final String ACTION_REFRESH = "com.lorsaza.gphone.acc.widget.ActionRefresh";

	@Override
	public void onReceive(Context context, Intent intent) {
		// These null checks come before super so that a bad broadcast is ignored entirely.
		if (context == null || context.getResources() == null || intent == null) {
			return;
		}
		super.onReceive(context, intent);
		String action = intent.getAction();
		if (action == null) {
		} else if (ACTION_REFRESH.equals(action)) {
			// A missing extra counts as a forced calculation.
			if (intent.getBooleanExtra("fcc", true)) {
				CacheSizeTask.startForcedCalc(context);
			} else {
				CacheSizeTask.startCalcIfNeeded(context, false, true);
			}
		} else if ("com.lorsaza.gphone.acc.ActionClearAppCachesFinished".equals(action)) {
			CacheSizeTask.startForcedCalc(context);
		} else if ("com.lorsaza.gphone.acc.widget.AppMgrSrvc.ActionStatusUpdated".equals(action)) {
			// State 1 draws the loading view and 2 draws the snapshot. Any other value, including
			// a missing extra read as 0, creates a task that is never executed.
			final int state = intent.getIntExtra("su", 0);
			TaskBase<Boolean, Void, Void> task = new UpdateWidgetsTask();
			if (state == 1) {
				task.execute(Boolean.FALSE);
			} else if (state == 2) {
				task.execute(Boolean.TRUE);
			}
		}
	}

	@Override
	public void onUpdate(final Context context, AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
		final int cnt = appWidgetIds.length;

		// Nothing is drawn here. Widgets are only drawn when a status-updated broadcast runs
		// UpdateWidgetsTask.
		CacheSizeTask.startCalcIfNeeded(context, false, true);
	}
}
