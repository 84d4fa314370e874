/*
 * App widget provider for group widgets: the update, restore and delete callbacks each launch a
 * coroutine job holding the application context. Those jobs read or change per-widget settings in
 * WidgetSettings and redraw through WidgetUpdater.updateWidget, which builds the RemoteViews from
 * the stored group id, colours and title. After a successful base dispatch, onReceive also hands
 * the intent to a pin-widget result handler.
 */
package com.lorsaza.gphone.acc.widget.group;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.widget.RemoteViews;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.main.CoreApp;

import unnamed.CoroutineDispatchers;
import unnamed.CoroutineLauncher;
import androidx.core.graphics.ColorUtils;
import unnamed.OpenWidgetConfigAction;
import unnamed.PendingIntentFactory;
import unnamed.StartupWnd;
import unnamed.WidgetUtils;

public final class WidgetGroupProvider extends AppWidgetProvider {

	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing context, intent or resources drops the broadcast without dispatching it.
		if (context == null || intent == null || context.getResources() == null) {
			return;
		}
		try {
			// If the base dispatch throws, the broadcast is dropped and the pin result is not
			// handled.
			super.onReceive(context, intent);
		} catch (Throwable t) {
			return;
		}
		WidgetUtils.handlePinWidgetResult(intent, new OpenWidgetConfigAction(context));
	}

	@Override
	public void onUpdate(final Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
		final Context appCtx = context.getApplicationContext();
		CoroutineLauncher.launch(WidgetGroupProvider.this, new OnUpdateJob(appWidgetIds, appCtx, appWidgetManager, null));
	}

	@Override
	public void onRestored(final Context context, final int[] oldWidgetIds, final int[] newWidgetIds) {
		final Context appCtx = context.getApplicationContext();
		// Only the restore job is given the IO dispatcher; it receives both the application
		// context and the original context.
		CoroutineLauncher.launch(WidgetGroupProvider.this, CoroutineDispatchers.ioDispatcher, new OnRestoredJob(appCtx, oldWidgetIds, newWidgetIds, context, null));
	}

	@Override
	public void onDeleted(final Context context, final int[] appWidgetIds) {
		final Context appCtx = context.getApplicationContext();
		CoroutineLauncher.launch(WidgetGroupProvider.this, new OnDeletedJob(appWidgetIds, appCtx, null));
	}

	public static final class WidgetUpdater {
		public static final void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
			WidgetSettings settings = WidgetSettings.WidgetSettingsStores.load(context, appWidgetId);
			final String pkg = context.getPackageName();
			RemoteViews views = new RemoteViews(pkg, R.layout.widget_group);
			// The click intent opens the app's activity at start step 1 with the widget's group id
			// under "gi"; a widget with no saved group sends -1.
			Intent intent = new Intent(context, CoreApp.Companion.getInstance().activityClass);
			intent.putExtra(StartupWnd.EXTRA_START_STEP, 1);
			intent.putExtra("gi", settings.groupId);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			// unique data so each widget gets its own pending intent
			intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
			// FLAG_UPDATE_CURRENT lets a redraw replace the extras of this widget's existing
			// pending intent.
			views.setOnClickPendingIntent(R.id.html, PendingIntentFactory.getImmutableActivity(context, intent, PendingIntent.FLAG_UPDATE_CURRENT));
			final int bk = settings.backgroundColor;
			// Each colour is split: its alpha drives setImageAlpha and setAlphaComponent(…, 255) feeds the
			// filter. For example, 0x80FF0000 gives an image alpha of 128.
			views.setInt(R.id.bk, "setImageAlpha", Color.alpha(bk));
			views.setInt(R.id.bk, "setColorFilter", ColorUtils.setAlphaComponent(bk, 255));
			final int tc = settings.textColor;
			// The text colour is split the same way but tints the newBk image, not the name text
			// view.
			views.setInt(R.id.newBk, "setImageAlpha", Color.alpha(tc));
			views.setInt(R.id.newBk, "setColorFilter", ColorUtils.setAlphaComponent(tc, 255));
			views.setTextViewText(R.id.name, settings.title);
			appWidgetManager.updateAppWidget(appWidgetId, views);
		}
	}

}
